/*
 * Serializable message with a session id and like totals, plus the avatar, name and id of a liker.
 */
package com.gartetro.keep.data.model.training.room;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class LiveTrainingMessage implements Serializable {

    public static final String TAG = "live_train_message";

    private String sessionId;
    /**
     * totalLikedCount is held as a String, not a number.
     */
    private String totalLikedCount;
    private String likerAvatar;
    private String likerName;
    private String likerId;
    /**
     * Lombok also generates isException and setException for this public field.
     */
    public boolean exception;
}
