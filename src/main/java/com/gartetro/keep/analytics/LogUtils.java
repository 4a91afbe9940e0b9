/*
 * Wrappers over Android Log that print only while a static flag is on. AnalyticsAPI.init sets the
 * flag from the config's debug mode. Events are written as Gson JSON under their own tag, apart
 * from the general messages.
 */
package com.gartetro.keep.analytics;

import android.util.Log;

import com.google.gson.Gson;
import com.gartetro.keep.analytics.data.EventData;

public class LogUtils {

    private final static String EVENT_TAG = "KeepAnalyticsEvent";
    private final static String TAG = "KeepAnalytics";

    /**
     * False by default, so nothing is logged before init sets it.
     */
    private static boolean shouldLog = false;

    public static void setShouldLog(boolean shouldLog) {
        LogUtils.shouldLog = shouldLog;
    }

    static void logV(String log) {
        if (shouldLog) {
            Log.v(TAG, log);
        }
    }

    static void logE(String log) {
        if (shouldLog) {
            Log.e(TAG, log);
        }
    }

    static void logEvent(EventData eventData) {
        if (shouldLog) {
            Log.d(EVENT_TAG, new Gson().toJson(eventData));
        }
    }

    public static void logE(String log, Throwable e) {
        if (shouldLog) {
            Log.e(TAG, log, e);
        }
    }
}
