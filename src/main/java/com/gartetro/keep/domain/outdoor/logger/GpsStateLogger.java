/*
 * Static logging of GPS activity: each new location and error at debug level, and state changes at
 * info level.
 */
package com.gartetro.keep.domain.outdoor.logger;

import com.gartetro.keep.data.event.outdoor.LocationErrorEvent;
import com.gartetro.keep.data.model.outdoor.GpsStateType;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.logger.KLog;

public class GpsStateLogger {

    private static final String LOG_TAG = "outdoor_gps_track";

    public static void logLocation(LocationRawData locationData) {
        // Only an accuracy strictly above 150 appends "beyond limit"; for example, 200 does and
        // 150 does not.
        String info = "new location type: " + locationData.getLocationType() +
                " accuracy: " + locationData.getAccuracy() +
                (locationData.getAccuracy() > 150 ? " beyond limit" : "");
        KLog.d(LOG_TAG, info);
    }

    public static void logError(LocationErrorEvent locationErrorEvent) {
        String errorInfo = locationErrorEvent.getErrorInfo();
        // A null error info is logged as an empty string instead of "null".
        if (errorInfo == null) {
            errorInfo = "";
        }
        KLog.d(LOG_TAG, "new error: " + locationErrorEvent.getErrorCode() + " " + errorInfo);
    }

    public static void logStateChange(GpsStateType state) {
        // The state's toString is called directly, so a null state throws.
        String stateInfo = state.toString();
        KLog.i(LOG_TAG, "state change: " + stateInfo);
    }

}
