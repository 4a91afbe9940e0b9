/*
 * Mirrors run settings, personal bests and training targets in the shared preferences file opened
 * by the constructor. The constructor loads every field with its default, and Lombok @Data
 * generates the getters and setters. Those setters change memory only. Nothing reaches preferences
 * until saveData writes every field in one apply().
 */
package com.gartetro.keep.data.preference.provider;

import android.content.Context;

import com.gartetro.keep.data.preference.AbstractDataProvider;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 记录设置和最佳数据
 */

@Data
@EqualsAndHashCode(callSuper = true)
public class RunSettingsDataProvider extends AbstractDataProvider {

    /**
     * Each key pairs with one field and must be the same in saveData and loadData, or a saved
     * value reads back as its default.
     */
    private static final String KEY_IS_OPEN_VOICE_BROADCAST = "KEY_IS_OPEN_VOICE_BROADCAST";
    private static final String KEY_IS_OPEN_AUTO_PAUSE = "KEY_IS_OPEN_AUTO_PAUSE";
    private static final String KEY_IS_OPEN_WARM_UP = "KEY_IS_OPEN_WARM_UP";
    private static final String KEY_IS_OPEN_STRETCH = "KEY_IS_OPEN_STRETCH";
    private static final String KEY_LONGEST_DISTANCE = "runningLongestDistance";
    private static final String KEY_LONGEST_DURATION = "runningLongestDuration";
    private static final String KEY_MAX_PACE_PER_KM = "runningMaxPacePerKm";
    private static final String KEY_AVERAGE_PACE_PER_KM = "runningAveragePacePerKm";
    private static final String KEY_IS_COLLECTION = "isCollection";
    private static final String KEY_IS_AUTO_MATCH_ROUTE = "autoMatchRoute";

    private static final String KEY_TARGET_TYPE = "KEY_TARGET_TYPE";
    private static final String KEY_DISTANCE_TARGET = "last_target_distance";
    private static final String KEY_DURATION_TARGET = "last_target_duration";
    private static final String KEY_DISTANCE_TARGET_VALUE = "KEY_DISTANCE_TARGET_VALUE";
    private static final String KEY_DURATION_TARGET_VALUE = "KEY_DURATION_TARGET_VALUE";
    private static final String KEY_CALORIE_TARGET_VALUE = "KEY_CALORIE_TARGET_VALUE";

    /**
     * Defaults come from loadData: voice and auto-pause on, warm-up and stretch off.
     */
    private boolean isOpenVoice;
    private boolean isOpenAutoPause;
    private boolean isOpenWarmUp;
    private boolean isOpenStretch;
    private float longestDistance;
    private float longestDuration;

    /**
     * Defaults to the empty string when never saved.
     */
    private String targetType;
    private int distanceTargetValue;
    private int durationTargetValue;
    private int calorieTargetValue;
    private long maxPacePerKm;
    private long averagePacePerKm;

    /**
     * Defaults to false.
     */
    private boolean isCollection;
    /**
     * Defaults to true when never saved.
     */
    private boolean shouldAutoMatchRoute;//跑步收藏是否为自动匹配路线

    public RunSettingsDataProvider(Context context) {
        sharedPreferences = context.getSharedPreferences("commen_sharepererence", Context.MODE_PRIVATE);
        // Fields are valid only after this load; until saveData runs, values changed through
        // setters live in memory only.
        loadData();
    }

    @Override
    public void saveData() {
        // All fields go out through one editor and a single apply(), so they are written together
        // in the background.
        sharedPreferences.edit()
                         .putBoolean(KEY_IS_OPEN_VOICE_BROADCAST, isOpenVoice)
                         .putBoolean(KEY_IS_OPEN_AUTO_PAUSE, isOpenAutoPause)
                         .putBoolean(KEY_IS_OPEN_WARM_UP, isOpenWarmUp)
                         .putBoolean(KEY_IS_OPEN_STRETCH, isOpenStretch)
                         .putFloat(KEY_LONGEST_DISTANCE, longestDistance)
                         .putFloat(KEY_LONGEST_DURATION, longestDuration)
                         .putLong(KEY_MAX_PACE_PER_KM, maxPacePerKm)
                         .putLong(KEY_AVERAGE_PACE_PER_KM, averagePacePerKm)
                         .putString(KEY_TARGET_TYPE, targetType)
                         .putInt(KEY_DISTANCE_TARGET_VALUE, distanceTargetValue)
                         .putInt(KEY_DURATION_TARGET_VALUE, durationTargetValue)
                         .putInt(KEY_CALORIE_TARGET_VALUE, calorieTargetValue)
                         .putBoolean(KEY_IS_COLLECTION, isCollection)
                         .putBoolean(KEY_IS_AUTO_MATCH_ROUTE, shouldAutoMatchRoute)
                         .apply();
    }

    @Override
    protected void loadData() {
        isOpenVoice = sharedPreferences.getBoolean(KEY_IS_OPEN_VOICE_BROADCAST, true);
        isOpenAutoPause = sharedPreferences.getBoolean(KEY_IS_OPEN_AUTO_PAUSE, true);
        isOpenWarmUp = sharedPreferences.getBoolean(KEY_IS_OPEN_WARM_UP, false);
        isOpenStretch = sharedPreferences.getBoolean(KEY_IS_OPEN_STRETCH, false);
        longestDistance = sharedPreferences.getFloat(KEY_LONGEST_DISTANCE, 0f);
        longestDuration = sharedPreferences.getFloat(KEY_LONGEST_DURATION, 0f);
        maxPacePerKm = sharedPreferences.getLong(KEY_MAX_PACE_PER_KM, 0L);
        averagePacePerKm = sharedPreferences.getLong(KEY_AVERAGE_PACE_PER_KM, 0L);
        targetType = sharedPreferences.getString(KEY_TARGET_TYPE, "");
        distanceTargetValue = sharedPreferences.getInt(KEY_DISTANCE_TARGET_VALUE, 0);
        durationTargetValue = sharedPreferences.getInt(KEY_DURATION_TARGET_VALUE, 0);
        calorieTargetValue = sharedPreferences.getInt(KEY_CALORIE_TARGET_VALUE, 0);
        isCollection = sharedPreferences.getBoolean(KEY_IS_COLLECTION, false);
        // Together with voice and auto-pause, one of three settings that default to on.
        shouldAutoMatchRoute = sharedPreferences.getBoolean(KEY_IS_AUTO_MATCH_ROUTE, true);
    }

    /**
     * Zeroes longest distance, longest duration and max pace, but keeps averagePacePerKm. saveData
     * then writes the whole state, including any other unsaved setter changes.
     */
    public void clearBestRecordAndSave() {
        longestDistance = 0;
        longestDuration = 0;
        maxPacePerKm = 0;
        saveData();
    }
}
