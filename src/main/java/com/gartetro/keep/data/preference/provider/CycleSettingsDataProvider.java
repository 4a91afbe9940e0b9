/*
 * Holds the cycling settings and best records in fields read from the "commen_sharepererence"
 * preferences file when the object is built. Lombok @Data generates getters and setters for these
 * fields. Setters only change memory, so callers must call saveData to persist, and saveData
 * always writes all five values together.
 */
package com.gartetro.keep.data.preference.provider;

import android.content.Context;

import com.gartetro.keep.data.preference.AbstractDataProvider;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CycleSettingsDataProvider extends AbstractDataProvider {


    private static final String KEY_IS_OPEN_VOICE_BROADCAST = "cycle_is_open_voice_broadcast";
    private static final String KEY_IS_OPEN_AUTO_PAUSE = "cycle_is_open_auto_pause";
    private static final String KEY_LAST_REPORT_DIFF_INTERVAL = "last_report_diff_interval";
    private static final String KEY_LONGEST_DISTANCE = "cyclingLongestDistance";
    private static final String KEY_LONGEST_DURATION = "cyclingLongestDuration";


    private boolean isOpenVoice;
    private boolean isOpenAutoPause;
    private int reportIntervalKm;

    /**
     * 骑行最远距离
     */
    private float longestDistance;
    private float longestDuration;

    public CycleSettingsDataProvider(Context context) {
        sharedPreferences = context.getSharedPreferences("commen_sharepererence", Context.MODE_PRIVATE);
        loadData();
    }

    @Override
    public void saveData() {
        sharedPreferences.edit()
                .putBoolean(KEY_IS_OPEN_VOICE_BROADCAST, isOpenVoice)
                .putBoolean(KEY_IS_OPEN_AUTO_PAUSE, isOpenAutoPause)
                .putInt(KEY_LAST_REPORT_DIFF_INTERVAL, reportIntervalKm)
                .putFloat(KEY_LONGEST_DISTANCE, longestDistance)
                .putFloat(KEY_LONGEST_DURATION, longestDuration)
                .apply();
    }

    @Override
    protected void loadData() {
        // On first run no keys exist, so voice broadcast and auto pause start on, the report
        // interval starts at 1, and both records start at 0.
        isOpenVoice = sharedPreferences.getBoolean(KEY_IS_OPEN_VOICE_BROADCAST, true);
        isOpenAutoPause = sharedPreferences.getBoolean(KEY_IS_OPEN_AUTO_PAUSE, true);
        reportIntervalKm = sharedPreferences.getInt(KEY_LAST_REPORT_DIFF_INTERVAL, 1);
        longestDistance = sharedPreferences.getFloat(KEY_LONGEST_DISTANCE, 0);
        longestDuration = sharedPreferences.getFloat(KEY_LONGEST_DURATION, 0);
    }

    /**
     * 清空最佳成绩并保存
     */
    public void clearBestRecordAndSave() {
        // saveData rewrites every field, so any settings changed through setters but not yet saved
        // are persisted along with the reset records.
        longestDistance = 0;
        longestDuration = 0;
        saveData();
    }
}
