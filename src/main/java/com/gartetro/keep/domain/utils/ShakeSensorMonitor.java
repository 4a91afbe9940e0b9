/*
 * Turns accelerometer readings into shake strengths. Each reading is compared with the one before
 * it, and the length of that change vector is the raw value. That raw value and a weighted average
 * of recent values go to the OnShakeListener. The constructor builds one SensorEventListener up
 * front. start looks up the SensorManager and the default accelerometer and registers that
 * listener; stop unregisters it. The last-reading fields are state shared between the listener and
 * this object.
 */
package com.gartetro.keep.domain.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Deque;
import java.util.LinkedList;

public class ShakeSensorMonitor {

    public interface OnShakeListener {

        /**
         * 摇动回调
         *
         * @param rawValue 加速度变化量
         * @param smoothedValue 加权平滑后的加速度变化量
         */
        void onShake(double rawValue, double smoothedValue);
    }

    /**
     * Previous reading per axis; these start at 0, so the first event's change is measured from
     * zero rather than from a real reading.
     */
    private float lastX;
    private float lastY;
    private float lastZ;
    private SensorEventListener listener;
    private SensorManager sensorManager;
    private Sensor sensor;
    private OnShakeListener onShakeListener;

    /**
     * 设置摇动事件监听器
     *
     * @param onShakeListener listener
     */
    public void setOnShakeListener(OnShakeListener onShakeListener) {
        this.onShakeListener = onShakeListener;
    }

    /**
     * Creating the listener once here means start and stop pass the same instance to the
     * SensorManager, which unregisterListener needs in order to remove it.
     */
    public ShakeSensorMonitor() {
        initSensorListener();
    }

    /**
     * 开始传感器监听
     *
     * @param context context
     *
     * @return 是否监听成功
     */
    public boolean start(Context context) {
        // The manager and sensor are cached across calls. Returns false without registering if
        // either the sensor service or an accelerometer is unavailable.
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        if (sensorManager == null) {
            return false;
        }

        if (sensor == null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

        if (sensor == null) {
            return false;
        }

        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
        return true;
    }


    /**
     * 停止传感器监听
     */
    public void stop() {
        if (sensorManager != null && listener != null) {
            sensorManager.unregisterListener(listener);
        }
    }

    private void initSensorListener() {
        listener = new SensorEventListener() {

            private ValueSmooth valueSmooth;
            // Stays false until one event has been seen, so the first change (measured from the
            // initial or stale last values) is neither smoothed nor reported.
            private boolean init;

            @Override
            public void onSensorChanged(SensorEvent event) {
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                float dx = x - lastX;
                float dy = y - lastY;
                float dz = z - lastZ;

                lastX = x;
                lastY = y;
                lastZ = z;
                // Example: previous (0, 0, 9.8) and current (3, 4, 9.8) give dx=3, dy=4, dz=0, so
                // value = sqrt(9+16) = 5.
                double value = Math.sqrt(dx * dx + dy * dy + dz * dz);
                if (valueSmooth == null) {
                    valueSmooth = new ValueSmooth();
                }
                if (init) {
                    valueSmooth.addValue(value);
                }
                // getSmoothedValue is reached only after addValue has run for this event, so the
                // window is never empty here.
                if (onShakeListener != null && init) {
                    onShakeListener.onShake(value, valueSmooth.getSmoothedValue());
                }
                init = true;
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
    }


    /**
     * 简易加权平滑算法(越新的值权重越大)
     */
    private static class ValueSmooth {

        /**
         * Window size; once the 21st value is added, the oldest is removed from the front.
         */
        private static final int MAX_VALUE_NUMBER = 20;
        private Deque<Double> valueList = new LinkedList<>();

        void addValue(double value) {
            valueList.add(value);
            if (valueList.size() > MAX_VALUE_NUMBER) {
                valueList.removeFirst();
            }
        }

        /**
         * Weights run from 1 for the oldest value up to n for the newest. Example: values 2, 4, 6
         * give (2·1 + 4·2 + 6·3) / (1+2+3) = 28/6 ≈ 4.67. An empty window would divide 0 by 0.
         */
        double getSmoothedValue() {
            double valueSum = 0;
            int weightSum = 0;
            int index = 1;
            for (double value : valueList) {
                valueSum += value * index;
                weightSum += index;
                index++;
            }
            return valueSum / weightSum;
        }
    }

}
