/*
 * Holds one OutdoorTrainType passed to the constructor and returned through its getter. No null
 * check is made on it.
 */
package com.gartetro.keep.data.event.outdoor.player;

import com.gartetro.keep.data.model.outdoor.OutdoorTrainType;

public class OutdoorSoundEnableChangeEvent {
    private OutdoorTrainType outdoorTrainType;

    public OutdoorTrainType getOutdoorTrainType() {
        return outdoorTrainType;
    }

    public OutdoorSoundEnableChangeEvent(OutdoorTrainType outdoorTrainType) {
        this.outdoorTrainType = outdoorTrainType;
    }

}
