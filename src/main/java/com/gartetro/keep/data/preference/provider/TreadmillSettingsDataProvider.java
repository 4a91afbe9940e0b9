/*
 * Holds six treadmill setting flags in memory, backed by the preference file named
 * preference_treadmill. The constructor reads all six once through loadData, and callers change
 * them through the Lombok-generated accessors. Nothing reaches storage until saveData writes all
 * six in one editor.
 */
package com.gartetro.keep.data.preference.provider;

import android.content.Context;

import com.gartetro.keep.data.preference.AbstractDataProvider;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Description:跑步机的持久化数据
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TreadmillSettingsDataProvider extends AbstractDataProvider {

    /**
     * Each string is the stored key; renaming one leaves any earlier value under the old key
     * unread, so the field falls back to its loadData default.
     */
    private static final String KEY_IS_OPEN_VOICE_BROADCAST = "KEY_TREADMILL_IS_OPEN_VOICE_BROADCAST";
    private static final String KEY_IS_OPEN_AUTO_PAUSE = "KEY_TREADMILL_IS_OPEN_AUTO_PAUSE";
    private static final String KEY_IS_OPEN_WARM_UP = "KEY_TREADMILL_IS_OPEN_WARM_UP";
    private static final String KEY_IS_OPEN_STRETCH = "KEY_TREADMILL_IS_OPEN_STRETCH";
    private static final String KEY_NEED_TO_DIAGNOSE_SENSOR = "KEY_TREADMILL_NEED_TO_DIAGNOSE_SENSOR";
    private static final String KEY_IS_SENSOR_DIAGNOSED = "KEY_TREADMILL_IS_SENSOR_DIAGNOSED";

    /**
     * Lombok generates the accessors: for these is-prefixed booleans the getter keeps the field
     * name, as isOpenVoice, and the setter drops the prefix, as setOpenVoice; equals and hashCode
     * also include the superclass fields.
     */
    private boolean isOpenVoice;
    private boolean isOpenAutoPause;
    private boolean isOpenWarmUp;
    private boolean isOpenStretch;
    private boolean needToDiagnoseSensor;
    private boolean isSensorDiagnosed;

    public TreadmillSettingsDataProvider(Context context) {
        this.sharedPreferences = context.getSharedPreferences("preference_treadmill", Context.MODE_PRIVATE);
        this.loadData();
    }

    @Override
    public void saveData() {
        // apply updates the in-memory preferences at once and writes the file in the background.
        sharedPreferences.edit()
                .putBoolean(KEY_IS_OPEN_VOICE_BROADCAST, isOpenVoice)
                .putBoolean(KEY_IS_OPEN_AUTO_PAUSE, isOpenAutoPause)
                .putBoolean(KEY_IS_OPEN_WARM_UP, isOpenWarmUp)
                .putBoolean(KEY_IS_OPEN_STRETCH, isOpenStretch)
                .putBoolean(KEY_NEED_TO_DIAGNOSE_SENSOR, needToDiagnoseSensor)
                .putBoolean(KEY_IS_SENSOR_DIAGNOSED, isSensorDiagnosed)
                .apply();
    }

    @Override
    protected void loadData() {
        // Voice broadcast is the only setting that defaults to on when its key is absent; the
        // other five start off.
        isOpenVoice = sharedPreferences.getBoolean(KEY_IS_OPEN_VOICE_BROADCAST, true);
        isOpenAutoPause = sharedPreferences.getBoolean(KEY_IS_OPEN_AUTO_PAUSE, false);
        isOpenWarmUp = sharedPreferences.getBoolean(KEY_IS_OPEN_WARM_UP, false);
        isOpenStretch = sharedPreferences.getBoolean(KEY_IS_OPEN_STRETCH, false);
        needToDiagnoseSensor = sharedPreferences.getBoolean(KEY_NEED_TO_DIAGNOSE_SENSOR, false);
        isSensorDiagnosed = sharedPreferences.getBoolean(KEY_IS_SENSOR_DIAGNOSED, false);
    }
}
