/*
 * Response listing a route's leaders: the current one and a history list, both of the leader type
 * defined in OutdoorItemRouteDetailEntity.
 */
package com.gartetro.keep.data.model.outdoor.route;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RouteAllPreviousMasterEntity extends CommonResponse {
    private RouteAllPreviousMasterData data;

    @Data
    public static class RouteAllPreviousMasterData {
        /**
         * Held apart from history, so a reader has to combine the two to show every leader.
         */
        private OutdoorItemRouteDetailEntity.RouteLeader current;
        private List<OutdoorItemRouteDetailEntity.RouteLeader> history;
    }
}
