/*
 * Wraps one training state value set in the constructor and exposed read-only; a null state is
 * stored as given.
 */
package com.gartetro.keep.data.event.outdoor;

import com.gartetro.keep.data.model.outdoor.OutdoorTrainStateType;

/**
 * 锻炼状态更新event
 *
 */

public class OutdoorTrainStateUpdateEvent {

    private OutdoorTrainStateType trainState;

    public OutdoorTrainStateType getTrainState() {
        return trainState;
    }

    public OutdoorTrainStateUpdateEvent(OutdoorTrainStateType state) {
        trainState = state;
    }
}
