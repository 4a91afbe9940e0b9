/*
 * Wraps one location sample in its own event type, so receivers can listen only for points that
 * have passed the first filter step.
 */
package com.gartetro.keep.data.event.outdoor;

import com.gartetro.keep.data.model.outdoor.LocationRawData;

/**
 * 滤点filter后的location
 *
 */

public class LocationFilteredByStepOneEvent {

    private LocationRawData locationRawData;

    public LocationRawData getLocationRawData() {
        return locationRawData;
    }

    public LocationFilteredByStepOneEvent(LocationRawData locationRawData) {
        this.locationRawData = locationRawData;
    }
}
