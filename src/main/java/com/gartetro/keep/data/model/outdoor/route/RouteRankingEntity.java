/*
 * Ranking response for a route, holding a list of ranked rows plus a separate row for the
 * requesting user. Each row pairs a user with a rank, a count and a duration, and Lombok supplies
 * the accessors; the same RankingItem type is reused by the route detail payload.
 */
package com.gartetro.keep.data.model.outdoor.route;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RouteRankingEntity extends CommonResponse {
    private RouteRankingData data;

    @Data
    public static class RouteRankingData {
        private List<RankingItem> ranking;
        /**
         * The caller's own row, held apart from the list so it can be shown even when it is not in
         * that list.
         */
        private RankingItem me;
    }

    @Data
    public static class RankingItem {
        private User user;
        private int ranking;
        private int count;
        private long duration;
    }

    @Data
    public static class User {
        private String _id;
        private String username;
        private String avatar;
        private String gender;
    }
}
