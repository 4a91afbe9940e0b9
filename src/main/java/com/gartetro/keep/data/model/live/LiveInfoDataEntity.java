/*
 * Response wrapper for live info: data holds a role, a URL and a StreamInfoData, which in turn
 * nests the host's HostInfoData. Lombok gives each nested class getters, equality and toString.
 */
package com.gartetro.keep.data.model.live;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public class LiveInfoDataEntity extends CommonResponse {
    private LiveInfoData data;

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class LiveInfoData {
        private String role;
        private String url;
        private StreamInfoData stream;
    }

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class StreamInfoData {
        private String streamId;
        private HostInfoData host;
        /**
         * createTime, startTime and endTime are kept as strings and are not parsed into numbers or
         * dates.
         */
        private String createTime;
        private String startTime;
        private String endTime;
        private int audienceCount;
        private int likedCount;
        private boolean liked;
        private int totalAudienceCount;
        /**
         * status is a plain string rather than an enum, so any value is accepted.
         */
        private String status;
        private int hostRelation;
        private String title;
        private String videoUrl;
        private String screenDirection;
        private String schema;

        @Getter
        @EqualsAndHashCode
        @ToString
        public static class HostInfoData {
            private String _id;
            private String gender;
            private String avatar;
            private String username;
        }
    }
}
