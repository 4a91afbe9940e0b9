/*
 * Wraps one LocationRawData reference given to the constructor and returns it through its getter.
 * There is no setter, so the reference stays the same for the event's whole life.
 */
package com.gartetro.keep.data.event.outdoor;

import com.gartetro.keep.data.model.outdoor.LocationRawData;

public class UiSmoothPointEvent {
    private LocationRawData locationRawData;

    public LocationRawData getLocationRawData() {
        return locationRawData;
    }

    public UiSmoothPointEvent(LocationRawData locationRawData) {
        this.locationRawData = locationRawData;
    }
}
