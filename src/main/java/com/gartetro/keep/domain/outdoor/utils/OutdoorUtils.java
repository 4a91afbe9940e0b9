/*
 * Static helpers for outdoor runs, cycling and treadmill workouts. They cover device and GPS
 * checks, segment distance, pace and calorie maths, placeholder location points, interval phase
 * setup, and the chart lists built from a finished record. The segment helpers take two
 * LocationRawData samples and work on the differences of their cumulative fields (time, total
 * distance, total steps), so callers must pass the earlier sample as the "last" or "pre" argument.
 * Body weight and height fall back to gender defaults when the profile value is missing, and the
 * calorie formulas produce raw sums that getCaloriesFromCal scales down by 1000. No mutable state
 * is kept; only constants are shared.
 */
package com.gartetro.keep.domain.outdoor.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.common.utils.NumberUtils;
import com.gartetro.keep.common.utils.RR;
import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.data.constants.outdoor.OutdoorConstants;
import com.gartetro.keep.data.model.events.OutdoorEventsData;
import com.gartetro.keep.data.model.events.OutdoorScheduleData;
import com.gartetro.keep.data.model.home.DailyStep;
import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.data.model.outdoor.OutdoorRecordForUI;
import com.gartetro.keep.data.model.outdoor.OutdoorTrainType;
import com.gartetro.keep.data.model.outdoor.SpeedData;
import com.gartetro.keep.data.model.outdoor.TimeData;
import com.gartetro.keep.data.preference.provider.RunSettingsDataProvider;
import com.gartetro.keep.data.preference.provider.UserInfoDataProvider;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;
import com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag;
import com.gartetro.keep.data.realm.outdoor.OutdoorPhase;
import com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint;
import com.gartetro.keep.data.realm.outdoor.datasource.OutdoorRealmDataSource;
import com.gartetro.keep.data.realm.outdoor.datasource.OutdoorRealmUtils;
import com.gartetro.keep.domain.R;
import com.gartetro.keep.domain.outdoor.processor.special.MarathonSpecialPoint;
import com.gartetro.keep.domain.outdoor.processor.stepfrequency.StepFrequencyUtils;
import com.gartetro.keep.domain.utils.GenderUtils;
import com.gartetro.keep.domain.utils.SystemUtils;
import com.gartetro.keep.domain.utils.file.FilePathUtils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class OutdoorUtils {
    /**
     * Pace defaults read by getUserPace when no saved average pace is positive; the chosen value
     * then enters estimateDistanceByCalorie where the saved pace would.
     */
    private static final int DEFAULT_MALE_PACE = 390;   //默认配速
    private static final int DEFAULT_FEMALE_PACE = 450; //默认配速
    /**
     * Height defaults used by getHeight when the profile height is not positive; the
     * unknown-gender value applies only when the gender string is empty.
     */
    private static final int DEFAULT_MALE_HEIGHT = 167; //默认身高
    private static final int DEFAULT_FEMALE_HEIGHT = 156; //默认身高
    private static final int DEFAULT_UNKNOWN_GENDER_HEIGHT = 160; //默认身高
    /**
     * Fallback lower slope limit for cycling calories, used by calculateForMinSlope when the
     * config supplies zero; at or below it a segment burns nothing.
     */
    private static final double MIN_SLOPE_FOR_CYCLE = -0.03;
    /**
     * Weight defaults used by getBodyWeight, and only when the stored weight is exactly 0.
     */
    private static final int DEFAULT_MALE_WEIGHT = 66;
    private static final int DEFAULT_FEMALE_WEIGHT = 57;
    /**
     * Final multiplier in the cycling calorie formula, applied after the work is divided by 4.186.
     */
    private static final int BODY_EFFICIENT = 8;
    private static final int MAX_STEP_FREQUENCY_TO_SHOW = 250; // 显示步频的阈值
    /**
     * Divisor that turns height in centimetres times a stride rate into metres per step.
     */
    public static final int CM_IN_METER = 100;

    /**
     * Private constructor: every member is static.
     */
    private OutdoorUtils(){}

    /**
     * Non-pad devices always pass; a pad passes only when SystemUtils reports a GPS provider.
     */
    public static boolean isDeviceSupport(Context context) {
        return !SystemUtils.isAndroidPad(context) || SystemUtils.hasGPSProvider(context);
    }

    public static boolean isGpsLocationServiceEnabled(Context context) {
        boolean result = false;
        // Any throwable from the service lookup or the provider query, including a null service,
        // leaves the result false.
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            result = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Throwable ignored) {
        }
        return result;
    }

    public static void openSystemLocationSettings(Activity context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only ActivityNotFoundException triggers the fallback to the general settings screen; the
        // second attempt catches any Exception and shows a toast instead.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                context.startActivity(intent);
            } catch (Exception e1) {
                ToastUtils.show(R.string.run_open_set_fail);
            }
        }
    }


    /**
     * 坐标是否在高德地图数据范围内
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    public static boolean isAMapAvailable(double latitude, double longitude) {
        return CoordinateConverter.isAMapDataAvailable(latitude, longitude);
    }

    /**
     * Weight is resolved once and passed to either formula. The type match is exact and
     * case-sensitive: only "cycling" takes the cycle formula, and every other value, including
     * null, uses the run formula. The result is the raw sum; callers convert it with
     * getCaloriesFromCal.
     */
    public static float calculateCalories(String activityType,
                                          LocationRawData lastLocationRawData,
                                          LocationRawData currentLocationRawData,
                                          UserInfoDataProvider dataProvider,
                                          OutdoorConfig outdoorConfig) {
        int bodyWeight = getBodyWeight(dataProvider);
        return "cycling".equals(activityType)
                ? calculateCaloriesForCycle(lastLocationRawData, currentLocationRawData, bodyWeight, outdoorConfig)
                : calculateCaloriesForRun(lastLocationRawData, currentLocationRawData, bodyWeight);
    }

    /**
     * Sums per-segment treadmill calories over the step points in list order. Points with pace 0
     * or less are skipped and never become the previous point; a segment counts only when the
     * previous kept point is not paused, so the gap after a pause adds nothing. The float sum is
     * divided by 1000 and truncated, e.g. 2056.0 gives 2.
     */
    public static long calculateTreadmillCalories(List<OutdoorStepPoint> stepPointList, UserInfoDataProvider dataProvider) {
        float totalCalories = 0f;
        int bodyWeight = getBodyWeight(dataProvider);
        OutdoorStepPoint lastStepPoint = null;
        for (OutdoorStepPoint stepPoint : stepPointList) {
            if (stepPoint.getCurrentPace() > 0) {
                if (lastStepPoint != null && !lastStepPoint.isPause()) {
                    totalCalories += calculateCaloriesForTreadmill(lastStepPoint, stepPoint, bodyWeight);
                }

                lastStepPoint = stepPoint;
            }
        }
        return getCaloriesFromCal(totalCalories);
    }

    public static float getDistance(LocationRawData locationRawData1, LocationRawData locationRawData2) {
        // Straight-line distance in metres between the two coordinates; NaN is turned into 0 so
        // sums built on it stay finite.
        float distance = AMapUtils.calculateLineDistance(
                new LatLng(locationRawData1.getLatitude(), locationRawData1.getLongitude()),
                new LatLng(locationRawData2.getLatitude(), locationRawData2.getLongitude()));
        if (Float.isNaN(distance)) {
            distance = 0f;
        }
        return distance;
    }

    public static float getDistanceByStep(LocationRawData locationRawData, LocationRawData preLocationData,
                                          UserInfoDataProvider dataProvider, boolean isTreadmill) {
        // Step and time deltas come from cumulative counters, so preLocationData must be the
        // earlier sample or the step delta turns negative and the distance becomes 0.
        long step = locationRawData.getCurrentTotalSteps() - preLocationData.getCurrentTotalSteps();
        long timeInMillis = locationRawData.getTime() - preLocationData.getTime();
        float distance = getDistanceByStep(step, timeInMillis, dataProvider, isTreadmill);
        // Integer division truncates: 2999 ms becomes 2 s, and any gap under 1000 ms becomes 0,
        // which isSpeedToLarge treats as infinite speed once the distance exceeds 100 m.
        long timeInSecond = timeInMillis / 1000L;
        if (OutdoorUtils.isSpeedToLarge(timeInSecond, distance)) {
            distance = 0;
        }
        return distance;
    }

    /**
     * Distance in metres is height times rate times steps divided by 100. Treadmill runs use the
     * profile stride coefficient; others get a rate from cadence via getStepHeightRate. Example:
     * height 170, 150 steps in 60000 ms gives rate 0.5, so 170 × 0.5 × 150 / 100 = 127.5 m. A step
     * delta of 0 or less returns 0 before any division by time.
     */
    public static float getDistanceByStep(long step, long time, UserInfoDataProvider dataProvider, boolean isTreadmill) {
        float distance;
        if (step <= 0) {
            distance = 0;
        } else {
            float rate = isTreadmill ? dataProvider.getStrideCoefficient() : getStepHeightRate(step, time);
            distance = (getHeight(dataProvider) * rate * step) / CM_IN_METER;
        }
        return distance;
    }

    public static int getHeight(UserInfoDataProvider dataProvider) {
        int height;
        // A positive profile height always wins; otherwise an empty gender gives the
        // unknown-gender default and GenderUtils picks between the male and female defaults.
        if (dataProvider.getHeight() > 0) {
            height = dataProvider.getHeight();
        } else if (TextUtils.isEmpty(dataProvider.getGender())) {
            height = DEFAULT_UNKNOWN_GENDER_HEIGHT;
        } else {
            height = GenderUtils.isUserMale(dataProvider) ? DEFAULT_MALE_HEIGHT : DEFAULT_FEMALE_HEIGHT;
        }
        return height;
    }

    /**
     * Pace is milliseconds per metre, which is numerically seconds per kilometre: 6000 ms over 20
     * m gives 300. When elapsed milliseconds are fewer than the metres covered, the pace is
     * clamped to 1; a null sample or zero distance gives 0.
     */
    public static long getPace(LocationRawData currentLocation, LocationRawData preLocation) {
        long pace = 0;

        if (currentLocation != null && preLocation != null) {
            float distance = OutdoorUtils.getDistance(currentLocation, preLocation);
            long time = currentLocation.getTime() - preLocation.getTime();
            if (distance != 0) {
                pace = time < distance ? 1 : (long) (time / distance);
            }
        }

        return pace;
    }

    /**
     * Truncates toward zero, so a raw sum of 999.9 gives 0.
     */
    public static long getCaloriesFromCal(float calories) {
        return (long) (calories / 1000f);
    }

    /**
     * 生成位于天安门坐标的假定位点
     */
    public static LocationRawData createTianAnMenGeoPoint() {
        // Only position and the current time are set; the remaining numeric fields are 0.
        return new LocationRawData(0, 39.909604, 116.397228, 0, 0, 0, System.currentTimeMillis(), 0f);
    }

    /**
     * A null input yields a point carrying only the current time, marked fake. Otherwise position,
     * altitude, pressure, after-pause state, cumulative distance, steps and speed are copied onto
     * a point stamped with the current time, with 0 passed for the other numeric arguments.
     */
    public static LocationRawData createFakePoint(@Nullable LocationRawData locationRawData) {
        LocationRawData fakeLocationRawData;
        if (locationRawData == null) {
            fakeLocationRawData = new LocationRawData(System.currentTimeMillis());
            fakeLocationRawData.setFake(true);
        } else {
            fakeLocationRawData = new LocationRawData(0, locationRawData.getLatitude(), locationRawData.getLongitude(),
                    locationRawData.getAltitude(),
                    locationRawData.getPressure(), 0, System.currentTimeMillis(), locationRawData.isAfterPause(),
                    0, locationRawData.getCurrentTotalDistance(),
                    locationRawData.getCurrentTotalSteps(), locationRawData.getSpeed());
            fakeLocationRawData.setFake(true);
            fakeLocationRawData.setCurrentTotalSteps(locationRawData.getCurrentTotalSteps());
        }
        return fakeLocationRawData;
    }

    /**
     * True when the record itself is private or any of its flags equals 21, the code the inline
     * comment names as the privacy mark; the scan stops at the first match.
     */
    public static boolean isOutdoorActivityPrivacy(OutdoorRecordForUI outdoorRecordForUI) {
        if (outdoorRecordForUI.isPrivacy()) {
            return true;
        }
        for (OutdoorGEOPointFlag flag : outdoorRecordForUI.getOutdoorActivityFlags()) {
            // 隐私标记
            if (flag.getFlag() == 21) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes two fake points at fixed coordinates, both tagged 25, then flags the record with 400.
     * The second point is marked after-pause and carries the activity's stored total distance, so
     * distance resumes from that total instead of restarting. hasFakeTianAnMenPoint recognises
     * exactly this two-point shape.
     */
    public static void fakeTianAnMenPoints(OutdoorActivity outdoorActivity,
                                           OutdoorRealmDataSource realmDataSource) {
        //添加第一个假点
        LocationRawData geoPoint = OutdoorUtils.createTianAnMenGeoPoint();
        geoPoint.addFlag(25);
        realmDataSource.addLocationDataToActivity(outdoorActivity, geoPoint);

        //添加第二个假点
        LocationRawData geoPoint2 = OutdoorUtils.createTianAnMenGeoPoint();
        geoPoint2.addFlag(25);
        //恢复后用上次的距离
        geoPoint2.setAfterPause(true);
        geoPoint2.setCurrentTotalDistance(outdoorActivity.getTotalDistance());
        realmDataSource.addLocationDataToActivity(outdoorActivity, geoPoint2);
        //添加天安门的flag
        realmDataSource.addFlagToRecord(outdoorActivity, 400);
    }

    /**
     * For example 5 m/s gives 18 km/h; speedToMeterPerSecond below divides by the same factor.
     */
    public static float speedToKmPerHour(float speedMeterPerSecond) {
        return 3.6f * speedMeterPerSecond;
    }

    private static float speedToMeterPerSecond(float speedKmPerHour) {
        return speedKmPerHour / 3.6f;
    }

    /**
     * With metres and seconds this gives km/h: 1000 m in 250 s is 4 m/s, so 14.4 km/h. A zero
     * duration gives an infinite or NaN float, not an exception.
     */
    public static float getSpeed(float totalDistance, float totalDuration) {
        return speedToKmPerHour(totalDistance / totalDuration);
    }

    /**
     * Thins cycling kilometre markers by list size: 100 or more keeps every 10th km number, 50–99
     * every 5th, 20–49 every 2nd, fewer keeps all. A marker stays when kmNO divides evenly, so 60
     * markers numbered 1–60 keep 5, 10, …, 60. Other activity types get the same list instance
     * back.
     */
    public static List<OutdoorCrossKmPoint> filterCrossKmPoint(List<OutdoorCrossKmPoint> originList,
                                                               String activityType) {
        if ("cycling".equals(activityType)) {
            int times;
            if (originList.size() >= 100) {
                times = 10;
            } else if (originList.size() >= 50) {
                times = 5;
            } else if (originList.size() >= 20) {
                times = 2;
            } else {
                times = 1;
            }
            return StreamSupport.stream(originList)
                    .filter(point -> point.getKmNO() % times == 0)
                    .collect(Collectors.toList());
        } else {
            return originList;
        }
    }

    /**
     * Scans step points and GEO points from the end for the latest entry with process label 0,
     * with timestamps rebuilt relative to the activity start. The later of the two wins and a tie
     * goes to the step point; if only one exists it is returned, and null when neither does.
     */
    public static LocationRawData getLastGoodPoint(OutdoorActivity outdoorActivity) {
        LocationRawData locationRawData = null;
        LocationRawData geoPointRawData = null;
        long startTimeInMillis = OutdoorRealmUtils.convertToNormalTime(outdoorActivity.getStartTime());
        long timeInMillis;
        for (int i = outdoorActivity.getStepPoints().size() - 1; i >= 0; i--) {
            OutdoorStepPoint stepPoint = outdoorActivity.getStepPoints().get(i);
            timeInMillis = OutdoorRealmUtils.convertToNormalTime(stepPoint.getTimestamp(), startTimeInMillis);
            LocationRawData stepPointRawData = stepPoint.createLocationRawData(timeInMillis);
            if (stepPointRawData.getProcessLabel() == 0) {
                locationRawData = stepPointRawData;
                break;
            }
        }

        for (int i = outdoorActivity.getGeoPoints().size() - 1; i >= 0; i--) {
            OutdoorGEOPoint outdoorGEOPoint = outdoorActivity.getGeoPoints().get(i);
            timeInMillis = OutdoorRealmUtils.convertToNormalTime(outdoorGEOPoint.getTimestamp(), startTimeInMillis);
            LocationRawData outdoorGEOPointRawData = outdoorGEOPoint.createLocationRawData(timeInMillis);
            if (outdoorGEOPointRawData.getProcessLabel() == 0) {
                geoPointRawData = outdoorGEOPointRawData;
                break;
            }
        }
        if (locationRawData != null) {
            if (geoPointRawData == null) {
                geoPointRawData = locationRawData;
            } else if (geoPointRawData.getTime() <= locationRawData.getTime()) {
                geoPointRawData = locationRawData;
            }
        }
        return geoPointRawData;
    }

    /**
     * A null workout gives a new empty list; each workout step becomes one phase, in order,
     * numbered from 1.
     */
    public static List<OutdoorPhase> convertWorkoutToPhases(DailyWorkout workoutInfo) {
        if (workoutInfo == null) {
            return new ArrayList<>();
        }
        List<OutdoorPhase> phaseList = new ArrayList<>();
        OutdoorPhase phaseEntity;
        for (int i = 0; i < workoutInfo.getSteps().size(); i++) {
            phaseEntity = convertToOutdoorPhase(workoutInfo, i);
            phaseList.add(phaseEntity);
        }
        return phaseList;
    }

    /**
     * finishedCount indexes the current phase, the one after it is the next phase, and once all
     * are finished the final entry becomes the last phase. With 3 phases: finished 1 sets current
     * index 1 and next index 2; finished 2 sets current 2 and no next; finished 3 sets only last
     * index 2. A count above the total sets no phase, and an empty list sets only the counts.
     */
    public static void updateDataHandlerForPhase(LocationRawData.ProcessDataHandler dataHandler,
                                                 List<OutdoorPhase> phaseList, int finishedCount,
                                                 OutdoorRealmDataSource realmDataSource) {
        //phased run data
        dataHandler.setIntervalRun(true);
        int total = phaseList.size();
        dataHandler.setFinishedPhaseCount(finishedCount);
        dataHandler.setTotalPhaseCount(total);
        if (finishedCount < total) {
            OutdoorPhase phase = phaseList.get(finishedCount);
            OutdoorPhase rawPhase = getRawOutdoorPhase(realmDataSource, phase);
            dataHandler.setCurrentPhase(rawPhase);
        }
        if (finishedCount + 1 < total) {
            OutdoorPhase phase = phaseList.get(finishedCount + 1);
            OutdoorPhase rawPhase = getRawOutdoorPhase(realmDataSource, phase);
            dataHandler.setNextPhase(rawPhase);
        }
        if (finishedCount == total && total > 0) {
            OutdoorPhase phase = phaseList.get(finishedCount - 1);
            OutdoorPhase rawPhase = getRawOutdoorPhase(realmDataSource, phase);
            dataHandler.setLastPhase(rawPhase);
        }
    }

    /**
     * Only the exact lowercase goal types match; any other value gives an empty string. The
     * duration goal is divided by 60 as a float, so 90 becomes 1.5 minutes.
     */
    public static String getNextPhaseDescription(OutdoorPhase phase, Context context) {
        String description;
        switch (phase.getGoalType()) {
            case "distance":
                description = context.getString(R.string.next_todo_format_distance,
                        phase.getExerciseName(), phase.getDistanceGoal());
                break;
            case "duration":
                float minute = phase.getDurationGoal() / 60f;
                description = context.getString(R.string.next_todo_format_duration,
                        phase.getExerciseName(), minute);
                break;
            default:
                description = "";
                break;
        }
        return description;
    }

    /**
     * Enum values other than the three listed give an empty string; a null trainType throws
     * NullPointerException from the switch.
     */
    public static String getTrainTypeName(OutdoorTrainType trainType) {
        String name = "";
        switch (trainType) {
            case RUN:
                name = RR.getString(R.string.running);
                break;
            case CYCLE:
                name = RR.getString(R.string.cycling);
                break;
            case TREADMILL:
                name = RR.getString(R.string.treadmill);
                break;
            default:
                break;
        }
        return name;
    }

    public static List<OutdoorCrossKmPoint> getPaceDataList(OutdoorRecordForUI outdoorRecordForUI) {
        List<OutdoorCrossKmPoint> crossMarkDataList = outdoorRecordForUI.getOutdoorCrossKmPointList();
        List<OutdoorSpecialDistancePoint> specialDistanceDataList = outdoorRecordForUI.getSpecialDistancePointList();
        // Merging cross-kilometre and special-distance points is delegated to a fresh
        // MarathonSpecialPoint on every call.
        return new MarathonSpecialPoint().mergeData(crossMarkDataList, specialDistanceDataList);
    }

    /**
     * Each kept entry holds time since the recorded start, cumulative distance and speed; entries
     * with NaN speed or a location type above 1 are dropped. If every kept speed is zero, or
     * nothing is kept (allMatch on an empty stream is true), the immutable empty list is returned.
     */
    public static List<SpeedData> getSpeedDataList(OutdoorRecordForUI outdoorRecordForUI) {
        long startTimeInMillis = outdoorRecordForUI.getDataHandler().getStartTimeInMillis();
        List<SpeedData> speedDataList = StreamSupport.stream(outdoorRecordForUI.getLocationDataList())
                .filter(data -> !Double.isNaN(data.getSpeed()))                 // 过滤速度为NaN的数据
                .filter(data -> data.getLocationType() <= 1)        // 过滤掉定位类型大于1的点
                .map(data -> new SpeedData(data.getTime() - startTimeInMillis,
                        data.getCurrentTotalDistance(), data.getSpeed()))
                .collect(Collectors.toList());
        // 如果所有的点的速度都是0，直接返回空list
        if (StreamSupport.stream(speedDataList).allMatch(data -> NumberUtils.isDoubleZero(data.getSpeed()))) {
            speedDataList = Collections.emptyList();
        }
        return speedDataList;
    }

    public static List<TimeData> getSpeedListByStepFrequency(OutdoorRecordForUI outdoorRecordForUI, UserInfoDataProvider provider) {
        List<TimeData> dataList = new ArrayList<>();
        // Step length in metres is height times stride coefficient over 100. Taking frequency as
        // steps per minute, the factor 3/50 equals 60/1000 and turns metres per minute into km/h:
        // 180 × 0.765 m × 0.06 = 8.262. Entries above 250 are left out of the chart.
        float stepLengthInMeter = ((float) getHeight(provider) * outdoorRecordForUI.getStrideCoefficient()) / CM_IN_METER;
        for (OutdoorStepFrequency stepFrequency : outdoorRecordForUI.getStepFrequencyList()) {
            if (stepFrequency.getCurrentFrequency() <= MAX_STEP_FREQUENCY_TO_SHOW) {
                float speed = (stepFrequency.getCurrentFrequency() * stepLengthInMeter * 3) / 50;
                dataList.add(new TimeData(stepFrequency.getTimeAxis(), speed));
            }
        }
        return dataList;
    }

    /**
     * Returns true at the first entry with positive sensor steps; a null or empty list gives
     * false.
     */
    public static boolean hasGSensorData(List<OutdoorStepFrequency> list) {
        if (!CollectionUtils.isEmpty(list)) {
            for (OutdoorStepFrequency outdoorStepFrequency : list) {
                if (outdoorStepFrequency.getGSensorSteps() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only for exactly two points that both carry flag 25, the shape fakeTianAnMenPoints
     * writes; any other count gives false.
     */
    public static boolean hasFakeTianAnMenPoint(OutdoorRecordForUI outdoorRecordForUI) {
        List<LocationRawData> locationDataList = outdoorRecordForUI.getLocationDataList();
        if (!CollectionUtils.isEmpty(locationDataList) && locationDataList.size() == 2) {
            LocationRawData first = outdoorRecordForUI.getLocationDataList().get(0);
            LocationRawData second = outdoorRecordForUI.getLocationDataList().get(1);
            return first.getFlags().contains(25)
                    && second.getFlags().contains(25);
        }
        return false;
    }

    /**
     * Same 250 cutoff as the speed chart, but the value plotted is the frequency itself.
     */
    public static List<TimeData> getStepFrequencyByGSensorDataList(OutdoorRecordForUI outdoorRecordForUI) {
        List<TimeData> dataList = new ArrayList<>();
        List<OutdoorStepFrequency> stepFrequencyList = outdoorRecordForUI.getStepFrequencyList();
        for (OutdoorStepFrequency stepFrequency : stepFrequencyList) {
            if (stepFrequency.getCurrentFrequency() <= MAX_STEP_FREQUENCY_TO_SHOW) {
                dataList.add(new TimeData(stepFrequency.getTimeAxis(), stepFrequency.getCurrentFrequency()));
            }
        }
        return dataList;
    }

    /**
     * When the record's average frequency is 0 yet the frequency data is valid, the total comes
     * from the cumulative step count of the last stored step-frequency entry; otherwise the
     * record's own total is used.
     */
    public static long getTotalSteps(OutdoorActivity record,
                                     OutdoorRecordForUI outdoorRecordForUI,
                                     List<TimeData> stepFrequencyDataList) {
        if (outdoorRecordForUI.getAverageStepFrequency() == 0 &&
                StepFrequencyUtils.isValidStepFrequencyData(stepFrequencyDataList)) {

            RealmList<OutdoorStepFrequency> stepFrequencies = record.getStepFrequencies();
            if (!CollectionUtils.isEmpty(stepFrequencies)) {
                OutdoorStepFrequency outdoorStepFrequency = stepFrequencies.get(stepFrequencies.size() - 1);
                return outdoorStepFrequency.getCurrentTotalSteps();
            }
        }
        return outdoorRecordForUI.getTotalSteps();
    }

    /**
     * Same fallback condition as getTotalSteps: the average is the last cumulative step count
     * times 60 over total duration, so 3000 steps over 1200 gives 150. A zero duration makes the
     * double infinite, and the int cast turns that into Integer.MAX_VALUE. The record's own
     * average is truncated to int.
     */
    public static int getAverageStepFrequency(OutdoorActivity record,
                                              OutdoorRecordForUI outdoorRecordForUI,
                                              List<TimeData> stepFrequencyDataList) {
        if (outdoorRecordForUI.getAverageStepFrequency() == 0 &&
                StepFrequencyUtils.isValidStepFrequencyData(stepFrequencyDataList)) {

            RealmList<OutdoorStepFrequency> stepFrequencies = record.getStepFrequencies();
            if (!CollectionUtils.isEmpty(stepFrequencies)) {
                OutdoorStepFrequency outdoorStepFrequency = stepFrequencies.get(stepFrequencies.size() - 1);
                float totalDuration = record.getTotalDuration();
                long currentTotalSteps = outdoorStepFrequency.getCurrentTotalSteps();
                //平均步频
                return (int) (currentTotalSteps * 60.0 / totalDuration);
            }
        }
        return (int) outdoorRecordForUI.getAverageStepFrequency();
    }

    /**
     * Distance bands map to a calibration step: 1500 m gives 10, 3000 m gives 20, 8000 m gives 50,
     * anything from 10050 m up gives 100.
     */
    public static int getCalibrateStepInMeter(float totalDistance) {
        if (totalDistance < 2010) { // 小于2010m, 步距10
            return 10;
        }
        if (totalDistance < 4020) { // 小于4020m, 步距20
            return 20;
        }
        if (totalDistance < 10050) {// 小于10050m, 步距50
            return 50;
        }
        return 100;
    }

    public static int getCalibratePivotDistance(float totalDistance) {
        // Truncates toward zero, then drops the last digit: 1234.7 becomes 1230, and -15.5 becomes
        // -10.
        int value = ((int) totalDistance) / 10;
        return value * 10;
    }

    /**
     * A run requires a case-insensitive "run" type and a subtype other than "treadmill"; a null
     * activity gives false.
     */
    public static boolean isRun(OutdoorActivity outdoorActivity) {
        return outdoorActivity != null && isRun(outdoorActivity.getActivityType())
                && !"treadmill".equals(outdoorActivity.getSubtype());
    }

    public static boolean isRun(String type) {
        return !TextUtils.isEmpty(type) && "run".equalsIgnoreCase(type);
    }

    public static boolean isCycle(OutdoorActivity outdoorActivity) {
        return outdoorActivity != null && isCycle(outdoorActivity.getActivityType());
    }

    public static boolean isCycle(String type) {
        return !TextUtils.isEmpty(type) && "cycling".equalsIgnoreCase(type);
    }

    /**
     * Treadmill is decided by subtype alone; the activity type is not checked.
     */
    public static boolean isTreadmill(OutdoorActivity outdoorActivity) {
        return outdoorActivity != null && isTreadmill(outdoorActivity.getSubtype());
    }

    public static boolean isTreadmill(String type) {
        return !TextUtils.isEmpty(type) && "treadmill".equalsIgnoreCase(type);
    }

    public static boolean isOutdoorRunning(String type) {
        return !TextUtils.isEmpty(type) && "outdoorrunning".equalsIgnoreCase(type);
    }

    public static boolean isInSchedule(String inSchedule) {
        // A null argument gives false, since equalsIgnoreCase rejects null.
        return "yes".equalsIgnoreCase(inSchedule);
    }

    public static boolean hasFlag(OutdoorActivity outdoorActivity, int flag) {
        boolean hasFlag = false;
        for (OutdoorGEOPointFlag outdoorGEOPointFlag : outdoorActivity.getFlags()) {
            if (outdoorGEOPointFlag.getFlag() == flag) {
                hasFlag = true;
                break;
            }
        }
        return hasFlag;
    }

    public static int getBelongItemCount(List<OutdoorEventsData.EventsData> eventsList,
                                         OutdoorScheduleData scheduleData) {
        // Event count, with a null list counted as 0, plus one when a schedule is present.
        int currentCount = eventsList == null ? 0 : eventsList.size();
        if (scheduleData != null) {
            currentCount++;
        }
        return currentCount;
    }

    public static String getSourceName(Intent intent, OutdoorConstants.Source defaultSource) {
        // The extra must be an OutdoorConstants.Source or absent; any other Serializable under
        // "source" throws ClassCastException. When absent, defaultSource must be non-null.
        OutdoorConstants.Source source = (OutdoorConstants.Source) intent.getSerializableExtra("source");
        return source != null ? source.name() : defaultSource.name();
    }

    public static float estimateDistanceByCalorie(int calorie, UserInfoDataProvider userInfoDataProvider,
                                                  RunSettingsDataProvider runSettingsDataProvider) {
        int bodyWeight = getBodyWeight(userInfoDataProvider);
        long pace = getUserPace(userInfoDataProvider, runSettingsDataProvider);
        // Solves the run calorie formula for distance, with the pace value in place of elapsed
        // time. Example: 100 calories, weight 60, pace 390 gives (100000/60 − 113.75) / 1.045 ≈
        // 1486.
        return (calorie * 1000f / bodyWeight - 0.29166666f * pace) / 1.045f;
    }

    private static long getUserPace(UserInfoDataProvider dataProvider, RunSettingsDataProvider runSettingsDataProvider) {
        long pace;
        // A saved average pace is used only when positive; otherwise the gender default applies.
        if (runSettingsDataProvider.getAveragePacePerKm() > 0) {
            pace = runSettingsDataProvider.getAveragePacePerKm();
        } else {
            boolean isMale = GenderUtils.isUserMale(dataProvider);
            pace = isMale ? DEFAULT_MALE_PACE : DEFAULT_FEMALE_PACE;
        }
        return pace;
    }

    private static int getBodyWeight(UserInfoDataProvider dataProvider) {
        boolean isMale = GenderUtils.isUserMale(dataProvider);
        int bodyWeight = dataProvider.getWeight();
        // Only an exact 0 is replaced by the gender default; any other stored value, including a
        // negative one, is returned unchanged.
        if (bodyWeight == 0) {
            bodyWeight = isMale ? DEFAULT_MALE_WEIGHT : DEFAULT_FEMALE_WEIGHT;
        }
        return bodyWeight;
    }

    private static OutdoorPhase getRawOutdoorPhase(OutdoorRealmDataSource realmDataSource, OutdoorPhase phase) {
        // A Realm-managed phase is swapped for whatever the data source returns for it, but only
        // when a data source is given; unmanaged phases come back as passed.
        return phase.isManaged() && realmDataSource != null ? realmDataSource.getRawOutdoorPhase(phase) : phase;
    }

    @NonNull
    private static OutdoorPhase convertToOutdoorPhase(DailyWorkout workoutInfo, int index) {
        OutdoorPhase phaseEntity = new OutdoorPhase();
        DailyStep step = workoutInfo.getSteps().get(index);
        // Phase numbers start at 1, matching the step's position plus one.
        phaseEntity.setPhaseNO(index + 1);
        phaseEntity.setExerciseName(step.getExercise().getName());
        phaseEntity.setAudioPath(FilePathUtils.getReplacedPath(step.getExercise().getAudio()));
        DailyStep.PhaseGoal phaseGoal = step.getPhaseGoal();
        phaseEntity.setGoalType(phaseGoal.getGoalType());
        // Goal type matching here ignores case; any type other than distance stores its value as a
        // duration goal.
        if ("distance".equalsIgnoreCase(phaseGoal.getGoalType())) {
            phaseEntity.setDistanceGoal(phaseGoal.getGoalValue());
        } else {
            phaseEntity.setDurationGoal(phaseGoal.getGoalValue());
        }
        // Commentary is stored as JSON text, serialized with a new Gson instance on every call.
        phaseEntity.setCommentaryJson(new Gson().toJson(step.getCommentary()));
        return phaseEntity;
    }

    private static float calculateCaloriesForRun(LocationRawData lastLocationRawData, LocationRawData currentLocationRawData, float bodyWeight) {
        //跑步系数
        double K2 = 1.045;
        //单位换算系数
        double constant = 0.2916666666666667;
        // Deltas of cumulative fields: with 10 s, 30 m and weight 60, (0.2916667 × 10 + 1.045 ×
        // 30) × 60 = 2056.0. A negative result, such as a distance that shrank, is clamped to 0.
        float distance = currentLocationRawData.getCurrentTotalDistance() - lastLocationRawData.getCurrentTotalDistance();
        long deltaTimeInMillis = currentLocationRawData.getTime() - lastLocationRawData.getTime();
        float calculateResult = (float) ((constant * deltaTimeInMillis / 1000.0 + K2 * distance) * bodyWeight);
        return Math.max(calculateResult, 0f);
    }

    private static float calculateCaloriesForCycle(LocationRawData lastLocationRawData,
                                                   LocationRawData currentLocationRawData,
                                                   int bodyEM,
                                                   OutdoorConfig outdoorConfig) {
        // Average of the two sample speeds, converted from km/h to m/s: 18 and 21.6 average 19.8,
        // which becomes 5.5 m/s.
        float cv = speedToMeterPerSecond((currentLocationRawData.getSpeed() + lastLocationRawData.getSpeed()) / 2);

        // em is body weight plus the bike weight from the config.
        float em = bodyEM + outdoorConfig.getCyclingCaloriesBurnedBicycleWeightInKg();
        float distance = currentLocationRawData.getCurrentTotalDistance() - lastLocationRawData.getCurrentTotalDistance();
        float altitude = getAltitudeDiff(lastLocationRawData, currentLocationRawData);
        // Slope is altitude change over distance, clamped to [-2, 2]. Nonzero altitude change over
        // zero distance clamps to ±2, while 0/0 gives NaN, which passes through both clamps and is
        // caught by the NaN check below.
        float slope = Math.max(Math.min(altitude / distance, 2f), -2f);
        float speedDiff = speedToMeterPerSecond(currentLocationRawData.getSpeed() - lastLocationRawData.getSpeed());
        // Speed change in m/s divided by the gap in milliseconds, times 1000, gives m/s²; equal
        // timestamps make it infinite or NaN.
        float acceleration = speedDiff / (currentLocationRawData.getTime() - lastLocationRawData.getTime()) * 1000f;
        float k1 = outdoorConfig.getCyclingCaloriesBurnedConstantsK1();
        float k2 = outdoorConfig.getCyclingCaloriesBurnedConstantsK2();
        // The force term grows with slope and acceleration; k1 and k2 come from the config, and
        // the total work term w is speed times the sum of the k2 × speed² term, k1 and fv.
        float fv = 10.32f * em * (slope / 100 + 1.01f * acceleration / 9.806f);
        float w = cv * (k2 * cv * cv + k1 + fv);
        // The millisecond difference is divided as a float, so fractional seconds count: a 1999 ms
        // gap gives 1.999 seconds.
        float second = (currentLocationRawData.getTime() - lastLocationRawData.getTime()) / 1000f;
        // Work is divided by 4.186, then multiplied by seconds and BODY_EFFICIENT.
        float calculateResult = (w / 4.186f) * (float) second * BODY_EFFICIENT;
        // NaN or infinite values, such as from equal timestamps or zero distance with zero climb,
        // give 0 rather than corrupting the running sum.
        if (Float.isNaN(calculateResult) || Float.isInfinite(calculateResult)) {
            return 0;
        }
        // Downhill damping is applied before the final clamp to non-negative.
        return Math.max(calculateForMinSlope(slope, calculateResult, outdoorConfig), 0f);
    }

    /**
     * Slopes at or below the limit burn nothing; slopes between the limit and 0 are scaled by 1 −
     * slope/limit, so -0.015 against -0.03 halves the result; zero or positive slopes are
     * unchanged. A config value of exactly zero means the default limit.
     */
    private static float calculateForMinSlope(float slope, float result, OutdoorConfig outdoorConfig) {
        double minSlopeForCycle = outdoorConfig.getMinSlopeForCalories();
        if (NumberUtils.isDoubleZero(minSlopeForCycle)) {
            minSlopeForCycle = MIN_SLOPE_FOR_CYCLE;
        }
        if (slope <= minSlopeForCycle) {
            return 0f;
        }
        if (slope > minSlopeForCycle && slope < 0) {
            float rate = (float) (1 - (slope / minSlopeForCycle));
            result = result * rate;
        }
        return result;
    }

    /**
     * Same coefficients as the run formula, but the cumulative-duration delta is used directly
     * instead of milliseconds over 1000; negative results are clamped to 0.
     */
    private static float calculateCaloriesForTreadmill(OutdoorStepPoint lastStepPoint,
                                                       OutdoorStepPoint currentStepPoint,
                                                       float bodyEM) {
        double K2 = 1.045;
        //单位换算系数
        double constant = 0.2916666666666667;
        float distance = currentStepPoint.getCurrentTotalDistance() - lastStepPoint.getCurrentTotalDistance();
        double deltaDuration = currentStepPoint.getCurrentTotalDuration() - lastStepPoint.getCurrentTotalDuration();
        float calculateResult = (float) ((constant * deltaDuration + K2 * distance) * bodyEM);
        return Math.max(0f, calculateResult);
    }

    private static float getAltitudeDiff(LocationRawData lastLocationRawData, LocationRawData currentLocationRawData) {
        // Pressure altitude is used only when both samples have non-zero pressure, each converted
        // with the standard-atmosphere reference; a pressure drop yields a positive climb.
        // Otherwise the GPS altitude difference is used.
        if (!NumberUtils.isDoubleZero(lastLocationRawData.getPressure()) && !NumberUtils.isDoubleZero(currentLocationRawData.getPressure())) {
            return SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, currentLocationRawData.getPressure())
                    - SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, lastLocationRawData.getPressure());
        } else {
            return (float) (currentLocationRawData.getAltitude() - lastLocationRawData.getAltitude());
        }
    }

    private static float getStepHeightRate(long step, long timeInMillis) {
        // Cadence per minute is steps over minutes elapsed: 150 steps in 60000 ms gives 150, and
        // the inclusive bounds map it to 0.5. A zero time gap makes cadence infinite and selects
        // 0.65.
        float frequencyPerMinute = step / (timeInMillis / (60f * 1000L));
        if (frequencyPerMinute <= 120f) {
            return 0.45f;
        }
        if (frequencyPerMinute <= 150f) {
            return 0.5f;
        }
        if (frequencyPerMinute <= 170f) {
            return 0.55f;
        }
        return 0.65f;
    }

    private static boolean isSpeedToLarge(long timeInSecond, float distance) {
        // Only jumps over 100 m can be flagged: 127.5 m in 2 s is 63.75 m/s, above 50, so true. A
        // zero-second gap with more than 100 m gives infinity and is also flagged.
        if (distance > 100 && distance / timeInSecond > 50) {
            return true;
        }
        return false;
    }
}
