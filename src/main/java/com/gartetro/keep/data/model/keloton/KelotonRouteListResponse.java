/*
 * Response wrapper whose data holds a list of KelotonRouteResponse.RouteData entries. Lombok's
 * @Data generates the accessors, and callSuper makes equals and hashCode cover CommonResponse's
 * fields as well.
 */
package com.gartetro.keep.data.model.keloton;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class KelotonRouteListResponse extends CommonResponse {

    private RouteListData data;

    @Override
    public boolean canEqual(Object o) {
        return o instanceof KelotonRouteListResponse;
    }

    @Data
    public static class RouteListData {
        private List<KelotonRouteResponse.RouteData> routes;

        /**
         * Being public, this replaces the protected canEqual that Lombok would otherwise generate.
         */
        public boolean canEqual(Object o) {
            return o instanceof RouteListData;
        }
    }
}
