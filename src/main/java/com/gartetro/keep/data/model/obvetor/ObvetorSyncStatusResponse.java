/*
 * Extends CommonResponse with a single data payload holding one push message: its text, type,
 * subtype and an int code.
 */
package com.gartetro.keep.data.model.obvetor;

import com.gartetro.keep.data.model.common.CommonResponse;

public class ObvetorSyncStatusResponse extends CommonResponse {
    @SuppressWarnings("unused")
    public static class ObvetorSyncStatusPushMessage {
        private String pushMessage;
        private String pushType;
        private String subType;
        private int pushCode;
    }

    @SuppressWarnings("unused")
    private ObvetorSyncStatusPushMessage data;
}
