/*
 * Wraps one location sample in its own event type, so receivers get points after a processing
 * label has been attached to them.
 */
package com.gartetro.keep.data.event.outdoor;

import com.gartetro.keep.data.model.outdoor.LocationRawData;

/**
 * 加上过滤label的location点
 *
 */

public class LocationWithProcessLabelEvent {

    private LocationRawData locationRawData;

    public LocationRawData getLocationRawData() {
        return locationRawData;
    }

    public LocationWithProcessLabelEvent(LocationRawData locationRawData) {
        this.locationRawData = locationRawData;
    }
}
