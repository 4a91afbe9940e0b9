/*
 * Cycling variant of the best-record announcer, comparing against the longest distance and
 * duration read from cycling settings at construction. Each point stores its distance, runs the
 * shared check and restarts the duration timer; pausing or stopping cancels the timer, and
 * resuming starts it again. Both records are held back while the distance is just short of a
 * multiple of the report interval.
 */
package com.gartetro.keep.domain.outdoor.processor.bestrecord;

import com.gartetro.keep.data.event.outdoor.player.BreakCycleLongestDistanceEvent;
import com.gartetro.keep.data.event.outdoor.player.BreakCycleLongestDurationEvent;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.preference.SharedPreferenceProvider;
import com.gartetro.keep.data.preference.provider.CycleSettingsDataProvider;

import de.greenrobot.event.EventBus;

public class CycleBestRecordSoundProcessor extends BestRecordSoundProcessor {

    private final float lastLongestDistance;
    private final float lastLongestDuration;
    private final CycleSettingsDataProvider cycleSettingsDataProvider;

    /**
     * Latest point's distance, kept so that checkDuration, which receives only a duration, can
     * apply the report-interval check.
     */
    private float totalDistance;

    public CycleBestRecordSoundProcessor(SharedPreferenceProvider sharedPreferenceProvider) {
        this.cycleSettingsDataProvider = sharedPreferenceProvider.getCycleSettingsDataProvider();
        lastLongestDistance = cycleSettingsDataProvider.getLongestDistance();
        lastLongestDuration = cycleSettingsDataProvider.getLongestDuration();
    }

    @Override
    protected boolean checkDistance(float totalDistance) {
        // Only stored bests above 3000 count; the distance must exceed the best and must not sit
        // just before a report mark.
        return lastLongestDistance > 3000 && totalDistance > lastLongestDistance && !isHitReportLimit(totalDistance);
    }

    @Override
    protected boolean checkDuration(long totalDuration) {
        // The stored duration is in seconds, so the millisecond total is divided by 1000; only
        // bests above 600 s count.
        return lastLongestDuration > 600 && (totalDuration / 1000L) > lastLongestDuration && !isHitReportLimit(totalDistance);
    }

    @Override
    protected void playBrokenBestDistanceRecordSound() {
        EventBus.getDefault().post(new BreakCycleLongestDistanceEvent());
    }

    @Override
    protected void playBrokenBestDurationRecordSound() {
        EventBus.getDefault().post(new BreakCycleLongestDurationEvent(lastLongestDuration));
    }

    @Override
    protected void doProcess(LocationRawData locationRawData) {
        long totalDuration = locationRawData.getProcessDataHandler().getTotalTimeInMillis();
        totalDistance = locationRawData.getCurrentTotalDistance();
        handleBestRecordSound(totalDistance, totalDuration, locationRawData.getProcessDataHandler());
        startTimerForLongestDuration();
    }

    @Override
    protected void doStopTrain(boolean isLongPress, boolean isStopTrainFromFinishAssistant, boolean isAutoStop, boolean isEligibleForShortCal) {
        doPauseTrain();
    }

    @Override
    protected void doPauseTrain() {
        cancelSchedule();
    }

    @Override
    protected void doResumeTrain() {
        startTimerForLongestDuration();
    }

    /**
     * True when the distance lies less than 150 m before the next multiple of the report interval.
     * For example, with a 5 km interval limitInM is 5000; at 9900 m, hitTimes is 1 and delta is
     * 5000 - 4900 = 100, so the result is true. At 4900 m the distance does not exceed the limit,
     * so the result is false.
     */
    private boolean isHitReportLimit(float totalDistance) {
        int reportIntervalKm = cycleSettingsDataProvider.getReportIntervalKm();
        int limitInM = reportIntervalKm * 1000;

        boolean isHitReportLimit = false;
        if (totalDistance > limitInM) {
            int hitTimes = (int) (totalDistance / limitInM);
            float delta = limitInM - (totalDistance - hitTimes * limitInM);
            if (delta < 150) {
                isHitReportLimit = true;
            }
        }

        return isHitReportLimit;

    }
}
