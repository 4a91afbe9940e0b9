/*
 * Stores the last located coordinates in SystemDataProvider and treats them as stale once more
 * than an hour has passed. getLocationCache returns null when nothing is stored or the stored time
 * is too old. Callers can then use reLocateForExpired, which asks LocationManagerHelper for a fix,
 * writes it through updateLocationCache and then notifies the callback.
 */
package com.gartetro.keep.domain.location;

import android.content.Context;

import com.gartetro.keep.data.model.cityinfo.LocationCacheEntity;
import com.gartetro.keep.data.model.cityinfo.SimpleLocationInfo;
import com.gartetro.keep.data.preference.provider.SystemDataProvider;

import java.util.Calendar;

/**
 * 地理位置定位结果的缓存策略
 */

public class CommonLocationCacheHelper {
    public static final String ACCURACY_HIGH = "highAccuracy";
    public static final String ACCURACY_BATTERY_SAVING = "batterySaving";
    private static final long LOCATION_CACHE_TIME = 60 * 60 * 1000; // 缓存时间1小时

    /**
     * 获取位置缓存
     */
    public static LocationCacheEntity getLocationCache(SystemDataProvider systemDataProvider) {
        LocationCacheEntity locationCache = systemDataProvider.getCommonLocationCache();
        if (locationCache == null) {
            return null;
        }

        // 缓存有效性检查
        long lastLocateTime = systemDataProvider.getLastLocateTime();
        // Example: a fix taken 61 minutes ago gives a difference of 3,660,000 ms, above the
        // 3,600,000 ms limit, so null is returned although a cache entry exists.
        if (locationCacheExpired(lastLocateTime)) {
            return null;
        }
        return locationCache;
    }


    /**
     * 距离上次定位时间是否过期（以1小时为准）
     */
    private static boolean locationCacheExpired(long lastLocateTime) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The comparison is strict, so a cache exactly one hour old still counts as valid.
        return currentTime - lastLocateTime > LOCATION_CACHE_TIME;
    }


    /**
     * 重新定位并更新位置缓存
     */
    public static void reLocateForExpired(Context context, final SystemDataProvider systemDataProvider, final LocationCacheUpdateCallBack locationCacheUpdateCallBack) {
        LocationManagerHelper locationManagerHelper = new LocationManagerHelper(context);
        locationManagerHelper.requestLocationWithNoAddressInfo(false, systemDataProvider, new LocationManagerHelper.OnSimpleLocationResult() {
            @Override
            public void onLocationResult(SimpleLocationInfo simpleLocationInfo) {
                // A null result changes nothing and the callback is never called, so callers must
                // not wait on it.
                if (simpleLocationInfo != null) {
                    double latitude = simpleLocationInfo.getLatitude();
                    double longitude = simpleLocationInfo.getLongitude();
                    // Fixes from this path are always recorded with the battery-saving accuracy
                    // label.
                    updateLocationCache(systemDataProvider, latitude, longitude, ACCURACY_BATTERY_SAVING);
                    locationCacheUpdateCallBack.LocationCacheUpdateSuccess(new LocationCacheEntity(latitude, longitude));
                }
            }
        });
    }


    public static void updateLocationCache(SystemDataProvider systemDataProvider, double latitude, double longitude, String locateAccuracy) {
        LocationCacheEntity locationCache = new LocationCacheEntity(latitude, longitude);
        // The time, accuracy and coordinates are set together and then persisted by a single
        // saveData call, so the freshness check in getLocationCache always reads the time that
        // belongs to the stored coordinates.
        systemDataProvider.setLastLocateTime(Calendar.getInstance().getTimeInMillis());
        systemDataProvider.setLastLocateAccuracy(locateAccuracy);
        systemDataProvider.setCommonLocationCache(locationCache);
        systemDataProvider.saveData();
    }

    public interface LocationCacheUpdateCallBack {
        void LocationCacheUpdateSuccess(LocationCacheEntity newLocationCache);
    }
}
