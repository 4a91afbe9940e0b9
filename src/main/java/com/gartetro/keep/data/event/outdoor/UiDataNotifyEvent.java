/*
 * Packages the latest location sample, an optional point list, the outdoor config and an optional
 * route for the UI. Most figures are not stored here. They are read on demand from the processing
 * handler attached to the last location sample, so lastLocationRawData must be non-null for nearly
 * every getter. The config supplies the activity type checks and the save thresholds that isValid
 * compares against.
 */
package com.gartetro.keep.data.event.outdoor;

import androidx.annotation.Nullable;

import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.data.model.outdoor.OutdoorRoute;
import com.gartetro.keep.data.realm.outdoor.OutdoorPhase;
import com.gartetro.keep.data.realm.outdoor.datasource.OutdoorRealmUtils;

import java.util.List;

/**
 * Event which contains run data, posted to UI
 */
public class UiDataNotifyEvent {

    /**
     * Gives the distance directly and, through its handler, time, calories, pace, target and phase
     * data.
     */
    private LocationRawData lastLocationRawData;
    @Nullable
    private List<LocationRawData> geoPointDataList;
    private final OutdoorConfig outdoorConfig;
    private OutdoorRoute outdoorRoute;

    @Nullable
    public List<LocationRawData> getGeoPointDataList() {
        return geoPointDataList;
    }

    public LocationRawData getLastLocationRawData() {
        return lastLocationRawData;
    }

    public OutdoorRoute getOutdoorRoute() {
        return outdoorRoute;
    }

    /**
     * Delegates with a null route, for callers that have none.
     */
    public UiDataNotifyEvent(LocationRawData lastLocationRawData, @Nullable List<LocationRawData> geoPointDataList, OutdoorConfig outdoorConfig) {
        this(lastLocationRawData, geoPointDataList, outdoorConfig, null);
    }

    public UiDataNotifyEvent(LocationRawData lastLocationRawData, @Nullable List<LocationRawData> geoPointDataList,
                             OutdoorConfig outdoorConfig, OutdoorRoute outdoorRoute) {
        this.lastLocationRawData = lastLocationRawData;
        this.geoPointDataList = geoPointDataList;
        this.outdoorConfig = outdoorConfig;
        this.outdoorRoute = outdoorRoute;
    }

    /**
     * Both thresholds must be met. Distance is compared as is, while the duration limit is in
     * seconds and is scaled by 1000L, in long arithmetic, to compare with milliseconds. For
     * example, a 60-second limit needs at least 60000 ms.
     */
    public boolean isValid() {
        float totalDistance = lastLocationRawData.getCurrentTotalDistance();
        long totalDurationInMillisecond = getDataHandler().getTotalTimeInMillis();
        return totalDistance >= outdoorConfig.getSaveTotalDistanceLowerLimit()
                && totalDurationInMillisecond >= outdoorConfig.getSaveTotalDurationLowerLimit() * 1000L;
    }

    /**
     * Returns 0 when there is no last sample; otherwise converts the handler's start time in
     * milliseconds through OutdoorRealmUtils.
     */
    public long getRealmStartTime() {
        return lastLocationRawData == null ? 0 : OutdoorRealmUtils.convertToRealmTime(getDataHandler().getStartTimeInMillis());
    }

    /**
     * Integer division truncates, so 59999 ms gives 59 seconds.
     */
    public long getTotalTimeInSecond() {
        return getDataHandler().getTotalTimeInMillis() / 1000;
    }

    public float getTotalDistanceInMeter() {
        return lastLocationRawData.getCurrentTotalDistance();
    }

    public float getTotalDistanceInKm() {
        return lastLocationRawData.getCurrentTotalDistance() / 1000f;
    }


    /**
     * The handler reports calories in cal. Dividing by 1000 truncates, so 2999 cal reads as 2
     * kcal.
     */
    public long getTotalCaloriesInKiloCal() {
        return getDataHandler().getTotalCaloriesInCal() / 1000;
    }


    public long getPace() {
        return getDataHandler().getSmoothedPace();
    }

    /**
     * True when the list is non-empty and either the last sample or the second-to-last list
     * element follows a pause; a null list gives false. Example: with a list of size 3, element 1
     * being after a pause yields true.
     */
    public boolean isLastTwoPause() {
        return null != geoPointDataList ? (((geoPointDataList.size() > 0) && lastLocationRawData.isAfterPause()) ||
                (geoPointDataList.size() > 1 && geoPointDataList.get(geoPointDataList.size() - 2).isAfterPause())) : false;
    }

    public boolean isTargetFinished() {
        return getDataHandler().isFinishRunTarget();
    }

    public boolean isCycle() {
        return outdoorConfig.isCycle();
    }

    public boolean isRun() {
        return outdoorConfig.isRun();
    }

    public boolean isTreadmill() {
        return outdoorConfig.isTreadmill();
    }

    public boolean isIntervalRun() {
        return getDataHandler().isIntervalRun();
    }

    /**
     * This compares the counts for equality, so it also reports finished when both counts are
     * zero.
     */
    public boolean isIntervalRunFinished() {
        return getDataHandler().getFinishedPhaseCount() == getDataHandler().getTotalPhaseCount();
    }

    public int getTotalPhaseCount() {
        return getDataHandler().getTotalPhaseCount();
    }

    public int getFinishedPhaseCount() {
        return getDataHandler().getFinishedPhaseCount();
    }

    public String getWorkoutName() {
        return getDataHandler().getWorkoutName();
    }

    public OutdoorPhase getCurrentPhase() {
        return getDataHandler().getCurrentPhase();
    }

    public OutdoorPhase getNextPhase() {
        return getDataHandler().getNextPhase();
    }

    public OutdoorPhase getLastPhase() {
        return getDataHandler().getLastPhase();
    }

    /**
     * Every handler-based getter goes through here, so a null lastLocationRawData throws
     * NullPointerException.
     */
    private LocationRawData.ProcessDataHandler getDataHandler() {
        return lastLocationRawData.getProcessDataHandler();
    }
}
