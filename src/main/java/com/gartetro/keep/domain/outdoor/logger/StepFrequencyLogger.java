/*
 * Logs register and unregister events and each step-frequency record under the tag
 * "outdoor_step_frequency". A record is written out as JSON built with Gson.
 */
package com.gartetro.keep.domain.outdoor.logger;

import com.google.gson.Gson;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency;
import com.gartetro.keep.logger.KLog;

/**
 * 步频log
 */
public class StepFrequencyLogger {
    private static final String LOG_TAG = "outdoor_step_frequency";

    /**
     * 普通步频 register
     */
    public static void logRegister() {
        KLog.d(LOG_TAG, "register");
    }

    /**
     * 普通步频 unregister
     */
    public static void logUnregister() {
        KLog.d(LOG_TAG, "unregister");
    }

    /**
     * 步频数据log
     *
     * @param outdoorStepFrequency 步频数据
     */
    public static void logOutdoorStepFrequency(OutdoorStepFrequency outdoorStepFrequency) {
        try {
            // A new Gson is built on every call. Any Throwable from serialization or from the log
            // call is caught and dropped, so a bad record never reaches the caller as an
            // exception.
            KLog.d(LOG_TAG, "data:: " + new Gson().toJson(outdoorStepFrequency));
        } catch (Throwable t) {
            // 序列化失败时忽略
        }
    }

}
