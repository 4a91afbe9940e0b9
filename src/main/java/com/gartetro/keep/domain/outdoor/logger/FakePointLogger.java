/*
 * Static debug-level logging of fake-point creation and its delay timers.
 */
package com.gartetro.keep.domain.outdoor.logger;

import com.gartetro.keep.logger.KLog;

public class FakePointLogger {

    private static final String LOG_TAG = "outdoor_fake_point";

    public static void logLocationChange() {
        KLog.d(LOG_TAG, "location change");
    }

    public static void logDelayTimerStartForPause() {
        KLog.d(LOG_TAG, "delay timer start: Pause");
    }

    public static void logDelayTimerStartForResume() {
        KLog.d(LOG_TAG, "delay timer start: Resume");
    }

    public static void logCreateFakePoint(int markType, boolean isPause, boolean isStepPoint) {
        // markType is printed under the label "flag".
        KLog.d(LOG_TAG, "create fake point. flag: " + markType + ", isPause: " + isPause + ", isStepPoint: " + isStepPoint);
    }
}
