/*
 * Wraps one raw location sample in its own event type, so receivers can subscribe to this stage
 * separately from the other location stages.
 */
package com.gartetro.keep.data.event.outdoor;

import com.gartetro.keep.data.model.outdoor.LocationRawData;

/**
 * 没有经过平滑过滤的location event
 *
 */

public class LocationChangeEventWithoutFilter {

    private LocationRawData locationRawData;

    public LocationRawData getLocationRawData() {
        return locationRawData;
    }

    public LocationChangeEventWithoutFilter(LocationRawData locationRawData) {
        this.locationRawData = locationRawData;
    }
}
