/*
 * SensorEventListener whose two callbacks do nothing, so subclasses override only the callback
 * they need.
 */
package com.gartetro.keep.common.listeners;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class SimpleSensorEventListener implements SensorEventListener {

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
