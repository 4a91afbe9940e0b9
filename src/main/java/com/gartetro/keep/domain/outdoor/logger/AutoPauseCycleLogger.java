/*
 * Static helpers that write auto-pause cycle events to KLog under one tag. State changes are
 * logged at info level, and per-location speeds at debug level.
 */
package com.gartetro.keep.domain.outdoor.logger;

import com.gartetro.keep.logger.KLog;

import java.util.Locale;

public class AutoPauseCycleLogger {

    private static final String LOG_TAG = "outdoor_auto_pause_cycle";

    public static void logStart() {
        KLog.i(LOG_TAG, "start");
    }

    public static void logQuit() {
        KLog.i(LOG_TAG, "quit");
    }

    public static void logSetIsPause(boolean isPause, boolean isAuto) {
        KLog.i(LOG_TAG, "set is pause: " + isPause + ", isAuto: " + isAuto);
    }

    public static void logPauseChanged(boolean isPause) {
        KLog.i(LOG_TAG, "pause changed: " + isPause);
    }

    public static void recordSpeed(long time, float speed) {
        // The fixed locale keeps the format stable; speed is rounded to two decimals, so 3.456
        // prints as 3.46.
        KLog.d(LOG_TAG, String.format(Locale.CHINA, "add location, time: %d, speed: %.2f", time, speed));
    }

    public static void logAutoPauseEnabled(float currentSpeed, float speedForEnableCyclingAutoPauseInKH) {
        // Logs the current speed next to the threshold argument it was compared with.
        KLog.i(LOG_TAG, "enabled. currentSpeed: " + currentSpeed +
                ", speedForEnableCyclingAutoPauseInKH: " + speedForEnableCyclingAutoPauseInKH);
    }
}
