/*
 * Posts timestamp-only "step point" locations on the EventBus for outdoor training. One
 * DelayRunnableUtils, rebuilt on each config reset, runs postStepPoint after the configured delay.
 * Every accepted real location and every posted step point calls its record(). startOrResumeTrain
 * posts the first point at once, and stopTrain cancels the helper.
 */
package com.gartetro.keep.domain.outdoor.provider.step;

import android.content.Context;

import com.gartetro.keep.data.event.outdoor.LocationChangeEvent;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.domain.outdoor.logger.StepPointLogger;
import com.gartetro.keep.domain.outdoor.processor.stepfrequency.StepFrequencyUtils;
import com.gartetro.keep.domain.outdoor.utils.DelayRunnableUtils;
import com.gartetro.keep.domain.outdoor.utils.RecordReplayUtils;

import de.greenrobot.event.EventBus;

public class StepPointProvider {
    private Context context;

    private DelayRunnableUtils delayRunnableUtils;
    /**
     * Set only in resetOutdoorConfig. When false, both postStepPoint and
     * addLocationFilteredByStepOne return without doing anything.
     */
    private boolean enabled;

    public StepPointProvider(Context context, OutdoorConfig outdoorConfig) {
        this.context = context;
        resetOutdoorConfig(outdoorConfig);
    }

    public void resetOutdoorConfig(OutdoorConfig outdoorConfig) {
        // Cycling, or a device without G-sensor support, turns step points off entirely.
        enabled = StepFrequencyUtils.isGSensorSupported(context) && !outdoorConfig.isCycle();
        // In treadmill mode the treadmill heartbeat interval is the delay, instead of the
        // step-point delay.
        long delayTime = outdoorConfig.isTreadmill() ?
                outdoorConfig.getTreadmillHeartbeatInMills() :
                outdoorConfig.getDelayTimeForStepPointInMillis();
        delayRunnableUtils = new DelayRunnableUtils(new Runnable() {
            @Override
            public void run() {
                postStepPoint();
            }
        }, delayTime);
    }

    public void startOrResumeTrain() {
        // Posts one point right away rather than waiting for the first delay to pass.
        postStepPoint();
        StepPointLogger.logStartSchedule();
    }

    public void stopTrain() {
        delayRunnableUtils.cancel();
        StepPointLogger.logCancelSchedule();
    }

    public void addLocationFilteredByStepOne(LocationRawData newLocationData) {
        // Fake points and step points are ignored here, so only real locations call record().
        if (!enabled || newLocationData.isFake() || newLocationData.isStepPoint()) {
            return;
        }
        delayRunnableUtils.record();
        StepPointLogger.logLocationChange();
    }

    final void postStepPoint() {
        // Nothing is posted while a recording is being replayed.
        if (RecordReplayUtils.getInstance().isPlaying() ||
                !enabled) {
            return;
        }

        // The point carries only the current wall-clock time, flagged as a step point.
        LocationRawData stepLocationRawData = new LocationRawData(System.currentTimeMillis());
        stepLocationRawData.setStepPoint(true);
        EventBus.getDefault().post(new LocationChangeEvent(stepLocationRawData));
        // Runs after the post, so the same helper sees both the real locations and the posted
        // points.
        delayRunnableUtils.record();
        StepPointLogger.logStepPoint();
    }


}
