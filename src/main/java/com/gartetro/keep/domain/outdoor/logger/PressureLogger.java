package com.gartetro.keep.domain.outdoor.logger;

import com.gartetro.keep.logger.KLog;

/**
 * 气压计log
 */
public class PressureLogger {
    /**
     * Every pressure event shares this tag, so filtering on it shows register, raw, filtered and
     * API lines together.
     */
    private static final String LOG_TAG = "outdoor_pressure";

    /**
     * pressure register
     */
    public static void logRegister() {
        KLog.d(LOG_TAG, "register");
    }

    /**
     * pressure unregister
     */
    public static void logUnregister() {
        KLog.d(LOG_TAG, "unregister");
    }

    /**
     * 传感器变化，普通pressure log
     *
     * @param pressure 气压传感器原始值，单位：hPa
     */
    public static void logSensorChanged(float pressure) {
        KLog.d(LOG_TAG, "sensor changed, pressure: " + pressure);
    }

    /**
     * 传感器变化，过滤后pressure log
     *
     * @param pressure 过滤后的气压值
     */
    public static void logSensorFiltered(float pressure) {
        KLog.d(LOG_TAG, "sensor filtered, pressure: " + pressure);
    }

    /**
     * log api请求成功
     *
     * @param baselineAltitude 气压计baseline
     */
    public static void logApiRequestSuccess(float baselineAltitude) {
        KLog.d(LOG_TAG, "api success, baselineAltitude: " + baselineAltitude);
    }

    /**
     * log api请求失败
     *
     * @param errorMsg 错误信息
     */
    public static void logApiRequestFailed(String errorMsg) {
        // A null message is logged as an empty string rather than the text "null" that plain
        // string concatenation would give.
        KLog.d(LOG_TAG, "api failed: " + (errorMsg != null ? errorMsg : ""));
    }

}
