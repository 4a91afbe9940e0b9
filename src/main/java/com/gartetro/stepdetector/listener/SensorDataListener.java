package com.gartetro.stepdetector.listener;

/**
 * 类描述：传感器数据回调监听器
 */

public interface SensorDataListener {

    /**
     * 传感器数据回调，每次传感器感知的数据变化，将返回3个数据
     * @param x 加速度x
     * @param y 加速度y
     * @param z 加速度z
     */
    void onSensorData(double x, double y, double z);
}
