/*
 * Static debug-level logging of the daily step sync: local and server counts, request parameters,
 * and the request outcome.
 */
package com.gartetro.keep.domain.outdoor.logger;

import com.gartetro.keep.data.model.person.StepsRecordParams;
import com.gartetro.keep.data.model.person.TodayStepResponse;
import com.gartetro.keep.logger.KLog;

public class DailyStepLogger {

    private static final String LOG_TAG = "outdoor_daily_step";

    public static void logCurrentLocalStep(int currentLocalStep) {
        KLog.d(LOG_TAG, "currentLocalStep: " + currentLocalStep);
    }

    public static void logLastServerStepCount(int lastServerStepCount) {
        KLog.d(LOG_TAG, "lastServerStepCount: " + lastServerStepCount);
    }

    public static void logStepsRecordParams(StepsRecordParams stepsRecordParams) {
        // toString is called explicitly, so a null argument throws NullPointerException instead of
        // printing "null".
        KLog.d(LOG_TAG, "stepsRecordParams: " + stepsRecordParams.toString());
    }

    public static void logRequestSuccess(TodayStepResponse.TodayStepEntity entity) {
        // The same applies here: a null entity throws.
        KLog.d(LOG_TAG, "request success: " + entity.toString());
    }

    public static void logRequestFailed(int statusCode, String errorBodyString) {
        // Logs the HTTP-style status code together with the raw error body string.
        KLog.d(LOG_TAG, "request failed. error code: " + statusCode + ", body: " + errorBodyString);

    }
}
