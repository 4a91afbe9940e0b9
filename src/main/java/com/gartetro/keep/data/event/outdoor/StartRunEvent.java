/*
 * Carries the training type for a start request, read through its getter.
 */
package com.gartetro.keep.data.event.outdoor;

import com.gartetro.keep.data.model.outdoor.OutdoorTrainType;

/**
 * 启动OutdoorTrain event
 *
 */

public class StartRunEvent {

    /**
     * Package-private, so classes in this package can reassign it despite having no setter.
     */
    OutdoorTrainType outdoorTrainType;

    public OutdoorTrainType getOutdoorTrainType() {
        return outdoorTrainType;
    }

    public StartRunEvent(OutdoorTrainType outdoorTrainType) {
        this.outdoorTrainType = outdoorTrainType;
    }
}
