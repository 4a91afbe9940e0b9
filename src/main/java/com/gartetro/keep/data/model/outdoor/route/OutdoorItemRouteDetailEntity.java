/*
 * Nests empty Lombok @Data classes for an outdoor route's detail parts; RouteData sits inside
 * OutdoorItemRouteDetailData, so code names it OutdoorItemRouteDetailData.RouteData.
 */
package com.gartetro.keep.data.model.outdoor.route;

import lombok.Data;

/**
 * The detail of an outdoor route.
 */
@Data
public class OutdoorItemRouteDetailEntity {

    @Data
    public static class User {
    }

    @Data
    public static class RouteLeader {
    }

    @Data
    public static class Popularization {
    }

    @Data
    public static class OutdoorItemRouteDetailData {

        @Data
        public static class RouteData {
        }
    }
}
