/*
 * A GpsProvider whose start, stop, destroy and config methods do nothing; its only behavior is in
 * onLocationChanged, which forwards AMap fixes as events. It drops every non-type-1 fix before
 * looking at the error code and never posts an inaccurate event. Only error-free type 1 fixes
 * reach subscribers, each as both a filtered and an unfiltered change event.
 */
package com.gartetro.keep.domain.outdoor.provider.gps;

import androidx.annotation.NonNull;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.gartetro.keep.data.event.outdoor.LocationChangeEvent;
import com.gartetro.keep.data.event.outdoor.LocationChangeEventWithoutFilter;
import com.gartetro.keep.data.event.outdoor.LocationErrorEvent;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.domain.outdoor.utils.RecordReplayUtils;

import de.greenrobot.event.EventBus;

public class FakeAMapGpsProvider implements GpsProvider, AMapLocationListener {
    @Override
    public void startLocation(int tickTime) {

    }

    @Override
    public void stopLocation() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Record replay suppresses all forwarding, the same as in AMapGpsProvider.
        if (RecordReplayUtils.getInstance().isPlaying()) {
            return;
        }

        // 网络定位
        if (aMapLocation != null) {
            if (aMapLocation.getLocationType() != 1) {
                // Non-type-1 fixes are only logged, so a failing fix of such a type is also
                // dropped here without any LocationErrorEvent.
                Log.d("devuser", "non gps: " + aMapLocation.getLocationType());
                return;
            }

            if (aMapLocation.getErrorCode() != 0) {
                EventBus.getDefault().post(new LocationErrorEvent(aMapLocation.getErrorCode(), aMapLocation.getErrorInfo()));
                return;
            }

            EventBus.getDefault().post(new LocationChangeEvent(convertToLocationRawData(aMapLocation)));
            EventBus.getDefault().post(new LocationChangeEventWithoutFilter(convertToLocationRawData(aMapLocation)));
        }
    }


    @Override
    public void resetOutdoorConfig(OutdoorConfig outdoorConfig) {

    }

    private LocationRawData convertToLocationRawData(@NonNull AMapLocation aMapLocation) {
        // Stamps the fix with the current time before wrapping it, changing the passed object.
        aMapLocation.setTime(System.currentTimeMillis());
        return new AMapLocationRawData(aMapLocation);
    }
}
