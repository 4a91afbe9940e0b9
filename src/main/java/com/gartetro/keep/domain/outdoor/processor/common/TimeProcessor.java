/*
 * Keeps the activity's running total duration in milliseconds, writes it to storage after each
 * point and copies it, with the start time, into that point's process data handler. The total
 * grows by the gap between consecutive points, but a gap is skipped when either point is marked
 * after-pause, so paused time is left out. Draft recovery restores start and total from the stored
 * activity so counting continues from there. Stopping adds the time since the last point.
 */
package com.gartetro.keep.domain.outdoor.processor.common;

import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;
import com.gartetro.keep.data.realm.outdoor.datasource.OutdoorRealmUtils;
import com.gartetro.keep.domain.outdoor.processor.AbstractPointProcessor;

public class TimeProcessor extends AbstractPointProcessor {
    private long startTimeInMillis;
    private long totalTimeInMillis;
    /**
     * Set by draft recovery so that the first point afterwards does not reset the restored total
     * to that point's time minus the start time.
     */
    private boolean isFromDraft;
    /**
     * The last point handled; its time is the base for the next gap and for the stop.
     */
    private LocationRawData preLocationData;

    @Override
    protected void doProcess(LocationRawData locationRawData) {
        updateTime(locationRawData);
        realmDataSource.updateTime(totalTimeInMillis);
        this.preLocationData = locationRawData;
    }

    @Override
    protected void doProcessNonNormal(LocationRawData locationRawData) {
        doProcess(locationRawData);
    }

    @Override
    protected void doRecoveryFromDraft(boolean isInTrain) {
        OutdoorActivity outdoorActivity = realmDataSource.getOutdoorActivity();
        if (outdoorActivity != null) {
            startTimeInMillis = OutdoorRealmUtils.convertToNormalTime(outdoorActivity.getStartTime());
            // The stored duration is multiplied by 1000, so a stored 95.5 becomes 95500 ms.
            totalTimeInMillis = (long) (outdoorActivity.getTotalDuration() * 1000.0F);
        } else {
            startTimeInMillis = System.currentTimeMillis();
            totalTimeInMillis = 0L;
        }
        isFromDraft = true;
    }

    @Override
    protected void doStopTrain(boolean isDropData, boolean isFromRunningAssistant, boolean isAutoStop, boolean isIntervalRunFinish) {
        // Adds the wall-clock time since the last point, unless that point came after a pause. For
        // example, a last point at 10000 and a stop at 12500 add 2500 ms.
        if (preLocationData != null && !preLocationData.isAfterPause()) {
            totalTimeInMillis += System.currentTimeMillis() - preLocationData.getTime();
            realmDataSource.updateTime(totalTimeInMillis);
        }
    }

    private void updateTime(LocationRawData locationRawData) {
        OutdoorActivity outdoorActivity = realmDataSource.getOutdoorActivity();
        if (outdoorActivity != null) {
            startTimeInMillis = OutdoorRealmUtils.convertToNormalTime(outdoorActivity.getStartTime());
        }

        // On the first point of a fresh activity the total is measured from the start, so a start
        // of 1000 and a point at 4000 give 3000. After recovery neither branch runs for the first
        // point, so the total stays as restored.
        if (preLocationData == null && !isFromDraft) {
            totalTimeInMillis = locationRawData.getTime() - startTimeInMillis;
        } else if (preLocationData != null && !preLocationData.isAfterPause() && !locationRawData.isAfterPause()) {
            totalTimeInMillis += locationRawData.getTime() - preLocationData.getTime();
        }

        locationRawData.getProcessDataHandler().setTotalTimeInMillis(totalTimeInMillis);
        locationRawData.getProcessDataHandler().setStartTimeInMillis(startTimeInMillis);
    }
}
