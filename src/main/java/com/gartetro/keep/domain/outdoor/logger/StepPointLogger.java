/*
 * Marks the scheduling of step points under the tag "outdoor_step_point": the schedule starting
 * and being cancelled, a location change, and a step point being created. Each is a fixed message
 * with no arguments.
 */
package com.gartetro.keep.domain.outdoor.logger;

import com.gartetro.keep.logger.KLog;

/**
 * step point log
 */
public class StepPointLogger {
    private static final String LOG_TAG = "outdoor_step_point";

    /**
     * start schedule
     */
    public static void logStartSchedule() {
        KLog.d(LOG_TAG, "start schedule");
    }

    /**
     * cancel schedule
     */
    public static void logCancelSchedule() {
        KLog.d(LOG_TAG, "cancel schedule");
    }

    /**
     * location change
     */
    public static void logLocationChange() {
        KLog.d(LOG_TAG, "location change");
    }

    /**
     * step point created
     */
    public static void logStepPoint() {
        KLog.d(LOG_TAG, "step point created");
    }

}
