/*
 * Reads the device's default accelerometer and passes each reading to one SensorDataListener,
 * rounded to two decimals. registerSensor must come before any readings arrive. unRegisterSensor
 * ends both the subscription and the listener.
 */
package com.gartetro.stepdetector;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.gartetro.stepdetector.listener.SensorDataListener;

import java.math.BigDecimal;

/**
 * 功能： 采集加速度传感器数据
 */


class SensorDataCollectionModule implements SensorEventListener {
    private Sensor sensor;
    private SensorManager sensorManager;
    private boolean isRegistered;
    private SensorDataListener sensorDataListener;

    SensorDataCollectionModule(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * 注册传感器
     * @param samplingRate Hz
     */
    void registerSensor(int samplingRate) {
        // The sensor is looked up on every call. Without a sensor manager or an accelerometer,
        // nothing is registered.
        if (sensorManager != null)
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // isRegistered stops a second call from adding this listener twice.
        if (sensorManager != null && sensor != null && !isRegistered) {
            isRegistered = true;
            // The rate in hertz becomes a period in microseconds, as registerListener expects: 50
            // Hz gives 1 / 50 × 1,000,000 = 20000.
            sensorManager.registerListener(this, sensor, (int) ((1.0 / samplingRate) * 1000.0 * 1000.0));
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each axis is rounded half-up to two decimal places, so a reading of 9.806 is passed on
        // as 9.81.
        BigDecimal bigDecimalX = new BigDecimal(event.values[0]);
        bigDecimalX = bigDecimalX.setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal bigDecimalY = new BigDecimal(event.values[1]);
        bigDecimalY = bigDecimalY.setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal bigDecimalZ = new BigDecimal(event.values[2]);
        bigDecimalZ = bigDecimalZ.setScale(2, BigDecimal.ROUND_HALF_UP);
        if (sensorDataListener != null)
            sensorDataListener.onSensorData(bigDecimalX.doubleValue(), bigDecimalY.doubleValue(), bigDecimalZ.doubleValue());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // empty
    }

    /**
     * @param sensorDataListener 监听传感器数值
     */
    void setSensorDataListener(SensorDataListener sensorDataListener) {
        this.sensorDataListener = sensorDataListener;
    }

    /**
     * 注销传感器数据监听
     */
    void unRegisterSensor() {
        if (isRegistered && sensorManager != null) {
            sensorManager.unregisterListener(this);
            // With the manager cleared, a later registerSensor finds it null and registers
            // nothing, so this object cannot be started again.
            sensorManager = null;
            isRegistered = false;
        }
        sensorDataListener = null;
    }
}
