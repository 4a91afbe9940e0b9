/*
 * Turns an AMap SDK location fix into the app's LocationRawData by copying its fields into the
 * base constructor, and keeps the original fix for callers needing SDK-only details.
 */
package com.gartetro.keep.domain.outdoor.provider.gps;

import com.amap.api.location.AMapLocation;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.domain.outdoor.utils.OutdoorUtils;

/**
 * desc: AMapLocation与多态
 */

public class AMapLocationRawData extends LocationRawData {
    /**
     * Being transient, this field is skipped by default Java serialization and comes back null
     * after deserialization.
     */
    private final transient AMapLocation aMapLocation;

    public AMapLocationRawData(AMapLocation aMapLocation) {
        // The SDK speed is converted with OutdoorUtils.speedToKmPerHour before it is stored.
        super(
            aMapLocation.getLocationType(),
            aMapLocation.getLatitude(),
            aMapLocation.getLongitude(),
            aMapLocation.getAltitude(),
            0F,
            aMapLocation.getAccuracy(),
            aMapLocation.getTime(),
            OutdoorUtils.speedToKmPerHour(aMapLocation.getSpeed()));
        this.aMapLocation = aMapLocation;
    }

    public AMapLocation getAMapLocation() {
        return aMapLocation;
    }


}
