/*
 * Wraps one location sample in a type of its own, so receivers of normal points stay apart from
 * other location stages.
 */
package com.gartetro.keep.data.event.outdoor;

import com.gartetro.keep.data.model.outdoor.LocationRawData;

/**
 * 正常点location event
 *
 */

public class LocationChangeNormalEvent {

    private LocationRawData locationRawData;

    public LocationRawData getLocationRawData() {
        return locationRawData;
    }

    public LocationChangeNormalEvent(LocationRawData locationRawData) {
        this.locationRawData = locationRawData;
    }
}
