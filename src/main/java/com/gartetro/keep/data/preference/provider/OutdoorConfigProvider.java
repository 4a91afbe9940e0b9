/*
 * Keeps one outdoor tuning config for each of four activity kinds (run, cycling, walk, treadmill),
 * stored as Gson JSON strings in a private SharedPreferences file. The constructor opens the file
 * and loads every entry. Run, cycling and treadmill entries fall back to built-in default
 * subclasses when they are missing, unreadable, or fail the version check against the default.
 * updateData takes configs from an OutdoorConfigEntity.ConstantList, derives the treadmill config
 * from the run config, and writes all four back. The two getConfigByType overloads map activity
 * strings onto these cached objects and use the run config when nothing matches.
 */
package com.gartetro.keep.data.preference.provider;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.gartetro.keep.common.utils.StringUtils;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.data.model.outdoor.OutdoorConfigEntity;
import com.gartetro.keep.data.preference.AbstractDataProvider;

public class OutdoorConfigProvider extends AbstractDataProvider {

    private static final String SP_NAME = "outdoor_config";
    private static final String SP_KEY_RUNNING = "running";
    private static final String SP_KEY_CYCLING = "cycling";
    private static final String SP_KEY_WALKING = "walking";
    private static final String SP_KEY_TREADMILL = "treadmill";
    private OutdoorConfig runConfig;
    private OutdoorConfig cycleConfig;
    private OutdoorConfig walkConfig;
    private OutdoorConfig treadmillConfig;

    public OutdoorConfigProvider(Context context) {
        // sharedPreferences is the AbstractDataProvider field, and it must be assigned before
        // loadData, which reads from it.
        sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        loadData();
    }

    @Override
    public void saveData() {
        // Every save rewrites all four keys. Gson writes a null field as the text "null", which
        // parses back to null on the next load. apply() writes asynchronously.
        sharedPreferences.edit()
                .putString(SP_KEY_RUNNING, new Gson().toJson(runConfig))
                .putString(SP_KEY_CYCLING, new Gson().toJson(cycleConfig))
                .putString(SP_KEY_WALKING, new Gson().toJson(walkConfig))
                .putString(SP_KEY_TREADMILL, new Gson().toJson(treadmillConfig))
                .apply();
    }

    @Override
    protected void loadData() {
        String runData = sharedPreferences.getString(SP_KEY_RUNNING, "");
        String cyclingData = sharedPreferences.getString(SP_KEY_CYCLING, "");
        String treadmillData = sharedPreferences.getString(SP_KEY_TREADMILL, "");
        String walkingData = sharedPreferences.getString(SP_KEY_WALKING, "");

        // Gson returns null for the empty default. An entry that fails to parse is read as null
        // on its own, without affecting the others, and then goes through the default checks below.
        runConfig = parseConfig(runData);
        cycleConfig = parseConfig(cyclingData);
        treadmillConfig = parseConfig(treadmillData);
        walkConfig = parseConfig(walkingData);

        // Only run, cycling and treadmill get defaults here. walkConfig keeps whatever parsed, so
        // it stays null until updateData receives a walk entry.
        RunConfig defaultRunConfig = new RunConfig();

        // A stored config is thrown away when StringUtils.isLeftVersionNewer reports the default's
        // version (here 0.2.0) as newer than the stored one. This lets a newer built-in default
        // replace older saved values.
        if (runConfig == null || StringUtils.isLeftVersionNewer(defaultRunConfig.getVersion(), runConfig.getVersion())) {
            runConfig = defaultRunConfig;
        }

        CycleConfig defaultCycleConfig = new CycleConfig();
        if (cycleConfig == null || StringUtils.isLeftVersionNewer(defaultCycleConfig.getVersion(), cycleConfig.getVersion())) {
            cycleConfig = defaultCycleConfig;
        }

        TreadmillConfig defaultTreadmillConfig = new TreadmillConfig();
        if (treadmillConfig == null || StringUtils.isLeftVersionNewer(defaultTreadmillConfig.getVersion(), treadmillConfig.getVersion())) {
            treadmillConfig = defaultTreadmillConfig;
        }
    }

    /**
     * Catches any exception Gson throws, such as a syntax error, and returns null so the caller's
     * default check takes over.
     */
    private static OutdoorConfig parseConfig(String data) {
        try {
            return new Gson().fromJson(data, OutdoorConfig.class);
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * A null or empty type, "outdoorrunning", "run" and any unknown string all return runConfig.
     * For example, "walk" returns walkConfig and "hiking" returns runConfig.
     */
    public OutdoorConfig getConfigByType(String type) {
        OutdoorConfig config;
        if (TextUtils.isEmpty(type)) {
            config = runConfig;
        } else {
            switch (type) {
                case "outdoorrunning":
                case "run":
                    config = runConfig;
                    break;
                case "cycling":
                    config = cycleConfig;
                    break;
                case "walk":
                    config = walkConfig;
                    break;
                case "treadmill":
                    config = treadmillConfig;
                    break;
                default:
                    config = runConfig;
                    break;
            }
        }
        return config;
    }

    /**
     * The order of the checks matters. type "cycling" wins over any subType, and subType
     * "treadmill" is tested before type "walk", so ("walk", "treadmill") returns treadmillConfig.
     * Unmatched values, including one empty argument, return runConfig.
     */
    public OutdoorConfig getConfigByType(String type, String subType) {
        if (TextUtils.isEmpty(type)
                && TextUtils.isEmpty(subType)) {
            return runConfig;
        }

        if (TextUtils.equals(type, "cycling")) {
            return cycleConfig;
        } else if (TextUtils.equals(subType, "treadmill")) {
            return treadmillConfig;
        } else if (TextUtils.equals(type, "walk")) {
            return walkConfig;
        } else {
            return runConfig;
        }
    }

    /**
     * data must be non-null. Each non-null entry replaces the cached object itself, and its
     * activity type is overwritten. Entries that are null keep the current value.
     */
    public void updateData(OutdoorConfigEntity.ConstantList data) {
        if (data.getRun() != null) {
            runConfig = data.getRun();
            runConfig.setActivityType("run");
            // The treadmill config is always rebuilt from a clone of the run config, so setting
            // its activity type does not rename runConfig.
            treadmillConfig = runConfig.clone();
            treadmillConfig.setActivityType("treadmill");
        }
        if (data.getCycling() != null) {
            cycleConfig = data.getCycling();
            cycleConfig.setActivityType("cycling");
        }
        if (data.getWalk() != null) {
            walkConfig = data.getWalk();
            walkConfig.setActivityType("walk");
        }
        saveData();
    }

    /**
     * Defaults used when no usable run entry is stored. The two subclasses below extend it, so
     * their constructors run after these assignments and override only selected fields.
     */
    public static class RunConfig extends OutdoorConfig {
        public RunConfig() {
            version = "0.2.0";
            activityType = "run";
            heartbeat = 3.;
            displacementLowerLimit = 5.;
            verticalDistanceThreshold = 1.;
            rarefyingUpperLimitFact = 6;//一次疏点1/6
            currentPaceSmoothDurationLowerLimit = 9;
            currentPaceSmoothDistanceLowerLimit = 15;//15m算一次当前配速
            autoCompleteUpperLimit = 15;
            saveTotalDistanceLowerLimit = 100;//100m以上才保存此次跑步活动
            saveTotalDurationLowerLimit = 10;//10s以上才保存此次跑步活动
            gpsSignalAccuracyThreshold = 10;//accuracy在10m之内算GPS信号好
            poorQualityGEOPointRadius = 100;
            poorQualityGEOPointRadiusStrict = 30;
            unreliablePointCurrentPaceLowerLimit = 60;
            unreliablePointCurrentPaceHigherLimit = 150;
            unreliablePointAngleLowestLimit = 60;
            maxKmPaceUpperLimit = 134;
            maxHmPaceUpperLimit = 102;

            currentPaceTooFastPercentUpperLimit = 0.2;
            currentPaceTooFastPercentUpperLimit2 = 0.35;
            pointsBetweenKmThreshold = 35;
            longestDurationPeopleRun = 24.;
            longestDistancePeopleRun = 200.;
            slowestAveragePace = 3600;//跑步最慢配速

            delayTimeForSteps = 1.5;
            currentFrequencyDurationUpperLimit = 90;
            currentFrequencyDiffLowerLimit = 60.;//两次取实时步数最小时间差
            stepHeartbeat = 30.;
            minStepLength = 0.3;
            maxStepLength = 1.2;
            durationForPauseCheck = 2500;
            durationForResumeCheck = 1600;
            stepCountForResumeCheck = 2;//暂停中途继续需要的步数
            delayTimeForGEOPoint = 2000;
            // 15 * 1000 = 15000 milliseconds.
            delayTimeForStepPointInMillis = 15 * 1000;

            smoothWindowSizeInSecond = 30;
            smoothAccuracyThreshold = 5;
            altitudeDiffThreshold = 1.0F;//海拔跨度最低1.0，算增加海拔
            altitudeChartYAxisMinOffset = 5.0F;
            pressureTimeThresholdInSecond = 30;//判断短时间异常气压时间段
            pressurePercentThreshold = 0.1F;//短时间异常气压变化范围
            routeStartEndThreshold = 10;
            zoomLevel = 14;
            routeStartEndAccuracyThreshold = 30;
            drawThresholdForAutoPause = 30.0F;
            stepsThresholdToShowMaxSteps = 2000;
            routeUGCLevel = 6;
        }
    }

    /**
     * Inherits every run default, then changes version, activity type and heartbeat (3 becomes 1)
     * and adds the cycling auto-pause and calorie values.
     */
    public static class CycleConfig extends RunConfig {
        public CycleConfig() {
            version = "0.1.0";
            activityType = "cycling";
            heartbeat = 1.;
            cycleAutoPauseSpeedThresholdInKH = 1.0f;
            cycleAutoPausePointCount = 3;
            cyclingCaloriesBurnedConstantsK1 = 7.845f;//摇车热量消耗计算常量K1
            cyclingCaloriesBurnedConstantsK2 = 0.3872f;//摇车热量消耗计算常量K2
            cyclingCaloriesBurnedBicycleWeightInKg = 80.f;//自行车总重量(kg)
            speedForEnableCyclingAutoPauseInKH = 5.0f;
        }
    }

    /**
     * Keeps the run heartbeat of 3 and the other run values, and adds the treadmill heartbeat, the
     * step-frequency range 110 to 210 and the calibration range.
     */
    public static class TreadmillConfig extends RunConfig {
        public TreadmillConfig() {
            version = "0.1.0";
            activityType = "treadmill";
            treadmillHeartbeat = 10.;
            treadmillStepFrequencyLowerLimit = 110;
            treadmillStepFrequencyUpperLimit = 210;
            treadmillCalibrateRangeAbs = 0.3F;
        }
    }
}
