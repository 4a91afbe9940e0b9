/*
 * Creates synthetic transition location points around the pause and resume of a run. Real step
 * points, and every point passed to addLocationFilteredByStepOne, become the last known location
 * and cancel any pending fake point. onPauseRun and onResumeRun install a runnable and arm a
 * DelayRunnableUtils with the configured GEO point delay. When that runnable fires, it builds a
 * point from the last location via OutdoorUtils, flags it and posts it as a LocationChangeEvent.
 */
package com.gartetro.keep.domain.outdoor.provider.fake;

import com.gartetro.keep.data.event.outdoor.LocationChangeEvent;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.domain.outdoor.logger.FakePointLogger;
import com.gartetro.keep.domain.outdoor.utils.DelayRunnableUtils;
import com.gartetro.keep.domain.outdoor.utils.OutdoorUtils;

import de.greenrobot.event.EventBus;

/**
 * Description：自动创建过渡点
 */
public class FakePointProvider {
    private boolean isCycle;
    private long delayTimeForGEOPointInMillions;
    private LocationRawData lastLocationRawData;
    private final DelayRunnableUtils delayRunnableUtils;

    public FakePointProvider(OutdoorConfig outdoorConfig) {
        // Must run before the DelayRunnableUtils is built, because its delay is the value set
        // here; the runnable stays null until onPauseRun or onResumeRun supplies one.
        resetOutdoorConfig(outdoorConfig);
        delayRunnableUtils = new DelayRunnableUtils(null, delayTimeForGEOPointInMillions);
    }

    public void resetOutdoorConfig(OutdoorConfig outdoorConfig) {
        isCycle = outdoorConfig.isCycle();
        delayTimeForGEOPointInMillions = outdoorConfig.getDelayTimeForGEOPoint();
    }

    public void cancelSchedule() {
        delayRunnableUtils.cancel();
    }

    /**
     * 用作过渡点数据的源数据点
     */
    public void addLocationFilteredByStepOne(LocationRawData newLocationData) {
        recordLastLocation(newLocationData);
    }

    public void addLocationData(LocationRawData newLocationData) {
        // Fake and non-step points are ignored, so they neither replace the source point nor
        // cancel a pending fake point.
        if (newLocationData.isFake()) {
            return;
        }

        if (!newLocationData.isStepPoint()) {
            return;
        }

        recordLastLocation(newLocationData);
    }

    public void onPauseRun() {
        // Captured when the pause is scheduled, not when the point is created; if no location has
        // been recorded yet, it defaults to true.
        boolean isCurrentLocationStepPoint = (lastLocationRawData == null) || (lastLocationRawData.isStepPoint());
        // Pause points carry flag 21; resume points carry flag 28.
        delayRunnableUtils.setRunnable(() -> createFakePoint(21, true, isCurrentLocationStepPoint));
        delayRunnableUtils.record();
        FakePointLogger.logDelayTimerStartForPause();
    }

    public void onResumeRun() {
        // Resume points are marked as step points, except in cycling mode.
        delayRunnableUtils.setRunnable(() -> createFakePoint(28, true, !isCycle));
        delayRunnableUtils.record();
        FakePointLogger.logDelayTimerStartForResume();
    }

    private void createFakePoint(int type, boolean isAfterPause, boolean isStepPoint) {
        LocationRawData locationRawData = OutdoorUtils.createFakePoint(lastLocationRawData);
        locationRawData.setAfterPause(isAfterPause);
        locationRawData.addFlag(type);
        locationRawData.setStepPoint(isStepPoint);

        EventBus.getDefault().post(new LocationChangeEvent(locationRawData));

        FakePointLogger.logCreateFakePoint(type, isAfterPause, isStepPoint);
    }

    private void recordLastLocation(LocationRawData newLocationData) {
        lastLocationRawData = newLocationData;
        // Cancels any pending fake point, so one is created only when no new source point arrives
        // within the delay.
        delayRunnableUtils.cancel();

        FakePointLogger.logLocationChange();
    }
}
