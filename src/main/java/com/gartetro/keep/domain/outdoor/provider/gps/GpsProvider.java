/*
 * Common lifecycle for location sources: start with a tick interval, stop, release, and apply new
 * outdoor settings.
 */
package com.gartetro.keep.domain.outdoor.provider.gps;

import com.gartetro.keep.data.model.outdoor.OutdoorConfig;

public interface GpsProvider {

    void startLocation(int tickTime);

    void stopLocation();

    void onDestroy();

    void resetOutdoorConfig(OutdoorConfig outdoorConfig);
}
