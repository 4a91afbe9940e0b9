package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;

/**
 * The groups a user can see or has joined.
 */
public class GroupListEntity extends CommonResponse {

    public static class DataEntity {

        /**
         * One group, as the joined-groups cache keeps it.
         */
        @Data
        public static class GroupEntity {
            private String _id;
            /**
             * How many of the group's entries the user has read.
             */
            private int readTotalEntries;
        }
    }
}
