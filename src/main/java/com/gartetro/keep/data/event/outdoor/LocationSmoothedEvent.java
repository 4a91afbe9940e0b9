/*
 * Wraps one location sample in its own event type, so receivers get only smoothed points, separate
 * from raw or filtered ones.
 */
package com.gartetro.keep.data.event.outdoor;

import com.gartetro.keep.data.model.outdoor.LocationRawData;

/**
 * 经过平滑后的location event
 *
 */

public class LocationSmoothedEvent {

    private LocationRawData locationRawData;

    public LocationRawData getLocationRawData() {
        return locationRawData;
    }

    public LocationSmoothedEvent(LocationRawData locationRawData) {
        this.locationRawData = locationRawData;
    }
}
