/*
 * Holds five notification on/off switches, each written through its own setter; the class exposes
 * no getters.
 */
package com.gartetro.keep.data.model.account;

import androidx.annotation.Nullable;

public class PushSettingsParams {

    /**
     * These are primitive booleans, so none can hold null and any switch never set reads as false.
     */
    @Nullable private boolean receiveComment;
    @Nullable private boolean receiveLike;
    @Nullable private boolean receiveFollow;
    @Nullable private boolean systemNotification;
    @Nullable private boolean receiveMessageNotification;

    /**
     * Each setter overwrites a single field on its own, and the setters can be called in any
     * order.
     */
    public void setReceiveComment(@Nullable boolean receiveComment) {
        this.receiveComment = receiveComment;
    }

    public void setReceiveLike(@Nullable boolean receiveLike) {
        this.receiveLike = receiveLike;
    }

    public void setReceiveFollow(@Nullable boolean receiveFollow) {
        this.receiveFollow = receiveFollow;
    }

    public void setSystemNotification(@Nullable boolean systemNotification) {
        this.systemNotification = systemNotification;
    }

    public void setReceiveMessageNotification(@Nullable boolean receiveMessageNotification) {
        this.receiveMessageNotification = receiveMessageNotification;
    }
}
