/*
 * Response envelope listing live training participants, each with a start time, session id, user,
 * like info and schema string; like info pairs a liker id with a resource id.
 */
package com.gartetro.keep.data.model.outdoor.live;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.settings.UserEntity;

import java.util.List;

public class LiveTrainUserInfoEntity extends CommonResponse {

    private List<LiveTrainUserInfoData> data;

    public static class LiveTrainUserInfoData {
        private long startTime;
        private String sessionId;
        private UserEntity user;
        private LikeInfo like;
        private String schema;

    }

    public static class LikeInfo {
        private String likerId;
        private String resourceId;
    }

}
