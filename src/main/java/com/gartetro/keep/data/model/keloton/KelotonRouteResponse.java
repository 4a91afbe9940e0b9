/*
 * Nests four empty Lombok @Data classes for the treadmill route response's parts; with no fields,
 * each carries no data.
 */
package com.gartetro.keep.data.model.keloton;

import lombok.Data;

/**
 * The treadmill routes.
 */
@Data
public class KelotonRouteResponse {

    @Data
    public static class Rank {
    }

    @Data
    public static class User {
    }

    @Data
    public static class RouteData {
    }

    @Data
    public static class Leader {
    }
}
