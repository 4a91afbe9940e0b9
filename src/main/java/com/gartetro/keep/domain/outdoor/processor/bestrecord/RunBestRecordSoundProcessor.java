/*
 * Running variant of the best-record announcer, using the longest distance and duration stored in
 * run settings at construction. Each point runs the shared check and restarts the duration timer;
 * pausing or stopping cancels the timer, and resuming restarts it.
 */
package com.gartetro.keep.domain.outdoor.processor.bestrecord;

import com.gartetro.keep.data.event.outdoor.player.BreakRunLongestDistanceEvent;
import com.gartetro.keep.data.event.outdoor.player.BreakRunLongestDurationEvent;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.preference.SharedPreferenceProvider;
import com.gartetro.keep.data.preference.provider.RunSettingsDataProvider;

import de.greenrobot.event.EventBus;

public class RunBestRecordSoundProcessor extends BestRecordSoundProcessor {

    private final float lastLongestDistance;
    private final float lastLongestDuration;

    public RunBestRecordSoundProcessor(SharedPreferenceProvider sharedPreferenceProvider) {
        RunSettingsDataProvider runSettingsDataProvider = sharedPreferenceProvider.getRunSettingsDataProvider();
        lastLongestDistance = runSettingsDataProvider.getLongestDistance();
        lastLongestDuration = runSettingsDataProvider.getLongestDuration();
    }

    @Override
    protected boolean checkDistance(float totalDistance) {
        // Any positive stored best counts, but the distance record is held back in the last 100 m
        // before each whole kilometre. After truncation to int, 5950 m gives 950 and waits, while
        // 6050 m gives 50 and passes.
        return lastLongestDistance > 0 && (totalDistance > lastLongestDistance && (int) totalDistance % 1000 < 900);
    }

    @Override
    protected boolean checkDuration(long totalDuration) {
        // The stored duration is in seconds; integer division drops the fractional second, so
        // 600999 ms compares as 600.
        return lastLongestDuration > 0 && (totalDuration / 1000) > lastLongestDuration;
    }

    @Override
    protected void playBrokenBestDistanceRecordSound() {
        EventBus.getDefault().post(new BreakRunLongestDistanceEvent());
    }

    @Override
    protected void playBrokenBestDurationRecordSound() {
        EventBus.getDefault().post(new BreakRunLongestDurationEvent(lastLongestDuration));
    }

    @Override
    protected void doProcess(LocationRawData locationRawData) {
        long totalDuration = locationRawData.getProcessDataHandler().getTotalTimeInMillis();
        float totalDistance = locationRawData.getCurrentTotalDistance();
        handleBestRecordSound(totalDistance, totalDuration, locationRawData.getProcessDataHandler());
        // Restarting after each point cancels the previous tick, so the two-second ticks only fill
        // the gaps between points.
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
}
