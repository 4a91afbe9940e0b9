/*
 * Wraps the AMap location client as a GpsProvider and turns each fix it reports into EventBus
 * events. The constructor fixes high-accuracy mode, no address lookup and allowed mock locations.
 * startLocation then sets the interval and starts the client once, stopLocation stops it and drops
 * the listener, and resetOutdoorConfig switches between the two depending on whether the config is
 * a treadmill session. Fixes are skipped during record replay and errors become
 * LocationErrorEvent. Each successful fix is posted as a filtered or inaccurate event, plus an
 * unfiltered copy.
 */
package com.gartetro.keep.domain.outdoor.provider.gps;

import android.content.Context;
import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gartetro.keep.data.event.outdoor.LocationChangeEvent;
import com.gartetro.keep.data.event.outdoor.LocationChangeEventWithoutFilter;
import com.gartetro.keep.data.event.outdoor.LocationErrorEvent;
import com.gartetro.keep.data.event.outdoor.LocationInaccurateChangeEvent;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.domain.outdoor.utils.RecordReplayUtils;

import de.greenrobot.event.EventBus;

public class AMapGpsProvider implements GpsProvider, AMapLocationListener {
    private final AMapLocationClientOption locationOption = new AMapLocationClientOption();
    private final AMapLocationClient locationClient;
    /**
     * True between a real start and the next stop; keeps startLocation from restarting a running
     * client while still letting it change the interval.
     */
    private boolean isStarted;
    private OutdoorConfig outdoorConfig;

    public AMapGpsProvider(Context context, OutdoorConfig outdoorConfig) {
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setNeedAddress(false);
        locationOption.setMockEnable(true);
        locationClient = new AMapLocationClient(context);
        locationClient.setLocationListener(this);
        locationClient.setLocationOption(locationOption);
        this.outdoorConfig = outdoorConfig;
    }

    @Override
    public void startLocation(int tickTime) {
        // Treadmill sessions never start the client, so no fixes or events come from this provider
        // then.
        if (!outdoorConfig.isTreadmill()) {
            locationOption.setInterval(tickTime);
            locationClient.setLocationOption(locationOption);
            if (!isStarted) {
                locationClient.startLocation();
                // The listener is set again because stopLocation unregisters it; without this, a
                // stop followed by a start would deliver no fixes.
                locationClient.setLocationListener(this);
                isStarted = true;
            }
        }
    }

    @Override
    public void stopLocation() {
        isStarted = false;
        locationClient.stopLocation();
        locationClient.unRegisterLocationListener(this);
    }

    @Override
    public void onDestroy() {
        locationClient.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // During record replay live fixes are dropped, so recorded points are not mixed with real
        // ones.
        if (RecordReplayUtils.getInstance().isPlaying()) {
            return;
        }

        // 定位错误
        if (aMapLocation == null) {
            return;
        }

        if (aMapLocation.getErrorCode() != 0) {
            EventBus.getDefault().post(new LocationErrorEvent(aMapLocation.getErrorCode(), aMapLocation.getErrorInfo()));
            return;
        }

        // gps
        if (aMapLocation.getLocationType() == 1) {
            EventBus.getDefault().post(new LocationChangeEvent(convertToLocationRawData(aMapLocation)));
        } else {
            EventBus.getDefault().post(new LocationInaccurateChangeEvent(convertToLocationRawData(aMapLocation)));
        }

        // Posted for every successful fix regardless of type; each conversion builds a separate
        // raw data object.
        EventBus.getDefault().post(new LocationChangeEventWithoutFilter(convertToLocationRawData(aMapLocation)));
    }

    @Override
    public void resetOutdoorConfig(OutdoorConfig outdoorConfig) {
        this.outdoorConfig = outdoorConfig;
        if (outdoorConfig.isTreadmill()) {
            stopLocation();
            isStarted = false;
        } else {
            startLocation(outdoorConfig.getHeartbeatInMills());
        }
    }

    private LocationRawData convertToLocationRawData(@NonNull AMapLocation aMapLocation) {
        // Overwrites the fix's own timestamp with the device's current time in milliseconds before
        // wrapping it, so the passed object itself is changed.
        aMapLocation.setTime(System.currentTimeMillis());
        return new AMapLocationRawData(aMapLocation);
    }
}
