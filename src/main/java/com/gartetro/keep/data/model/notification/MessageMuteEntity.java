/*
 * Response carrying whether messages are muted; for the boolean field isMuted Lombok names the
 * accessors isMuted() and setMuted().
 */
package com.gartetro.keep.data.model.notification;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MessageMuteEntity extends CommonResponse {
    private MessageMuteData data;

    @Data
    public static class MessageMuteData {
        private boolean isMuted;
    }
}
