/*
 * Finalizes an outdoor activity record when a workout stops, and rescales a finished record when
 * the user corrects its distance. On stop, handleOutdoorStop either deletes the record or runs a
 * fixed sequence against the data source: finish time, step frequency, pace and speed, pressure
 * flags and altitude totals. It then stores the stride coefficient, appends synthetic location
 * points and adds classification flags. Calibration computes the ratio between the corrected and
 * the recorded distance and saves a new stride coefficient to the user profile. Inside one
 * asynchronous Realm transaction it then rescales the step points and rebuilds the kilometre and
 * special-distance markers. All state lives in the record, the data source and the preferences;
 * the class holds only constants.
 */
package com.gartetro.keep.domain.outdoor.utils;

import android.content.Context;
import android.util.Log;

import com.gartetro.keep.common.listeners.OnCompleteListener;
import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.common.utils.NumberUtils;
import com.gartetro.keep.common.utils.RR;
import com.gartetro.keep.data.model.outdoor.AltitudePressureData;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.data.model.outdoor.OutdoorConfigEntity;
import com.gartetro.keep.data.model.outdoor.OutdoorRecordForUI;
import com.gartetro.keep.data.model.outdoor.SpecialDistanceInfo;
import com.gartetro.keep.data.preference.SharedPreferenceProvider;
import com.gartetro.keep.data.preference.provider.UserInfoDataProvider;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;
import com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint;
import com.gartetro.keep.data.realm.outdoor.datasource.OutdoorRealmDataSource;
import com.gartetro.keep.data.realm.outdoor.datasource.OutdoorRealmUtils;
import com.gartetro.keep.domain.R;
import com.gartetro.keep.domain.outdoor.processor.altitude.AltitudeUtils;
import com.gartetro.keep.domain.outdoor.processor.altitude.DistanceCalculator;
import com.gartetro.keep.domain.outdoor.processor.stepfrequency.StepFrequencyUtils;
import com.gartetro.keep.domain.outdoor.processor.target.RunningTargetHelper;
import com.gartetro.keep.domain.outdoor.provider.autopause.run.AutoPauseUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class OutdoorActivityEndUtils {
    /**
     * Lower and upper bounds for the stride coefficient derived during calibration;
     * handleCalibrateDistance applies them differently to the user profile and to the record.
     */
    private static final float MIN_STRIDE_COEFFICIENT = 0.2f;
    private static final float MAX_STRIDE_COEFFICIENT = 0.8f;
    /**
     * Metres between kilometre markers; calibrated step point distances are divided by it to get
     * the current kilometre number.
     */
    private static final int OUTDOOR_CROSS_DISTANCE_MARK = 1000;
    /**
     * 30 * 60 * 1000 = 1,800,000, thirty minutes in milliseconds, the threshold for the abnormal
     * pace flags.
     */
    private static final int AVERAGE_PACE_MAX_VALUE = 30 * 60 * 1000;

    /**
     * Shorthand for a stop that is neither automatic nor discarding the record's data.
     */
    public static void handleOutdoorStop(Context context, SharedPreferenceProvider sharedPreferenceProvider,
                                         OutdoorRealmDataSource realmDataSource) {
        handleOutdoorStop(context, sharedPreferenceProvider, realmDataSource, false, false);
    }

    /**
     * Any exception from the steps below is logged and swallowed, so a failure part way through
     * leaves the record partly processed. The target helper reset after the try runs after normal
     * completion or a caught exception, but not after the early return that drops the data.
     */
    public static void handleOutdoorStop(Context context, SharedPreferenceProvider sharedPreferenceProvider,
                                         OutdoorRealmDataSource realmDataSource, boolean autoStop, boolean isDropData) {
        try {
            OutdoorActivity outdoorActivity = realmDataSource.getOutdoorActivity();
            OutdoorConfig outdoorConfig = sharedPreferenceProvider.getOutdoorConfigProvider()
                    .getConfigByType(outdoorActivity.getActivityType(), outdoorActivity.getSubtype());

            //需要丢弃数据时直接删除记录
            if (realmDataSource.isOutdoorActivityValid() && isDropData) {
                realmDataSource.deleteRecord(outdoorActivity);
                return;
            }
            // handleRealm, which appends synthetic location points and the classification flags,
            // runs last, after the summary values have been written by the earlier steps.
            handleTime(outdoorActivity, realmDataSource, autoStop);
            handleStepFrequency(context, outdoorActivity, realmDataSource, outdoorConfig);
            // A rate of 1 leaves step point speeds unscaled, and false selects the synchronous
            // update through the data source's current record.
            handleAveragePaceAndSpeed(realmDataSource, outdoorActivity, 1f, false);
            handlePressureFlags(context, outdoorActivity, realmDataSource);
            handleAltitude(context, outdoorActivity, realmDataSource, outdoorConfig);
            handleRealm(context, outdoorActivity, sharedPreferenceProvider, realmDataSource, autoStop);
        } catch (Exception e) {
            Log.e("OutdoorActivityEndUtils", "handleOutdoorStop failed", e);
        }
        RunningTargetHelper.getInstance().reset();
    }

    /**
     * If the corrected distance, truncated to int, equals the pivot derived from the current total
     * distance, nothing is changed but the listener is still notified. Otherwise the stride
     * coefficient is saved at once and the record edits happen asynchronously, with the listener
     * called from the transaction's completion callback.
     */
    public static void handleCalibrateDistance(final OutdoorRealmDataSource realmDataSource,
                                               final OutdoorActivity outdoorActivity, final float calibrateTotalDistance,
                                               final UserInfoDataProvider userInfoProvider,
                                               final OnCompleteListener onCompleteListener) {
        if ((int) calibrateTotalDistance == OutdoorUtils.getCalibratePivotDistance(outdoorActivity.getTotalDistance())) {
            if (onCompleteListener != null) {
                onCompleteListener.onComplete();
            }
            return;
        }

        // Ratio applied to every step point: e.g. recorded 4800 m and corrected 5000 m give
        // 1.0417, so distances and speeds are multiplied by it and paces divided by it.
        final float calibrateRate = calibrateTotalDistance / outdoorActivity.getTotalDistance();
        // Stride length over body height: 5000 m over 6000 steps at height 170 gives 5000 / (6000
        // * 1.7) ≈ 0.49, kept as is by both bounds; 0.1 becomes 0.2, and 0.9 stays 0.9 here.
        final float maxCoefficient = Math.max(calibrateTotalDistance /
                (outdoorActivity.getTotalSteps() * OutdoorUtils.getHeight(userInfoProvider) / 100), MIN_STRIDE_COEFFICIENT);
        // Caps the value from above, so the 0.9 example becomes 0.8 while 0.49 stays 0.49.
        final float minCoefficient = Math.min(maxCoefficient, MAX_STRIDE_COEFFICIENT);
        // The profile receives the value with only the lower bound applied; the record below
        // receives the value with both bounds.
        userInfoProvider.setStrideCoefficient(maxCoefficient);
        userInfoProvider.saveData();

        realmDataSource.executeTransactionAsync(realm -> {
            // The transaction edits the last OutdoorActivity found in its own Realm instance, not
            // the object passed in; with no records it does nothing.
            RealmResults<OutdoorActivity> outdoorActivityList = realm.where(OutdoorActivity.class).findAll();
            if (CollectionUtils.isEmpty(outdoorActivityList)) {
                return;
            }

            OutdoorActivity lastOutdoorActivity = outdoorActivityList.last();
            if (lastOutdoorActivity == null) {
                return;
            }

            lastOutdoorActivity.setStrideCoefficient(minCoefficient);
            lastOutdoorActivity.setTotalDistance(calibrateTotalDistance);
            handleCalibrateFlag(realmDataSource, realm, lastOutdoorActivity, calibrateTotalDistance);
            // Runs before handleStepPoints: the step speeds are still unscaled here and are
            // multiplied by the rate once, whereas after handleStepPoints they would already carry
            // the rate.
            handleAveragePaceAndSpeed(realmDataSource, lastOutdoorActivity, calibrateRate, true);
            handleStepPoints(realm, lastOutdoorActivity, calibrateRate);
            // Runs last, so calories and pace extremes come from the already rescaled step points.
            handlePaceAndCalories(lastOutdoorActivity, userInfoProvider);
        }, () -> {
            if (onCompleteListener != null) {
                onCompleteListener.onComplete();
            }
        });
    }

    /**
     * A finish time is stamped only for a manual stop and only when none is set yet (finish time
     * 0).
     */
    private static void handleTime(OutdoorActivity outdoorActivity, OutdoorRealmDataSource realmDataSource,
                                   boolean autoStop) {
        if (autoStop || outdoorActivity.getFinishTime() != 0L) {
            return;
        }
        realmDataSource.setCurrentTimeAsFinishTime();
    }

    private static void handleStepFrequency(Context context, OutdoorActivity outdoorActivity,
                                            OutdoorRealmDataSource realmDataSource, OutdoorConfig outdoorConfig) {
        // Nothing happens without step frequency entries or when the record is no longer valid.
        List<OutdoorStepFrequency> stepFrequencyList = outdoorActivity.getStepFrequencies();
        if (CollectionUtils.isEmpty(stepFrequencyList) || !realmDataSource.isOutdoorActivityValid()) {
            return;
        }

        // The last frequency entry's G-sensor count is used as the cumulative step total for the
        // whole activity.
        OutdoorStepFrequency outdoorStepFrequency = stepFrequencyList.get(stepFrequencyList.size() - 1);
        int totalStep = (int) outdoorStepFrequency.getGSensorSteps();
        long totalTime = (long) outdoorActivity.getTotalDuration();
        // Total duration is in seconds (it is multiplied by 1000 to get milliseconds elsewhere in
        // this class), so 3000 steps in 1200 s give 150 steps per minute; a zero duration yields
        // Infinity, or NaN with zero steps, because the division is in double.
        float averageFrequency = (float) (totalStep * 60.0 / totalTime);
        realmDataSource.updateAverageStepFrequency(averageFrequency);
        realmDataSource.updateTotalStep(totalStep);
        realmDataSource.setPauseForLastOutdoorStepFrequency(outdoorStepFrequency);
        addGSensorStepFrequencyFlag(context, outdoorConfig, outdoorActivity, realmDataSource);
    }

    private static void handleAveragePaceAndSpeed(OutdoorRealmDataSource realmDataSource,
                                                  OutdoorActivity outdoorActivity, float calibrateRate,
                                                  boolean isCalibrate) {
        // Maximum speed is taken over all geo and step points; geo point speeds are never scaled,
        // step point speeds are multiplied by the calibration rate.
        int averagePace = OutdoorRealmUtils.getAveragePace(outdoorActivity);
        float maxSpeed = 0f;
        for (OutdoorGEOPoint geoPoint : outdoorActivity.getGeoPoints()) {
            maxSpeed = Math.max(geoPoint.getSpeed(), maxSpeed);
        }
        for (OutdoorStepPoint stepPoint : outdoorActivity.getStepPoints()) {
            maxSpeed = Math.max(stepPoint.getSpeed() * calibrateRate, maxSpeed);
        }

        // The asynchronous variant receives the record explicitly because calibration works on the
        // record read inside its own transaction.
        if (isCalibrate) {
            realmDataSource.updatePaceAndSpeedAsync(outdoorActivity, averagePace, maxSpeed);
        } else {
            realmDataSource.updatePaceAndSpeed(averagePace, maxSpeed);
        }
    }

    private static void handleAltitude(Context context, OutdoorActivity outdoorActivity,
                                       OutdoorRealmDataSource realmDataSource, OutdoorConfig outdoorConfig) {
        final List<AltitudePressureData> altitudePressureDataList = new ArrayList<>();
        // With a pressure sensor, altitudes are derived from pressure readings; without one, the
        // GPS altitude of each geo point with process label 0 is used, with pressure set to 0.
        if (AltitudeUtils.isPressureSupported(context)) {
            final OutdoorRecordForUI outdoorRecordForUI = new OutdoorRecordForUI(outdoorActivity);
            altitudePressureDataList.addAll(getAltitudeByPressureDataList(outdoorRecordForUI));
        } else {
            for (OutdoorGEOPoint geoPoint : outdoorActivity.getGeoPoints()) {
                if (geoPoint.getProcessLabel() == 0) {
                    altitudePressureDataList.add(new AltitudePressureData(
                            OutdoorRealmUtils.convertToNormalTime(geoPoint.getTimestamp()),
                            geoPoint.getCurrentTotalDistance(), 0f, geoPoint.getAltitude()));
                }
            }
        }

        // The list is sorted with ReverseComparator before the calculator and the highest-altitude
        // helper read it; the climb threshold comes from the activity type's configuration.
        Collections.sort(altitudePressureDataList, new AltitudePressureData.ReverseComparator());
        final DistanceCalculator calculator = new DistanceCalculator(altitudePressureDataList,
                outdoorConfig.getAltitudeDiffThreshold());
        realmDataSource.updateAltitudeInfo(calculator.getAccumulativeUpliftedHeight(),
                calculator.getAccumulativeClimbingDistance(), calculator.getAccumulativeDownhillDistance(),
                (float) AltitudeUtils.calculateHighestAltitude(altitudePressureDataList));
    }

    private static void handlePressureFlags(Context context, OutdoorActivity outdoorActivity,
                                            OutdoorRealmDataSource realmDataSource) {
        // A non-zero baseline altitude on the record counts as a fetched elevation.
        boolean isElevationFetched = !NumberUtils.isDoubleZero(outdoorActivity.getBaselineAltitude());
        boolean isPressureReceived = false;
        // Only geo points with process label 0 are scanned, and step points are checked only when
        // none of those had a reading; the first non-zero pressure ends the scan.
        for (OutdoorGEOPoint geoPoint : outdoorActivity.getGeoPoints()) {
            if (geoPoint.getProcessLabel() != 0) {
                continue;
            }
            if (!NumberUtils.isDoubleZero(geoPoint.getPressure())) {
                isPressureReceived = true;
                break;
            }
        }

        if (!isPressureReceived) {
            for (OutdoorStepPoint stepPoint : outdoorActivity.getStepPoints()) {
                if (!NumberUtils.isDoubleZero(stepPoint.getPressure())) {
                    isPressureReceived = true;
                    break;
                }
            }
        }

        // Exactly one of 420, 421 or 422 is added; 4293 or 4294 is added as well only when a
        // pressure sensor exists.
        final boolean isPressureSupported = AltitudeUtils.isPressureSupported(context);
        if (!isPressureSupported) {
            realmDataSource.addActivityFlag(420);
        } else if (isPressureReceived) {
            realmDataSource.addActivityFlag(421);
        } else {
            realmDataSource.addActivityFlag(422);
        }

        if (isPressureSupported) {
            realmDataSource.addActivityFlag(isElevationFetched ? 4293 : 4294);
        }
    }

    private static void handleRealm(Context context, OutdoorActivity outdoorActivity,
                                    SharedPreferenceProvider sharedPreferenceProvider,
                                    OutdoorRealmDataSource realmDataSource, boolean autoStop) {
        // An invalid record gets neither the stride coefficient, nor synthetic points, nor these
        // flags.
        if (!realmDataSource.isOutdoorActivityValid()) {
            return;
        }

        realmDataSource.updateStrideCoefficient(sharedPreferenceProvider.getUserInfoDataProvider().getStrideCoefficient());

        //获取并设置GPS点compute的信息
        LocationRawData placeHolderPoint = null;
        LocationRawData geoPoint = null;

        final long startTimeMillis = OutdoorRealmUtils.convertToNormalTime(outdoorActivity.getStartTime());
        final RealmList<OutdoorGEOPoint> geoPointList = outdoorActivity.getGeoPoints();
        if (!geoPointList.isEmpty()) {
            final OutdoorGEOPoint outdoorGEOPoint = geoPointList.last();
            final long rawTime = OutdoorRealmUtils.convertToNormalTime(outdoorGEOPoint.getTimestamp(), startTimeMillis);
            placeHolderPoint = outdoorGEOPoint.createLocationRawData(rawTime);
            geoPoint = placeHolderPoint;
        }
        final RealmList<OutdoorStepPoint> stepPointList = outdoorActivity.getStepPoints();
        if (!stepPointList.isEmpty()) {
            final OutdoorStepPoint stepPoint = stepPointList.last();
            final long rawTime = OutdoorRealmUtils.convertToNormalTime(stepPoint.getTimestamp(), startTimeMillis);
            // On equal timestamps the geo point is kept as the placeholder.
            if (placeHolderPoint == null || placeHolderPoint.getTime() < rawTime) {
                placeHolderPoint = stepPoint.createLocationRawData(rawTime);
            }
        }

        // The start time is set on the placeholder's data handler, which the synthetic points
        // below are given.
        if (placeHolderPoint != null) {
            placeHolderPoint.getProcessDataHandler().setStartTimeInMillis(startTimeMillis);
        }

        //构建假点
        fakeGeoPointsIfNecessary(outdoorActivity, realmDataSource, placeHolderPoint, geoPoint);
        fakeEndPoint(outdoorActivity, realmDataSource, autoStop, placeHolderPoint, geoPoint);
        //标记逻辑
        addStepPointFlag(outdoorActivity, realmDataSource);
        addAutoPauseFlag(context, outdoorActivity, sharedPreferenceProvider, realmDataSource);
        addAbnormalDataFlag(outdoorActivity, realmDataSource);
        addLocationTypeFlag(outdoorActivity, realmDataSource);
    }

    private static void addGSensorStepFrequencyFlag(Context context, OutdoorConfig outdoorConfig,
                                                    OutdoorActivity outdoorActivity, OutdoorRealmDataSource realmDataSource) {
        // Without a last good point no step frequency flag is added at all, not even the
        // missing-sensor flag.
        final LocationRawData startLocation = OutdoorUtils.getLastGoodPoint(outdoorActivity);
        final int steps = outdoorActivity.getTotalSteps();
        if (startLocation != null) {
            if (!StepFrequencyUtils.isGSensorSupported(context)) {
                realmDataSource.addActivityFlag(410);
                return;
            }

            final float rawDistance = startLocation.getCurrentTotalDistance();
            // The check uses the raw distance at the last good point against the record's step
            // count: 411 when valid, 4129 when the steps are too many for that distance, 4121
            // otherwise.
            final boolean isGSensorValid = StepFrequencyUtils.checkDataValid(outdoorConfig, rawDistance, steps);
            if (isGSensorValid) {
                realmDataSource.addActivityFlag(411);
            } else if (StepFrequencyUtils.isOverlargeSteps(outdoorConfig, rawDistance, steps)) {
                realmDataSource.addActivityFlag(4129);
            } else {
                realmDataSource.addActivityFlag(4121);
            }
            //跑步机数据标注
            if (outdoorConfig.isTreadmill()) {
                // An average cadence inside the treadmill limits adds no extra flag; only values
                // below the lower limit (4141) or above the upper limit (4149) are flagged.
                if (outdoorActivity.getAverageStepFrequency() < outdoorConfig.getTreadmillStepFrequencyLowerLimit()) {
                    realmDataSource.addActivityFlag(4141);
                } else if (outdoorActivity.getAverageStepFrequency() > outdoorConfig.getTreadmillStepFrequencyUpperLimit()) {
                    realmDataSource.addActivityFlag(4149);
                }
            }
        }
    }

    private static List<AltitudePressureData> getAltitudeByPressureDataList(OutdoorRecordForUI outdoorRecordForUI) {
        // The baseline is built from at most the first three locations with location type 0 or 1
        // and a non-zero pressure.
        final List<LocationRawData> beginLocationDataList = StreamSupport.stream(outdoorRecordForUI.getLocationDataList())
                .filter(locationData -> locationData.getLocationType() <= 1)
                .filter(locationData -> !NumberUtils.isDoubleZero(locationData.getPressure()))
                .limit(3)
                .collect(Collectors.toList());
        final List<AltitudePressureData> altitudePressureDataList;
        // With no such location the result is empty, so the altitude totals are computed from an
        // empty list.
        if (CollectionUtils.isEmpty(beginLocationDataList)) {
            altitudePressureDataList = Collections.emptyList();
        } else {
            final long startTimeMillis = outdoorRecordForUI.getDataHandler().getStartTimeInMillis();
            // Every location whose pressure is neither NaN nor zero becomes an entry, with time
            // relative to the record's start and altitude 0 until fillAltitudePressureData sets
            // it.
            altitudePressureDataList = StreamSupport.stream(outdoorRecordForUI.getLocationDataList())
                    .filter(
                            location -> !Double.isNaN(location.getPressure()) && !NumberUtils.isDoubleZero(location.getPressure()))
                    .map(data -> new AltitudePressureData(
                            data.getTime() - startTimeMillis,
                            data.getCurrentTotalDistance(),
                            data.getPressure(),
                            0.0d)
                    )
                    .collect(Collectors.toList());
            float baselineAltitude = outdoorRecordForUI.getBaselineAltitude();
            if (NumberUtils.isDoubleZero(baselineAltitude)) {
                // Falls back to the mean GPS altitude of the baseline locations; getAsDouble
                // cannot fail here because the list is non-empty in this branch.
                baselineAltitude = (float) StreamSupport.stream(beginLocationDataList)
                        .mapToDouble(LocationRawData::getAltitude)
                        .average().getAsDouble();
            }
            // Mean pressure of the same baseline locations, e.g. 1012.0, 1012.4 and 1012.2 average
            // to 1012.2.
            final float baselinePressure = (float) StreamSupport.stream(beginLocationDataList)
                    .mapToDouble(LocationRawData::getPressure)
                    .average().getAsDouble();
            AltitudeUtils.fillAltitudePressureData(altitudePressureDataList, baselineAltitude, baselinePressure);
        }
        return altitudePressureDataList;
    }

    /**
     * GEO点为空时构建起点和终点两个假点，只有一个GEO点时补一个终点假点，并在记录中加上400标签。
     */
    private static void fakeGeoPointsIfNecessary(OutdoorActivity outdoorActivity, OutdoorRealmDataSource realmDataSource,
                                                 LocationRawData placeHolderPoint, LocationRawData geoPoint) {
        if (outdoorActivity.getGeoPoints().isEmpty()) {
            final long startTime = OutdoorRealmUtils.convertToNormalTime(outdoorActivity.getStartTime());
            // Total duration is in seconds, so it is multiplied by 1000 to match the millisecond
            // start time.
            final long totalTime = ((long) outdoorActivity.getTotalDuration()) * 1000L;
            final LocationRawData firstPoint = OutdoorUtils.createTianAnMenGeoPoint();
            firstPoint.setTime(startTime);
            firstPoint.addFlag(25);
            final LocationRawData lastPoint = OutdoorUtils.createTianAnMenGeoPoint();
            initLastPoint(lastPoint, outdoorActivity, 25,
                    placeHolderPoint);

            //GPS点已经解析过，复制compute结果
            if (placeHolderPoint != null) {
                // With no geo points, the placeholder can only come from the last step point; both
                // synthetic points are given its data handler.
                firstPoint.setProcessDataHandler(placeHolderPoint.getProcessDataHandler());
                //gps点未解析，直接赋值已计算的信息
            } else {
                firstPoint.getProcessDataHandler().setStartTimeInMillis(startTime);
                firstPoint.getProcessDataHandler().setTotalTimeInMillis(totalTime);
                lastPoint.getProcessDataHandler().setStartTimeInMillis(startTime);
                lastPoint.getProcessDataHandler().setTotalTimeInMillis(totalTime);
            }

            realmDataSource.addLocationData(firstPoint);
            realmDataSource.addLocationData(lastPoint);
            realmDataSource.addActivityFlag(400);
        } else if (outdoorActivity.getGeoPoints().size() == 1) {
            final LocationRawData lastPoint = OutdoorUtils.createTianAnMenGeoPoint();
            initLastPoint(lastPoint, outdoorActivity, 26,
                    placeHolderPoint);
            if (geoPoint != null) {
                lastPoint.setLatitude(geoPoint.getLatitude());
                lastPoint.setLongitude(geoPoint.getLongitude());
                lastPoint.setAltitude(geoPoint.getAltitude());
            }

            realmDataSource.addLocationData(lastPoint);
            realmDataSource.addActivityFlag(400);
        }
    }

    /**
     * The third argument is the flag that marks the synthetic point; the point is marked as after
     * a pause and carries the record's total distance.
     */
    private static void initLastPoint(LocationRawData lastPoint, OutdoorActivity outdoorActivity,
                                      int gpsEndPointFakeOnly, LocationRawData placeHolderPoint) {
        lastPoint.addFlag(gpsEndPointFakeOnly);
        lastPoint.setAfterPause(true);
        lastPoint.setCurrentTotalDistance(outdoorActivity.getTotalDistance());

        if (placeHolderPoint != null) {
            lastPoint.setProcessDataHandler(placeHolderPoint.getProcessDataHandler());
        }
    }

    private static void fakeEndPoint(OutdoorActivity outdoorActivity, OutdoorRealmDataSource realmDataSource,
                                     boolean autoStop, LocationRawData placeHolderPoint,
                                     LocationRawData geoPoint) {
        // No end point is added for an automatic stop, when there were no geo points, or when the
        // latest point already follows a pause.
        if (!autoStop && geoPoint != null && placeHolderPoint != null && !placeHolderPoint.isAfterPause()) {
            final LocationRawData tempPoint = OutdoorUtils.createFakePoint(placeHolderPoint);
            tempPoint.setTime(placeHolderPoint.getTime());
            tempPoint.setLatitude(geoPoint.getLatitude());
            tempPoint.setLongitude(geoPoint.getLongitude());
            tempPoint.setAltitude(geoPoint.getAltitude());
            tempPoint.setAfterPause(true);
            // Flags inherited from the placeholder are cleared first, so 27 is the only flag this
            // method adds.
            tempPoint.getFlags().clear();
            initLastPoint(tempPoint, outdoorActivity, 27,
                    placeHolderPoint);
            realmDataSource.addLocationData(tempPoint);
        }
    }

    private static void addStepPointFlag(OutdoorActivity outdoorActivity, OutdoorRealmDataSource realmDataSource) {
        // 43 marks that the record contains at least one step point.
        if (!outdoorActivity.getStepPoints().isEmpty()) {
            realmDataSource.addActivityFlag(43);
        }
    }

    private static void addAutoPauseFlag(Context context, OutdoorActivity outdoorActivity,
                                         SharedPreferenceProvider sharedPreferenceProvider,
                                         OutdoorRealmDataSource realmDataSource) {
        boolean isOpenAutoPause;
        // The auto-pause setting is read from the treadmill, cycling or running preferences
        // according to the activity type.
        if (OutdoorUtils.isTreadmill(outdoorActivity)) {
            isOpenAutoPause = sharedPreferenceProvider.getTreadmillSettingsDataProvider().isOpenAutoPause();
        } else if (OutdoorUtils.isCycle(outdoorActivity)) {
            isOpenAutoPause = sharedPreferenceProvider.getCycleSettingsDataProvider().isOpenAutoPause();
        } else {
            isOpenAutoPause = sharedPreferenceProvider.getRunSettingsDataProvider().isOpenAutoPause();
        }
        final OutdoorConfigEntity.OutdoorGSensorData gSensorData = sharedPreferenceProvider
                .getOutdoorGSensorConfigProvider().getGSensorConfig();
        // 450 is added when the G-sensor is absent, the device model is not in the configured
        // list, or the remote switch is off; otherwise 452 or 451 follows the user's setting.
        if (!StepFrequencyUtils.isGSensorSupported(context) ||
                !AutoPauseUtils.isInWhiteList(gSensorData.getModels()) || !gSensorData.isAutoPauseSwitch()) {
            realmDataSource.addActivityFlag(450);
        } else if (isOpenAutoPause) {
            realmDataSource.addActivityFlag(452);
        } else {
            realmDataSource.addActivityFlag(451);
        }
    }

    private static void addAbnormalDataFlag(OutdoorActivity outdoorActivity, OutdoorRealmDataSource realmDataSource) {
        // Both averages are compared with the thirty-minute value 1,800,000.
        if (outdoorActivity.getAveragePace() >= AVERAGE_PACE_MAX_VALUE
                || outdoorActivity.getAverageSpeed() >= AVERAGE_PACE_MAX_VALUE) {
            realmDataSource.addActivityFlag(9506);
        }
        // 有单次记录配速大于30分钟
        if (outdoorActivity.getMinCurrentPace() >= AVERAGE_PACE_MAX_VALUE) {
            realmDataSource.addActivityFlag(9507);
        }
    }

    private static void addLocationTypeFlag(OutdoorActivity outdoorActivity, OutdoorRealmDataSource realmDataSource) {
        // Counts geo points with process label 0 and, among them, those with location type 1. With
        // 10 points of which 10 have type 1 only 28 is added, with none of type 1 only 29; with no
        // points both counts are 0, so both 29 and 28 are added.
        final RealmResults<OutdoorGEOPoint> geoPointRealmResults = outdoorActivity.getGeoPoints().where()
                .equalTo("processLabel", Integer.valueOf(0))
                .findAll();
        final int totalPoints = geoPointRealmResults.size();
        final int gpsPoints = geoPointRealmResults.where()
                .equalTo("locationType", Integer.valueOf(1))
                .findAll()
                .size();
        if (gpsPoints == 0) {
            realmDataSource.addFlagToRecord(outdoorActivity, 29);
        }
        if (gpsPoints == totalPoints) {
            realmDataSource.addFlagToRecord(outdoorActivity, 28);
        }
    }

    private static void handleCalibrateFlag(OutdoorRealmDataSource realmDataSource, Realm realm,
                                            OutdoorActivity outdoorActivity, float calibrateTotalDistance) {
        // The pivot comes from the raw distance: a correction equal to it removes 415, any other
        // value adds 415 unless it is already present.
        int distancePivot = OutdoorUtils.getCalibratePivotDistance(outdoorActivity.getRawDistance());
        if ((int) calibrateTotalDistance == distancePivot) {
            realmDataSource.deleteFlagFromRecordAsync(outdoorActivity, 415);
        } else if (!OutdoorUtils.hasFlag(outdoorActivity, 415)) {
            realmDataSource.addFlagToRecordAsync(realm, outdoorActivity, 415);
        }
    }

    /**
     * 刷新crossKmPoints和specialDistancePoints,主要是针对calibrate
     */
    private static void handleStepPoints(Realm realm, OutdoorActivity outdoorActivity, float calibrateRate) {
        //清空原有数据
        outdoorActivity.getCrossKmPoints().deleteAllFromRealm();
        outdoorActivity.getSpecialDistancePoints().deleteAllFromRealm();
        // The list is built fresh on each call, so both entries start uncompleted for every
        // calibration pass.
        List<SpecialDistanceInfo> specialDistanceInfoList = Arrays.asList(
                new SpecialDistanceInfo(21097.5f, RR.getString(R.string.half_marathon),
                        2),
                new SpecialDistanceInfo(42195.0f, RR.getString(R.string.whole_marathon), 2)
        );

        // Highest kilometre number marked so far; only increases are marked.
        int lastKmNumber = 0;
        for (int i = 0; i < outdoorActivity.getStepPoints().size(); i++) {
            final OutdoorStepPoint stepPoint = outdoorActivity.getStepPoints().get(i);
            // Distance and speed are multiplied by the rate and pace divided by it, e.g. 1.0417
            // turns 960 m into 1000 m.
            stepPoint.setCurrentTotalDistance(stepPoint.getCurrentTotalDistance() * calibrateRate);
            stepPoint.setCurrentPace((long) (stepPoint.getCurrentPace() / calibrateRate));
            stepPoint.setSpeed(stepPoint.getSpeed() * calibrateRate);
            // Every mark is reset so that only crossings found in this pass remain.
            stepPoint.setCrossKmMark(0);

            // The first step point is rescaled but never marked.
            if (i == 0) {
                continue;
            }
            // The cast applies to the distance before integer division: 2050.7 m gives 2050 / 1000
            // = 2. A jump from kilometre 0 straight to 2 produces a single mark, 2.
            final int currentKmNumber = (int) stepPoint.getCurrentTotalDistance() / OUTDOOR_CROSS_DISTANCE_MARK;
            if (currentKmNumber > lastKmNumber) {
                lastKmNumber = currentKmNumber;
                stepPoint.setCrossKmMark(lastKmNumber);
                handleCrossKmPoint(realm, outdoorActivity, stepPoint, lastKmNumber);
                // Special distances are checked only at points that cross a kilometre.
                handleSpecialDistancePoint(realm, outdoorActivity, stepPoint, specialDistanceInfoList);
            }
        }
    }

    private static void handleCrossKmPoint(Realm realm, OutdoorActivity outdoorActivity, OutdoorStepPoint stepPoint, int kmNumber) {
        // Distance and duration of the segment since the previous kilometre marker, or since the
        // start for the first one.
        float lastTotalDistance = stepPoint.getCurrentTotalDistance();
        float lastTotalDuration = stepPoint.getCurrentTotalDuration();
        if (!outdoorActivity.getCrossKmPoints().isEmpty()) {
            final OutdoorCrossKmPoint lastCrossKmPoint = outdoorActivity.getCrossKmPoints().last();
            lastTotalDistance -= lastCrossKmPoint.getTotalDistance();
            lastTotalDuration -= lastCrossKmPoint.getTotalDuration();
        }
        // Example: a point at 2010 m and duration 610, after a marker at 1005 m and 300, gives
        // 1000 * 310 / 1005 ≈ 308.
        final long pace = (long) (1000f * lastTotalDuration / lastTotalDistance);
        outdoorActivity.getCrossKmPoints().add(
                realm.copyToRealm(
                        new OutdoorCrossKmPoint(stepPoint, kmNumber, pace)
                )
        );
    }

    private static void handleSpecialDistancePoint(Realm realm, OutdoorActivity outdoorActivity, OutdoorStepPoint stepPoint,
                                                   List<SpecialDistanceInfo> specialDistanceInfoList) {
        int kmNumber = stepPoint.getCrossKmMark();
        // Every fifth kilometre (5, 10, 15 …) gets a point named by its metres, such as "5000",
        // with flag 1.
        if (kmNumber >= 5 && kmNumber % 5 == 0) {
            final OutdoorSpecialDistancePoint data = createSpecialDistancePoint(stepPoint, kmNumber * 1000f,
                    String.valueOf(kmNumber * 1000), 1);
            addSpecialPoint(realm, outdoorActivity, data);
        }

        for (SpecialDistanceInfo specialDistanceInfo : specialDistanceInfoList) {
            if (specialDistanceInfo.isCompleted()) {
                continue;
            }

            // Strictly greater, and checked only at kilometre crossings, so the half marathon is
            // recorded at the first crossing point beyond 21097.5 m with that point's time and
            // distance but the nominal 21097.5 as its mark.
            if (stepPoint.getCurrentTotalDistance() > specialDistanceInfo.getDistance()) {
                specialDistanceInfo.setCompleted(true);
                final OutdoorSpecialDistancePoint data = createSpecialDistancePoint(stepPoint, specialDistanceInfo.getDistance(),
                        specialDistanceInfo.getName(), specialDistanceInfo.getFlag());
                addSpecialPoint(realm, outdoorActivity, data);
            }
        }
    }

    private static OutdoorSpecialDistancePoint createSpecialDistancePoint(OutdoorStepPoint stepPoint, float distanceMark,
                                                                          String distanceName, int specialFlag) {
        // The stored pace is the cumulative average up to this point: duration * 1000 / distance.
        return new OutdoorSpecialDistancePoint(distanceMark, distanceName, stepPoint.getTimestamp(),
                (long) (stepPoint.getCurrentTotalDuration() * 1000f / stepPoint.getCurrentTotalDistance()),
                stepPoint.getCurrentTotalDistance(), stepPoint.getCurrentTotalDuration(), specialFlag);
    }

    private static void addSpecialPoint(Realm realm, OutdoorActivity outdoorActivity,
                                        OutdoorSpecialDistancePoint specialDistanceData) {
        // The flags are turned into Realm objects in the same Realm before the point is copied in
        // and attached to the record.
        specialDistanceData.setFlags(OutdoorRealmUtils.createRealmFlags(specialDistanceData.getFlagsInt(), realm));
        outdoorActivity.getSpecialDistancePoints().add(realm.copyToRealm(specialDistanceData));
    }

    private static void handlePaceAndCalories(OutdoorActivity outdoorActivity, UserInfoDataProvider userInfoDataProvider) {
        // A minimum of 0 means nothing has been read yet, so the first step point sets both
        // values.
        long minPace = 0;
        long maxPace = 0;
        for (OutdoorStepPoint stepPoint : outdoorActivity.getStepPoints()) {
            if (minPace == 0) {
                minPace = stepPoint.getCurrentPace();
                maxPace = stepPoint.getCurrentPace();
            } else {
                minPace = Math.min(minPace, stepPoint.getCurrentPace());
                maxPace = Math.max(maxPace, stepPoint.getCurrentPace());
            }
        }
        // Calories are recomputed from the already rescaled step points.
        final long calories = OutdoorUtils
                .calculateTreadmillCalories(outdoorActivity.getStepPoints(), userInfoDataProvider);
        outdoorActivity.setTotalCalories(calories);
        outdoorActivity.setMaxCurrentPace(minPace);
        outdoorActivity.setMinCurrentPace(maxPace);
    }
}
