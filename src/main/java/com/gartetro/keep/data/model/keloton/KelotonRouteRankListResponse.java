/*
 * Response wrapper whose data holds a ranking list of KelotonRouteResponse.Rank entries. Without
 * callSuper, the equals and hashCode from @Data consider only the data field.
 */
package com.gartetro.keep.data.model.keloton;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;

@Data
public class KelotonRouteRankListResponse extends CommonResponse {

    private RankListData data;

    @Override
    public boolean canEqual(Object o) {
        return o instanceof KelotonRouteRankListResponse;
    }

    @Data
    public static class RankListData {
        /**
         * List equality is order-sensitive, so the same ranks in a different order do not compare
         * equal.
         */
        private List<KelotonRouteResponse.Rank> ranking;

        public boolean canEqual(Object o) {
            return o instanceof RankListData;
        }
    }
}
