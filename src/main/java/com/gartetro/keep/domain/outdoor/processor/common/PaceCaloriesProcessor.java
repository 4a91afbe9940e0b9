/*
 * Computes the current pace, the fastest and slowest pace and the accumulated calories for each
 * point, then stores them on the point, on its process-data handler and in the realm data source.
 * Pace is measured from a remembered earlier point. That is the last geo point when the current
 * point carries flag 40, which DistanceProcessor sets when the GPS distance beat the step
 * estimate; otherwise it is the last point of any kind. Calories accrue only over segments with a
 * positive pace. A point flagged after-pause clears both remembered points, so the next point gets
 * pace 0.
 */
package com.gartetro.keep.domain.outdoor.processor.common;

import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.data.preference.provider.UserInfoDataProvider;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;
import com.gartetro.keep.domain.outdoor.processor.AbstractPointProcessor;
import com.gartetro.keep.domain.outdoor.utils.CurrentPaceUtils;
import com.gartetro.keep.domain.outdoor.utils.OutdoorUtils;

public class PaceCaloriesProcessor extends AbstractPointProcessor {

    /**
     * Last positive pace; it is kept unchanged when a point yields pace 0 and is handed to the
     * handler on every point.
     */
    private long currentSmoothedPace;
    /**
     * Zero for both means no pace has been recorded yet.
     */
    private long fastestPace;
    private long slowestPace;
    private long currentPace;
    private float totalCaloriesInCal;
    private String activityType;

    private LocationRawData lastLocationSmoothed;
    private LocationRawData lastGeoLocationSmoothed;

    private final UserInfoDataProvider userInfoDataProvider;
    private final OutdoorConfig outdoorConfig;

    public PaceCaloriesProcessor(UserInfoDataProvider userInfoDataProvider, OutdoorConfig outdoorConfig) {
        activityType = outdoorConfig.getActivityType();
        this.userInfoDataProvider = userInfoDataProvider;
        this.outdoorConfig = outdoorConfig;
    }

    @Override
    protected void doProcess(LocationRawData locationRawData) {
        // No anchor yet, on the first point or right after a pause: pace is 0, so neither the
        // extremes nor the calories change.
        if (lastLocationSmoothed == null) {
            currentPace = 0L;
        } else if (lastGeoLocationSmoothed != null && locationRawData.getFlags().contains(40)) {
            //如果gps数据可以被认为是绝对信任的
            currentPace = CurrentPaceUtils.getCurrentPace(lastGeoLocationSmoothed, locationRawData, outdoorConfig);
        } else {
            // 默认使用最新的smooth点计算配速
            currentPace = CurrentPaceUtils.getCurrentPace(lastLocationSmoothed, locationRawData, outdoorConfig);
        }

        if (currentPace > 0) {
            updateFastestSlowestPace();
            calculateCalories(locationRawData);
            currentSmoothedPace = currentPace;
        }

        locationRawData.setPace(currentPace);
        locationRawData.getProcessDataHandler().setTotalCaloriesInCal((long) totalCaloriesInCal);
        locationRawData.getProcessDataHandler().setSmoothedPace(currentSmoothedPace);

        long calories = OutdoorUtils.getCaloriesFromCal(totalCaloriesInCal);
        realmDataSource.updatePaceCalories(calories, fastestPace, slowestPace);
        if (locationRawData.isAfterPause()) {
            lastLocationSmoothed = null;
            lastGeoLocationSmoothed = null;
        } else {
            // Anchors move only when a pace was produced, or when none is held, so after a
            // zero-pace point the next pace spans the longer interval.
            if (lastLocationSmoothed == null || currentPace != 0) {
                lastLocationSmoothed = locationRawData;
            }

            if (locationRawData.isGeoPoint() && (lastGeoLocationSmoothed == null || currentPace != 0)) {
                lastGeoLocationSmoothed = locationRawData;
            }
        }
    }

    @Override
    protected void doRecoveryFromDraft(boolean isInTrain) {
        OutdoorActivity activity = realmDataSource.getOutdoorActivity();
        if (activity != null) {
            // Stored calories are scaled by 1000 into the cal-based running total. The anchors are
            // not restored, so the first point after recovery gets pace 0.
            totalCaloriesInCal = activity.getTotalCalories() * 1000L;
            activityType = activity.getActivityType();
            fastestPace = activity.getMaxCurrentPace();
            slowestPace = activity.getMinCurrentPace();

        }
    }

    private void updateFastestSlowestPace() {
        if (fastestPace == 0) {
            //已经记录的最快配速，为0，代表最慢配速也为0
            //已够在第一次更新时统一进行设置
            fastestPace = currentPace;
            slowestPace = currentPace;
        } else {
            // A smaller pace value counts as faster: with fastest 300 and slowest 360, a pace of
            // 280 sets fastest to 280 and leaves slowest at 360.
            fastestPace = Math.min(fastestPace, currentPace);
            slowestPace = Math.max(slowestPace, currentPace);
        }
    }

    private void calculateCalories(LocationRawData locationRawData) {
        // Calories cover the segment from the any-point anchor, even when the pace came from the
        // geo anchor.
        float calories = OutdoorUtils.calculateCalories(activityType, lastLocationSmoothed, locationRawData, userInfoDataProvider, outdoorConfig);
        totalCaloriesInCal += calories;
    }

}
