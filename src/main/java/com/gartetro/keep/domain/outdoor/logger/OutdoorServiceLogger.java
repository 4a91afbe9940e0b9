/*
 * Static logging of outdoor service lifecycle and controller events under one tag. Most calls pass
 * a format string and arguments to KLog instead of building the message themselves. Three of them
 * wrap the formatted call in a try block, so that if it throws any Exception, a plain message
 * naming only the event is logged instead and nothing propagates to the caller.
 */
package com.gartetro.keep.domain.outdoor.logger;

import com.gartetro.keep.logger.KLog;

public class OutdoorServiceLogger {

    private static final String LOG_TAG = "outdoor_service";

    public static void logOnCreate() {
        KLog.i(LOG_TAG, "onCreate");
    }

    public static void logOnStartCommand(String action, String intentSource, boolean isFromDraft, boolean isServiceSurvival, boolean isFromDaemon,
                                         String workoutType, boolean isIntervalRun) {
        // If the formatted call throws, only "onStartCommand" is logged.
        try {
            KLog.d(LOG_TAG, "onStartCommand: action: %s, intentSource: %s, isFromDraft: %b, isServiceSurvival: %b, " +
                            "isFromDaemon : %b, workoutType: %s, isIntervalRun: %b",
                    action, intentSource, isFromDraft, isServiceSurvival, isFromDaemon, workoutType, isIntervalRun);
        } catch (Exception e) {
            KLog.d(LOG_TAG, "onStartCommand");
        }
    }

    public static void logServiceRecovery(String action, boolean isFromDraft, boolean isServiceSurvival, boolean isFromDaemon) {
        // Writes two info lines: the event name, then its flags.
        KLog.i(LOG_TAG, "serviceRecovery");
        // The action argument is printed under the label activityType.
        KLog.i(LOG_TAG, "activityType: %s, isFromDraft: %b, isServiceSurvival: %b, isFromDaemon: %b", action, isFromDraft, isServiceSurvival, isFromDaemon);
    }

    public static void logOnBind() {
        KLog.i(LOG_TAG, "onBind");
    }

    public static void logOnDestroy() {
        KLog.i(LOG_TAG, "onDestroy");
    }

    public static void logCreateController(String workoutType) {
        // Falls back to the bare event name if formatting throws.
        try {
            KLog.i(LOG_TAG, "createController: workoutType: %s", workoutType);
        } catch (Exception e) {
            KLog.i(LOG_TAG, "createController");
        }
    }

    public static void logResetControllerConfig(String workoutType) {
        // Falls back to the bare event name if formatting throws.
        try {
            KLog.i(LOG_TAG, "resetControllerConfig: workoutType: %s", workoutType);
        } catch (Exception e) {
            KLog.i(LOG_TAG, "resetControllerConfig");
        }
    }

    public static void logWorkoutTypeRecovery(String workoutType, String lastWorkoutType) {
        // Null workout types are replaced with empty strings before formatting.
        KLog.i(LOG_TAG, "workoutTypeRecovery. workoutType: %s, lastWorkoutType: %s", workoutType == null ? "" : workoutType, lastWorkoutType == null ? "" : lastWorkoutType);
    }
}
