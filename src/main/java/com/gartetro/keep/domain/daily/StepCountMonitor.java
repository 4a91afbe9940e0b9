/*
 * Reads the platform step-counter sensor once and passes the value to a callback. When no
 * SensorManager or step counter exists, failed runs right away. Otherwise success runs on the
 * first sensor event and the listener then unregisters. There is no timeout, so neither callback
 * runs if the sensor never reports.
 */
package com.gartetro.keep.domain.daily;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import androidx.annotation.NonNull;

public class StepCountMonitor {

    public interface StepCallback {
        void success(int totalStep);

        void failed();
    }

    /**
     * The step-counter sensor type exists only from API level 19.
     */
    @TargetApi(19)
    public void start(@NonNull final StepCallback stepCallback, Context context) {
        final SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            stepCallback.failed();
            return;
        }
        Sensor detectStep = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (detectStep == null) {
            stepCallback.failed();
            return;
        }

        // 只取一次读数，拿到后立即注销
        sensorManager.registerListener(new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // The sensor reports a float, and the cast drops any fraction.
                int totalStep = ((int) event.values[0]);
                stepCallback.success(totalStep);
                sensorManager.unregisterListener(this);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        }, detectStep, SensorManager.SENSOR_DELAY_UI);
    }
}
