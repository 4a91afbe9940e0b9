/*
 * Static info-level logging for the outdoor checker tag, covering free-form text and stop-train
 * flags.
 */
package com.gartetro.keep.domain.outdoor.logger;

import com.gartetro.keep.logger.KLog;

public class DebugCheckerLogger {

    private static final String LOG_TAG = "outdoor_checker";

    public static void logInfo(String info) {
        KLog.i(LOG_TAG, info);
    }

    public static void logStopTrain(boolean isDropData, boolean isFromRunningAssistant, boolean isAutoStop, boolean isIntervalRunFinish) {
        // %b renders each flag as true or false, in the default locale.
        String info = String.format("doStopTrain, isDropData: %b, isFromRunningAssistant: %b, isAutoStop: %b, isIntervalRunFinish: %b",
                isDropData, isFromRunningAssistant, isAutoStop, isIntervalRunFinish);
        KLog.i(LOG_TAG, info);
    }
}
