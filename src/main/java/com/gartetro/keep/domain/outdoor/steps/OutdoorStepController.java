/*
 * Counts steps from the G-sensor through StepDetectorManager and hands each count to listeners.
 * The constructor copies five tuning values into a StepAlgorithmConfig. startStepDetector starts
 * detection at most once until the next stop. Every callback sends the step count to the
 * registered IStepObserver objects and also posts an OutdoorStepsEvent. stopStepDetector stops the
 * sensor, clears the started flag and removes all observers, so observers must be added again
 * before a new start.
 */
package com.gartetro.keep.domain.outdoor.steps;

import android.content.Context;

import com.gartetro.keep.data.event.outdoor.OutdoorStepsEvent;
import com.gartetro.keep.data.model.outdoor.OutdoorConfigEntity;
import com.gartetro.stepdetector.StepDetectorManager;
import com.gartetro.stepdetector.data.StepAlgorithmConfig;
import com.gartetro.stepdetector.listener.StepCallBackListener;

import de.greenrobot.event.EventBus;

public class OutdoorStepController {

    private final StepObservable stepObservable;
    private final StepDetectorManager stepDetectorManager;
    private final StepAlgorithmConfig stepAlgorithmConfig;
    private final Context context;
    /**
     * Guards startStepDetector, so repeated calls do not register a second callback. Only
     * stopStepDetector resets it.
     */
    private boolean isStarted;

    public OutdoorStepController(Context context, OutdoorConfigEntity.OutdoorGSensorData gSensorData) {
        this.context = context;
        stepObservable = new StepObservable();
        stepDetectorManager = new StepDetectorManager();
        stepAlgorithmConfig = new StepAlgorithmConfig();
        initStepAlgorithmConfig(gSensorData);
    }

    /**
     * Accepts any number of observers, adding each one in the order given.
     */
    public void addStepObserver(final IStepObserver... observers) {
        for (IStepObserver observer : observers) {
            addObserver(observer);
        }
    }

    public void startStepDetector() {
        if (!isStarted) {
            isStarted = true;
            stepDetectorManager.startStepDetector(context, stepAlgorithmConfig,
                    new StepCallBackListener() {
                        @Override
                        public void callBack(int stepCount) {
                            // Observers are notified before the EventBus event is posted, both
                            // with the same count.
                            stepObservable.notifyObservers(stepCount);
                            EventBus.getDefault().post(new OutdoorStepsEvent(stepCount));
                        }
                    });
        }
    }

    /**
     * 停止sensor 和解注册注册回调
     */
    public void stopStepDetector() {
        stepDetectorManager.stopStepDetector();
        isStarted = false;
        // Observers are dropped on stop, so a later start reports counts to no observer until they
        // are added again.
        stepObservable.deleteObservers();
    }

    private void addObserver(final IStepObserver observer) {
        stepObservable.addObserver(observer);
    }

    private void initStepAlgorithmConfig(OutdoorConfigEntity.OutdoorGSensorData gSensorData) {
        stepAlgorithmConfig.setSampleRate(gSensorData.getSampleRate());
        stepAlgorithmConfig.setCallBackTimeInterval(gSensorData.getCallBackTimeInterval());
        stepAlgorithmConfig.setThresholdPeakParameter(gSensorData.getThresholdPeakParameter());
        stepAlgorithmConfig.setThresholdValleyParameter(gSensorData.getThresholdValleyParameter());
        // Sample rate, callback interval and the peak, valley and time thresholds are copied once.
        // Later changes to gSensorData are not picked up.
        stepAlgorithmConfig.setThresholdTimeParameter(gSensorData.getThresholdTimeParameter());
    }

}
