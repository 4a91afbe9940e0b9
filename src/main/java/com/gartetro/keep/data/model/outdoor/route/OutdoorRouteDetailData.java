/*
 * Gson-mapped detail view of one outdoor route, combining the route record with per-sport duration
 * rankings, a punch ranking, an avatar wall, sport ratios, timeline posts and the current leader.
 * Ranking rows reuse RouteRankingEntity.RankingItem, and the user, leader and popularization types
 * come from OutdoorItemRouteDetailEntity, so a change to those classes alters how this payload is
 * parsed. RouteData is also the element type of OutdoorRouteListEntity, so the list and detail
 * responses share one route schema.
 */
package com.gartetro.keep.data.model.outdoor.route;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.timeline.postentry.PostEntry;

import java.util.List;

public class OutdoorRouteDetailData {
    private RouteData route;
    private List<RouteRankingEntity.RankingItem> cyclingDurationRanking;
    /**
     * The payload key is durationRanking; the field name makes clear that it holds the running
     * ranking, beside the cycling one.
     */
    @SerializedName("durationRanking")
    private List<RouteRankingEntity.RankingItem> runningDurationRanking;
    private List<RouteRankingEntity.RankingItem> punchRanking;
    private List<OutdoorItemRouteDetailEntity.User> wall;
    private String avatarWallDesc;
    private OutdoorSportRatio outdoorSportRatio;
    private List<PostEntry> timeline;
    private OutdoorItemRouteDetailEntity.RouteLeader leader;

    /**
     * One ratio each for hiking, cycling and running, held as ints.
     */
    public static class OutdoorSportRatio {
        private int hikingRatio;
        private int cyclingRatio;
        private int runningRatio;
    }

    public static class RouteData {
        /**
         * Binds the JSON key _id to id.
         */
        @SerializedName("_id")
        private String id;
        private String userId;
        private String name;
        private String trainingRecordId;
        private float distance;
        private float distanceFrom;
        private String description;
        private String segmentType;
        private String activityType;
        private OutdoorRouteSceneType sceneType;
        private double accumulativeUpliftedHeight;
        private String country;
        private String province;
        private String city;
        private String cityCode;
        private boolean privacy;
        private String routeURL;
        /**
         * Route geometry arrives as strings, a full and a lite form, and is left to callers to
         * parse.
         */
        private String geoPoints;
        private String liteGeoPoints;
        private int state;
        private int pioneer;
        private long createdAt;
        private long updatedAt;
        private String svgURL;
        private String climbCategory;
        private OutdoorItemRouteDetailEntity.Popularization popularization;
        private String rating;
        private String popularity;
        private List<Snapshot> snapshot;
        private RouteAuthor author;
        private boolean directionSensitive;
        private RoutePoint startPoint;
        private RoutePoint endPoint;
        private boolean eventOngoing;

        /**
         * Holds a point both as separate latitude and longitude floats and as a coordinates array
         * beside a type string, so a reader has to pick the form that the payload fills.
         */
        public static class RoutePoint {
            private String type;
            private float latitude;
            private float longitude;
            private double[] coordinates;

        }

        public static class Snapshot {
            private String description;
            private String url;
        }

        public static class RouteAuthor {
            private String name;
            private String id;
            private String avatar;
        }
    }
}
