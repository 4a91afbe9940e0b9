/*
 * Live training message extended with a resource id, and marked serializable.
 */
package com.gartetro.keep.data.model.outdoor.live;

import com.gartetro.keep.data.model.training.room.LiveTrainingMessage;

import java.io.Serializable;

public class OutdoorLivePushMessage extends LiveTrainingMessage implements Serializable {

    private String resourceId;

    public String getResourceId() {
        return this.resourceId;
    }

    @Override
    public String toString() {
        return "OutdoorLivePushMessage(resourceId=" + this.getResourceId() + ")";
    }
}
