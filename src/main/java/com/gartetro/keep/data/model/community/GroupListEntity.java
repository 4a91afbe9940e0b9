package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * The groups a user can see or has joined.
 */
public class GroupListEntity extends CommonResponse {

    public static class DataEntity {

        /**
         * One group, as the joined-groups cache keeps it.
         */
        public static class GroupEntity {
        }
    }
}
