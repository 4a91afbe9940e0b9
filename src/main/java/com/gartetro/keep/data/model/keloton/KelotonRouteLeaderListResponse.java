/*
 * Response wrapper whose data carries one current Leader plus a history list of Leader entries,
 * both typed from KelotonRouteResponse. Lombok generates the accessors and equality, and callSuper
 * includes CommonResponse's fields.
 */
package com.gartetro.keep.data.model.keloton;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class KelotonRouteLeaderListResponse extends CommonResponse {

    private LeaderListData data;

    @Override
    public boolean canEqual(Object o) {
        return o instanceof KelotonRouteLeaderListResponse;
    }

    @Data
    public static class LeaderListData {
        private KelotonRouteResponse.Leader current;
        /**
         * Kept separate from current; nothing here ensures that the current leader does or does
         * not appear in this list.
         */
        private List<KelotonRouteResponse.Leader> history;

        public boolean canEqual(Object o) {
            return o instanceof LeaderListData;
        }
    }
}
