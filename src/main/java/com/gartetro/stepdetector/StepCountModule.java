/*
 * Connects sensor collection, filtering and the step algorithm. Accelerometer readings go into
 * processData, and each filtered window comes back through onDataProcessed. Its points are then
 * fed to the native algorithm on one background thread. Timestamps are made up rather than taken
 * from sensor events: they start at the clock time of start() and advance one sampling interval
 * per point. start() must run before data is useful, and stop() tears down every stage.
 */
package com.gartetro.stepdetector;

import android.content.Context;

import com.gartetro.stepdetector.data.StepAlgorithmConfig;
import com.gartetro.stepdetector.listener.SensorDataListener;
import com.gartetro.stepdetector.listener.StepCallBackListener;
import com.gartetro.stepdetector.listener.StepDataProcessListener;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 功能： 装载对象，传递数据调用算法
 */


class StepCountModule implements SensorDataListener, StepDataProcessListener {

    private SensorDataCollectionModule sensorDataCollectionModule;
    private StepDataProcessModule stepDataProcessModule;
    private StepCoreAlgorithm stepCoreAlgorithm;

    private long samplingInterval;
    private long endTime;

    /**
     * 默认采样频率
     */
    private static final int DEFAULT_SAMPLING_RATE = 50;
    /**
     * 默认返回步数的时间间隔
     */
    private static final int DEFAULT_CALLBACK_TIME = 1000;
    private ExecutorService executorService;

    StepCountModule(Context context) {
        sensorDataCollectionModule = new SensorDataCollectionModule(context);
        stepCoreAlgorithm = new StepCoreAlgorithm();
        stepDataProcessModule = new StepDataProcessModule();
        executorService = Executors.newSingleThreadExecutor();
    }

    void start(StepAlgorithmConfig config, StepCallBackListener stepCallBackListener) {

        // A null config selects 50 Hz and a 1000 ms callback interval; otherwise both values come
        // from the config.
        int SamplingRate = (config == null) ? DEFAULT_SAMPLING_RATE : config.getSampleRate();
        sensorDataCollectionModule.registerSensor(SamplingRate);
        sensorDataCollectionModule.setSensorDataListener(this);

        long callBackTimeInterval = (config == null) ? DEFAULT_CALLBACK_TIME : config.getCallBackTimeInterval();
        // The interval is scaled by the rate, with at least one point. For example, 50 Hz and 1000 ms
        // give 50, and 1500 ms gives 75.
        stepDataProcessModule.setWindowSize(getWindowSize(SamplingRate, callBackTimeInterval));
        stepDataProcessModule.setStepDataProcessListener(this);

        stepCoreAlgorithm.setStepCallBackListener(stepCallBackListener);
        // This is whole milliseconds between samples: 50 Hz gives 20, and 30 Hz gives 33.
        samplingInterval = 1000 / SamplingRate;
        endTime = Calendar.getInstance().getTimeInMillis();
    }

    void stop() {
        sensorDataCollectionModule.unRegisterSensor();
        stepCoreAlgorithm.stop();
        stepDataProcessModule.stop();
        executorService.shutdown();
    }

    private int getWindowSize(int samplingRate, long callBackTimeInterval) {
        // The product is taken in long arithmetic, because the interval is a long, and then
        // divided: 30 Hz and 1500 ms give 45000 / 1000 = 45.
        return (int) Math.max(1L, samplingRate * callBackTimeInterval / 1000);
    }

    @Override
    public void onSensorData(double x, double y, double z) {
        stepDataProcessModule.processData(x, y, z);
    }

    @Override
    public void onDataProcessed(final double[] data) {
        // The single-thread executor keeps windows in arrival order and lets only one thread
        // update endTime.
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                for (double aData : data) {
                    // endTime advances before use, so with 20 ms spacing the first point is
                    // stamped 20 ms after start().
                    setEndTime(getEndTime() + samplingInterval);
                    stepCoreAlgorithm.handleInputPoint(aData, getEndTime());
                }
            }
        });

    }

    private long getEndTime() {
        return endTime;
    }

    private void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
