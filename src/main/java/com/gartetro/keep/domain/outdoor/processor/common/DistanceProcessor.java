/*
 * Keeps the running total distance of an outdoor activity by combining GPS segment lengths with
 * step-based estimates from step points. Each doProcess call reloads the total from the stored
 * activity. It then either counts the distance implied by steps since the start, when the first
 * point is a step point, or adds the GPS segment through handleGeoPoint and then the step
 * contribution through handleStepPoint. setLocation then makes the point the predecessor for the
 * next call, so points must arrive in time order.
 */
package com.gartetro.keep.domain.outdoor.processor.common;

import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.data.preference.provider.UserInfoDataProvider;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;
import com.gartetro.keep.domain.outdoor.logger.StepDistanceProcessorLogger;
import com.gartetro.keep.domain.outdoor.processor.AbstractPointProcessor;
import com.gartetro.keep.domain.outdoor.utils.OutdoorUtils;

public class DistanceProcessor extends AbstractPointProcessor {

    /**
     * Reloaded from the stored activity at the start of every doProcess when one exists, so the
     * stored value is the base each point adds to.
     */
    private float totalDistance;
    private boolean isTreadmill;
    private final boolean isRelease;
    /**
     * Cleared by the first setLocation call or by recovering a stored activity; while it is set, a
     * step point gets the whole start-to-now step estimate.
     */
    private boolean isFirstPoint;

    /**
     * Last non-fake geo point since the latest after-pause point; it is null right after a pause,
     * so no GPS segment spans the pause.
     */
    private LocationRawData preGeoPointData;
    private LocationRawData preLocationData;

    private final UserInfoDataProvider dataProvider;
    private final OutdoorConfig outdoorConfig;

    public DistanceProcessor(boolean isRelease, UserInfoDataProvider dataProvider, OutdoorConfig outdoorConfig) {
        this.isRelease = isRelease;
        this.dataProvider = dataProvider;
        this.outdoorConfig = outdoorConfig;
        isFirstPoint = true;
        isTreadmill = outdoorConfig.isTreadmill();
    }

    @Override
    protected void doProcess(LocationRawData locationRawData) {
        OutdoorActivity activity = realmDataSource.getOutdoorActivity();
        if (activity != null) {
            totalDistance = activity.getTotalDistance();
        }
        if (isFirstPoint && locationRawData.isStepPoint()) {
            //如果第一个点跑道就是步频包，直接把这段的距离算进去
            long duration = locationRawData.getTime() - locationRawData.getProcessDataHandler().getStartTimeInMillis();
            totalDistance += OutdoorUtils.getDistanceByStep(locationRawData.getCurrentTotalSteps(), duration, dataProvider, isTreadmill);
        } else if (!locationRawData.isFirstResume()) {
            handleGeoPoint(locationRawData);
            //stepPoint新增距离一定发生在geoPoint之后
            handleStepPoint(locationRawData);
        }

        setLocation(locationRawData);
        locationRawData.setCurrentTotalDistance(totalDistance);
        realmDataSource.updateDistance(totalDistance);
        realmDataSource.updateRawDistance(totalDistance);
        StepDistanceProcessorLogger.logLocation(locationRawData);
    }

    @Override
    protected void doRecoveryFromDraft(boolean isInTrain) {
        OutdoorActivity activity = realmDataSource.getOutdoorActivity();
        if (activity != null) {
            totalDistance = activity.getTotalDistance();

            // Takes the largest of the stored total and the totals on the last geo point and the
            // last step point, so a stored total that lags behind its points is not used;
            // isFirstPoint is then cleared so the start-to-point step estimate is not added again.
            if (!activity.getGeoPoints().isEmpty()) {
                totalDistance = Math.max(totalDistance, activity.getGeoPoints().last().getCurrentTotalDistance());
            }
            if (!activity.getStepPoints().isEmpty()) {
                totalDistance = Math.max(totalDistance, activity.getStepPoints().last().getCurrentTotalDistance());
            }
            isFirstPoint = false;
        }
        StepDistanceProcessorLogger.logRecovery(totalDistance);
    }

    private void handleGeoPoint(LocationRawData locationRawData) {
        if (locationRawData.isGeoPoint()) {
            if (preGeoPointData != null && !preGeoPointData.isAfterPause()) {
                float distance = OutdoorUtils.getDistance(locationRawData, preGeoPointData);
                totalDistance += distance;
            }
        }
    }

    private void handleStepPoint(LocationRawData locationRawData) {
        if (preLocationData != null) {
            if (outdoorConfig.isCycle()) {
                locationRawData.setCurrentTotalDistance(preLocationData.getCurrentTotalDistance());
            } else {
                if (!locationRawData.isGeoPoint() || !preLocationData.isGeoPoint() || isRelease) {
                    //如果前后都有定位点，且不是release版本那么不在这里算距离
                    String msg = "";
                    if (locationRawData.isStepPoint()) {
                        // A step point adds the distance estimated from its step difference
                        // against the previous point.
                        float distanceByStep = OutdoorUtils.getDistanceByStep(locationRawData, preLocationData, dataProvider, isTreadmill);
                        totalDistance += distanceByStep;
                        msg += "Distance for step point, distanceByStep: " + distanceByStep;
                        msg += "\nstep diff: " + (locationRawData.getCurrentTotalSteps() - preLocationData.getCurrentTotalSteps());
                    } else if (locationRawData.isGeoPoint() && preLocationData.isStepPoint() && preGeoPointData != null) {
                        float distanceByGeo = OutdoorUtils.getDistance(locationRawData, preGeoPointData);
                        // Step-based estimate since the last geo point: the distance already
                        // accrued up to the previous step point, plus the steps taken since then,
                        // computed with the treadmill setting off.
                        float distanceByStep = (preLocationData.getCurrentTotalDistance() - preGeoPointData.getCurrentTotalDistance())
                                + OutdoorUtils.getDistanceByStep(locationRawData, preLocationData, dataProvider, false);

                        // The total is rebuilt from the last geo point rather than added to, so
                        // the GPS segment added in handleGeoPoint is replaced. Example: last geo
                        // total 1000, previous step total 1030, GPS distance 45 and a step
                        // estimate of 10 give 40 by steps, so the total becomes 1045 and flag 40
                        // is set.
                        totalDistance = preGeoPointData.getCurrentTotalDistance() + Math.max(distanceByGeo, distanceByStep);

                        if (distanceByGeo > distanceByStep) {
                            locationRawData.addFlag(40);
                        } else {
                            locationRawData.addFlag(41);
                        }
                        msg += "\nDistance for geo point";
                        msg += "\ndistanceByGeo: " + distanceByGeo;
                        msg += "\ndistanceByStep: " + distanceByStep;
                        msg += "\nstep diff: " + (locationRawData.getCurrentTotalSteps() - preGeoPointData.getCurrentTotalSteps());
                    }
                    if (!isRelease) {
                        StepDistanceProcessorLogger.logHandleLocation(msg);
                    }
                    locationRawData.setCurrentTotalDistance(totalDistance);
                    realmDataSource.updateDistance(totalDistance);
                    realmDataSource.updateRawDistance(totalDistance);
                }
            }
        }
    }

    private void setLocation(LocationRawData locationRawData) {
        preLocationData = locationRawData;
        // Fake geo points become preLocationData but never the GPS baseline.
        if (locationRawData.isGeoPoint() && !locationRawData.isFake()) {
            preGeoPointData = locationRawData;
        }
        // Checked after the geo assignment, so an after-pause geo point is not kept as the
        // baseline either.
        if (locationRawData.isAfterPause()) {
            preGeoPointData = null;
        }
        isFirstPoint = false;
    }

}
