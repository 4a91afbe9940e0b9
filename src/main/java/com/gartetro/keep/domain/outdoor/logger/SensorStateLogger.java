package com.gartetro.keep.domain.outdoor.logger;

import com.gartetro.keep.logger.KLog;

/**
 * 状态log
 */
public class SensorStateLogger {
    private static final String LOG_TAG = "outdoor_sensor_state";

    /**
     * 状态 state register
     */
    public static void logRegister() {
        KLog.d(LOG_TAG, "register");
    }

    /**
     * 状态 state unregister
     */
    public static void logUnregister() {
        KLog.d(LOG_TAG, "unregister");
    }

    /**
     * state，传感器变化 log
     *
     * @param length 传感器数据长度
     */
    public static void logSensorChanged(int length) {
        // Only the length of the sensor data is logged, not the values themselves.
        KLog.d(LOG_TAG, "sensor changed, length: " + length);
    }

    /**
     * 状态变化
     *
     * @param isStop 是否静止，true:静止，false: 非静止
     */
    public static void logStateChanged(boolean isStop) {
        KLog.d(LOG_TAG, "state changed, is stop: " + isStop);
    }

}
