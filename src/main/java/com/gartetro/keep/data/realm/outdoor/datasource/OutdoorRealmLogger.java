/*
 * Writes messages under the "outdoor_realm" tag for events on outdoor activity records: creation,
 * deletion, and distance, time and finish-time updates. Each method builds a string and hands it
 * to the inherited logContent.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import android.content.Context;
import android.util.Log;

import com.gartetro.keep.common.utils.AbstractLogger;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;

public class OutdoorRealmLogger extends AbstractLogger {

    private static final String LOG_TAG = "outdoor_realm";

    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }

    public OutdoorRealmLogger(boolean saveToFile, Context context) {
        super(saveToFile, context);
    }

    public void logCreate(long startTime) {
        logContent("create record, startTime: " + startTime);
    }

    public void logDelete(OutdoorActivity activity) {
        // Any exception while describing the activity, such as a null activity or point list, is
        // caught and logged, so it never reaches the caller.
        try {
            logContent("delete record: " + activity.toString());
            logContent("geo point size: " + activity.getGeoPoints().size());
            logContent("step point size: " + activity.getStepPoints().size());
            logContent("stack trace:");
            // The new Exception is never thrown and only captures the current call stack, showing
            // which caller requested the deletion.
            logContent(Log.getStackTraceString(new Exception()));
        } catch (Exception e) {
            logContent("delete record and log failed: " + e.getMessage());
        }
    }

    public void logUpdateDistance(float totalDistance) {
        logContent("update totalDistance: " + totalDistance);
    }

    public void logUpdateTime(long time) {
        logContent("update time: " + time);
    }

    public void logUpdateFinishTime() {
        logContent("update finish time");
    }
}
