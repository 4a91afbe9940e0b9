/*
 * Logs the step-based distance work under the tag "outdoor_step_distance": the total distance
 * restored on recovery, caller-written reason text, and the fields of a location point as it is
 * set.
 */
package com.gartetro.keep.domain.outdoor.logger;

import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.logger.KLog;

/**
 * StepDistanceProcessor log
 */
public class StepDistanceProcessorLogger {
    private static final String LOG_TAG = "outdoor_step_distance";

    /**
     * 恢复
     *
     * @param totalDistanceFromRealm    恢复得到的distance
     */
    public static void logRecovery(float totalDistanceFromRealm) {
        KLog.i(LOG_TAG, "recovery, totalDistance: " + totalDistanceFromRealm);
    }

    /**
     * 处理点
     */
    public static void logHandleLocation(String firstLocationNonNormalReason) {
        // The argument is the whole message, with no prefix added, so the caller decides all of
        // its wording.
        KLog.d(LOG_TAG, firstLocationNonNormalReason);
    }

    /**
     * 设置点
     */
    public static void logLocation(LocationRawData lastLocation) {
        // Four getters are read from the point, so a null lastLocation throws
        // NullPointerException.
        KLog.d(LOG_TAG, "set location, is geo: " + lastLocation.isGeoPoint()
                + ", is fake: " + lastLocation.isFake()
                + ", step: " + lastLocation.getCurrentTotalSteps()
                + ", totalDistance: " + lastLocation.getCurrentTotalDistance());
    }

}
