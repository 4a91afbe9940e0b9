/*
 * Names the kinds of ranking shown for a route.
 */
package com.gartetro.keep.data.model.outdoor.route;

public enum RouteRankingType {
    PUNCH,
    RUNNING_SCORE,
    CYCLING_SCORE,
    HOOK
}
