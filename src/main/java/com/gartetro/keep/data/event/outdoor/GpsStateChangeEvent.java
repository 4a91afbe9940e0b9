/*
 * Wraps a single GPS state value set at construction; a null state is accepted and passed on as
 * is.
 */
package com.gartetro.keep.data.event.outdoor;

import com.gartetro.keep.data.model.outdoor.GpsStateType;

/**
 * gps状态变化event
 *
 */

public class GpsStateChangeEvent {
    private GpsStateType state;

    public GpsStateType getState() {
        return state;
    }

    public GpsStateChangeEvent(GpsStateType state) {
        this.state = state;
    }
}
