/*
 * Request body holding a message payload (type, text, summary, client state), a previous sync
 * message id and a count.
 */
package com.gartetro.keep.data.model.community;

import lombok.Data;

@Data
public class SendMessageBody {
    private Payload payload;
    private String preSyncMsgId;
    private int count;

    @Data
    public static class Payload {
        private String type;
        private String text;
        private String summary;
        private String clientState;
    }
}
