/*
 * Holds a set of app-wide settings and cached values as Lombok-generated bean properties backed by
 * one private SharedPreferences file, using the sharedPreferences field it inherits. The
 * constructor opens that file and fills every field through loadData, callers read or change
 * fields through the generated accessors, and saveData writes all of them back in a single edit.
 * Object-valued entries (debug host, two token records, location cache) are stored as Gson JSON
 * strings, and the rest as primitive or string preferences. updateDebugHost chains clearAll, the
 * setter and saveData so that a new host is persisted at once.
 */
package com.gartetro.keep.data.preference.provider;

import android.content.Context;

import com.google.gson.Gson;
import com.gartetro.keep.data.model.cityinfo.LocationCacheEntity;
import com.gartetro.keep.data.model.common.DebugHostEntity;
import com.gartetro.keep.data.model.common.QiNiuTokenEntity;
import com.gartetro.keep.data.preference.AbstractDataProvider;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates getters, setters, toString and field-based equals/hashCode; callSuper makes
 * equality also depend on the superclass's equals.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SystemDataProvider extends AbstractDataProvider {

    /**
     * Preference keys; each is read in loadData and written in saveData, so renaming one orphans
     * values already stored under the old key.
     */
    private static final String KEY_ALARM_RECOVER_FROM_SD_USER_ID = "is_alarm_recover_from_sd";
    private static final String KEY_QINIU_TOKEN_DATA = "qiniuTokenData";
    private static final String KEY_QINIU_VIDEO_TOKEN_DATA = "qiniuVideoTokenData";
    private static final String KEY_DEBUG_HOST = "debugHost";
    private static final String KEY_LAST_VERSION = "last_version";
    private static final String KEY_LAST_TRAIN_TIME = "lastTrainTime";
    private static final String KEY_LAST_MESSAGE_TIME = "lastMessageTime";
    private static final String KEY_ATTENTION_TIME = "attentionstring";
    private static final String KEY_ATTENTION_SETTING_CHECK = "attentiondefault";
    private static final String KEY_NEED_ATTENTION = "needattention";
    private static final String KEY_PRESSURE_SENSOR_COLLECTED = "KEY_PRESSURE_SENSOR_COLLECTED";
    private static final String KEY_ADD_ID_TO_MUSIC = "addIdToMusic";
    private static final String KEY_DOWNLOAD_EXTENT_MUSIC = "sp_key_download_extent_music";
    private static final String KEY_FORCE_USE_MAPBOX = "forceUserMapbox";
    private static final String KEY_CURRENT_MESSAGE_OBJECT = "current_message_object";
    private static final String KEY_REGISTER_RECOVERY_TYPE = "register_recovery_type";
    private static final String KEY_LAST_LOCATE_TIME = "last_locate_time";
    private static final String KEY_LAST_LOCATE_ACCURACY = "lastLocationAccuracy";
    private static final String KEY_COMMON_LOCATION_CACHE = "common_location_cache";
    private static final String KEY_SHOULD_CRASH_AT_START = "shouldCrashAtStart";

    /**
     * Setters change only these in-memory copies; nothing reaches storage until saveData runs.
     */
    private DebugHostEntity debugHost;
    private int lastVersion;
    private String attentionTime;
    private String attentionSettingCheck;
    private String alarmRecoverUserId;
    private boolean needAttention;
    private boolean pressureSensorCollected;
    private long lastTrainTime;
    private long lastMessageTime;

    private QiNiuTokenEntity.QiNiuTokenData qiNiuTokenData;
    private QiNiuTokenEntity.QiNiuTokenData qiNiuTokenDataForVideo;
    private boolean downloadExtentMusic;
    private boolean isIdAddedToOldMusicData;
    private boolean forceUseMapbox;
    private String currentMessageObjectId;
    private int registerRecoveryType;
    private long lastLocateTime;
    private String lastLocateAccuracy;
    private LocationCacheEntity commonLocationCache;
    private boolean shouldCrashAtStart;

    public SystemDataProvider(Context context) {
        // The preferences must be assigned before loadData, which reads every value from them.
        sharedPreferences = context.getSharedPreferences("commen_sharepererence", Context.MODE_PRIVATE);
        loadData();
    }

    /**
     * Lombok's equals checks canEqual on the other object, so this keeps equality symmetric for
     * subclasses.
     */
    public boolean canEqual(Object other) {
        return other instanceof SystemDataProvider;
    }

    @Override
    public void saveData() {
        // Every key is rewritten from the current fields, so saving always stores the full state.
        // Gson turns a null object into the text "null", which loads back as null. apply updates
        // the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit().putString(KEY_DEBUG_HOST, new Gson().toJson(debugHost))
                .putInt(KEY_LAST_VERSION, lastVersion)
                .putString(KEY_ATTENTION_TIME, attentionTime)
                .putString(KEY_ATTENTION_SETTING_CHECK, attentionSettingCheck)
                .putString(KEY_ALARM_RECOVER_FROM_SD_USER_ID, alarmRecoverUserId)
                .putBoolean(KEY_NEED_ATTENTION, needAttention)
                .putBoolean(KEY_PRESSURE_SENSOR_COLLECTED, pressureSensorCollected)
                .putString(KEY_QINIU_TOKEN_DATA, new Gson().toJson(qiNiuTokenData))
                .putString(KEY_QINIU_VIDEO_TOKEN_DATA, new Gson().toJson(qiNiuTokenDataForVideo))
                .putBoolean(KEY_DOWNLOAD_EXTENT_MUSIC, downloadExtentMusic)
                .putBoolean(KEY_ADD_ID_TO_MUSIC, isIdAddedToOldMusicData)
                .putLong(KEY_LAST_TRAIN_TIME, lastTrainTime)
                .putLong(KEY_LAST_MESSAGE_TIME, lastMessageTime)
                .putBoolean(KEY_FORCE_USE_MAPBOX, forceUseMapbox)
                .putString(KEY_CURRENT_MESSAGE_OBJECT, currentMessageObjectId)
                .putInt(KEY_REGISTER_RECOVERY_TYPE, registerRecoveryType)
                .putLong(KEY_LAST_LOCATE_TIME, lastLocateTime)
                .putString(KEY_LAST_LOCATE_ACCURACY, lastLocateAccuracy)
                .putString(KEY_COMMON_LOCATION_CACHE, new Gson().toJson(commonLocationCache))
                .putBoolean(KEY_SHOULD_CRASH_AT_START, shouldCrashAtStart)
                .apply();
    }

    /**
     * The setter and save run after clearAll, so the stored host is always the argument, whatever
     * clearAll resets.
     */
    public void updateDebugHost(DebugHostEntity debugHost) {
        clearAll();
        setDebugHost(debugHost);
        saveData();
    }

    @Override
    protected void loadData() {
        // An absent key gives a null string, and Gson returns null for it, so debugHost is null
        // until a host is saved.
        debugHost = new Gson().fromJson(sharedPreferences.getString(KEY_DEBUG_HOST, null), DebugHostEntity.class);
        lastVersion = sharedPreferences.getInt(KEY_LAST_VERSION, 0);
        // Missing string keys load as empty strings rather than null, unlike the JSON-backed
        // objects.
        attentionTime = sharedPreferences.getString(KEY_ATTENTION_TIME, "");
        attentionSettingCheck = sharedPreferences.getString(KEY_ATTENTION_SETTING_CHECK, "");
        alarmRecoverUserId = sharedPreferences.getString(KEY_ALARM_RECOVER_FROM_SD_USER_ID, "");
        needAttention = sharedPreferences.getBoolean(KEY_NEED_ATTENTION, false);
        pressureSensorCollected = sharedPreferences.getBoolean(KEY_PRESSURE_SENSOR_COLLECTED, false);
        // This default is the field's current value rather than a literal, so reloading keeps the
        // in-memory time when the key is absent.
        lastTrainTime = sharedPreferences.getLong(KEY_LAST_TRAIN_TIME, lastTrainTime);
        lastMessageTime = sharedPreferences.getLong(KEY_LAST_MESSAGE_TIME, 0);
        downloadExtentMusic = sharedPreferences.getBoolean(KEY_DOWNLOAD_EXTENT_MUSIC, false);
        isIdAddedToOldMusicData = sharedPreferences.getBoolean(KEY_ADD_ID_TO_MUSIC, false);
        forceUseMapbox = sharedPreferences.getBoolean(KEY_FORCE_USE_MAPBOX, false);
        currentMessageObjectId = sharedPreferences.getString(KEY_CURRENT_MESSAGE_OBJECT, "");
        registerRecoveryType = sharedPreferences.getInt(KEY_REGISTER_RECOVERY_TYPE, 0);
        lastLocateTime = sharedPreferences.getLong(KEY_LAST_LOCATE_TIME, 0L);
        lastLocateAccuracy = sharedPreferences.getString(KEY_LAST_LOCATE_ACCURACY, "");
        try {
            // Missing keys default to "", which Gson parses to null. Malformed stored JSON throws,
            // and the catch leaves the field with its previous value instead of failing the whole
            // load.
            qiNiuTokenData = new Gson().fromJson(sharedPreferences.getString(KEY_QINIU_TOKEN_DATA, ""), QiNiuTokenEntity.QiNiuTokenData.class);
        } catch (Exception ignored) {
        }
        try {
            // Handled the same way as the upload token, but read from its own key.
            qiNiuTokenDataForVideo = new Gson().fromJson(sharedPreferences.getString(KEY_QINIU_VIDEO_TOKEN_DATA, ""), QiNiuTokenEntity.QiNiuTokenData.class);
        } catch (Exception ignored) {
        }
        try {
            // A stored cache that no longer parses is skipped, so the field stays null on first
            // load instead of stopping the constructor.
            commonLocationCache = new Gson().fromJson(sharedPreferences.getString(KEY_COMMON_LOCATION_CACHE, ""), LocationCacheEntity.class);
        } catch (Exception ignored) {
        }
        // This is read after the guarded JSON parses, but those blocks cannot stop it because
        // their exceptions are swallowed.
        shouldCrashAtStart = sharedPreferences.getBoolean(KEY_SHOULD_CRASH_AT_START, false);
    }
}
