/*
 * Keeps app-wide flags, timestamps, debug settings and cached JSON objects in the
 * "commen_sharepererence" preferences, the same file UserPrefCache opens, so key names in the two
 * classes must not collide. onCleared reads every field with a per-key default and onInit writes
 * all of them back in one apply call. Setters and direct field writes change memory only.
 */
package app.prefs;

import android.content.Context;

import com.google.gson.Gson;
import com.gartetro.keep.data.model.cityinfo.LocationCacheEntity;
import com.gartetro.keep.data.model.common.DebugHostEntity;
import com.gartetro.keep.data.model.common.QiNiuTokenEntity.QiNiuTokenData;

import cache.CacheBase;

public class CommonPrefCache extends CacheBase {
    public DebugHostEntity debugHost;
    public String debugRoute;
    public int lastVersion;
    public String attentionDefault;

    public String isAlarmRecoverFromSd;

    public boolean needAttention;

    public boolean pressureSensorCollected;

    public QiNiuTokenData qiniuTokenData;
    public QiNiuTokenData qiniuVideoTokenData;
    public boolean downloadPreloadMusic;
    public long lastTrainTime;
    public long lastMessageTime;
    public boolean forceUserMapbox;
    public boolean replayPausePoint;
    public String currentMessageObject;
    public int registerRecoveryType;
    public long lastLocateTime;

    public LocationCacheEntity locationCache;
    public boolean shouldCrashAtStart;
    public boolean outdoorAutoUploadEnabled;
    public boolean localAutoUploadEnabled;
    public boolean isFromUpdate;

    /**
     * Loads stored values right away, so fields hold data as soon as the constructor returns.
     */
    public CommonPrefCache(Context context) {
        prefs = context.getSharedPreferences("commen_sharepererence", Context.MODE_PRIVATE);
        onCleared();
    }

    @Override
    public void onCleared() {
        // Unlike the three object reads below, this parse has no try block, so malformed stored
        // JSON throws out of onCleared; a missing key yields null.
        debugHost = new Gson().fromJson(prefs.getString("debugHost", null), DebugHostEntity.class);
        debugRoute = prefs.getString("debugRoute", "");
        lastVersion = prefs.getInt("last_version", 0);
        attentionDefault = prefs.getString("attentiondefault", "");
        isAlarmRecoverFromSd = prefs.getString("is_alarm_recover_from_sd", "");
        needAttention = prefs.getBoolean("needattention", false);
        pressureSensorCollected = prefs.getBoolean("KEY_PRESSURE_SENSOR_COLLECTED", false);
        // The current field value is the default, so a missing key gives 0 on first load and keeps
        // the in-memory time on a later reload.
        lastTrainTime = prefs.getLong("lastTrainTime", lastTrainTime);
        lastMessageTime = prefs.getLong("lastMessageTime", 0);
        downloadPreloadMusic = prefs.getBoolean("downloadPreloadMusic", false);
        forceUserMapbox = prefs.getBoolean("forceUserMapbox", false);
        // Unlike the other flags, replayPausePoint and the two auto-upload flags below default to
        // true.
        replayPausePoint = prefs.getBoolean("replayPausePoint", true);
        currentMessageObject = prefs.getString("current_message_object", "");
        registerRecoveryType = prefs.getInt("register_recovery_type", 0);
        lastLocateTime = prefs.getLong("last_locate_time", 0);
        // Malformed JSON is swallowed and the field keeps its previous value, null on the first
        // load; an empty or missing value also gives null.
        try {
            qiniuTokenData = new Gson().fromJson(prefs.getString("qiniuTokenData", ""), QiNiuTokenData.class);
        } catch (Exception e) {
        }
        try {
            qiniuVideoTokenData = new Gson().fromJson(prefs.getString("qiniuVideoTokenData", ""), QiNiuTokenData.class);
        } catch (Exception e) {
        }
        try {
            locationCache = new Gson().fromJson(prefs.getString("common_location_cache", ""), LocationCacheEntity.class);
        } catch (Exception e) {
        }
        shouldCrashAtStart = prefs.getBoolean("shouldCrashAtStart", false);
        outdoorAutoUploadEnabled = prefs.getBoolean("outdoorAutoUploadEnabled", true);
        localAutoUploadEnabled = prefs.getBoolean("localAutoUploadEnabled", true);
        isFromUpdate = prefs.getBoolean("isFromUpdate", false);
    }

    @Override
    public void onInit() {
        // Every field is written on each call, so saving one setting rewrites all of them. Null
        // objects become the JSON text null and read back as null; a null string makes putString
        // remove the key, so the next load returns that key's default, such as "" for debugRoute.
        prefs.edit().putString("debugHost", new Gson().toJson(debugHost))
                .putString("debugRoute", debugRoute)
                .putInt("last_version", lastVersion)
                .putString("attentiondefault", attentionDefault)
                .putString("is_alarm_recover_from_sd", isAlarmRecoverFromSd)
                .putBoolean("needattention", needAttention)
                .putBoolean("KEY_PRESSURE_SENSOR_COLLECTED", pressureSensorCollected)
                .putString("qiniuTokenData", new Gson().toJson(qiniuTokenData))
                .putString("qiniuVideoTokenData", new Gson().toJson(qiniuVideoTokenData))
                .putBoolean("downloadPreloadMusic", downloadPreloadMusic)
                .putLong("lastTrainTime", lastTrainTime)
                .putLong("lastMessageTime", lastMessageTime)
                .putBoolean("forceUserMapbox", forceUserMapbox)
                .putBoolean("replayPausePoint", replayPausePoint)
                .putString("current_message_object", currentMessageObject)
                .putInt("register_recovery_type", registerRecoveryType)
                .putLong("last_locate_time", lastLocateTime)
                .putString("common_location_cache", new Gson().toJson(locationCache))
                .putBoolean("shouldCrashAtStart", shouldCrashAtStart)
                .putBoolean("outdoorAutoUploadEnabled", outdoorAutoUploadEnabled)
                .putBoolean("localAutoUploadEnabled", localAutoUploadEnabled)
                .putBoolean("isFromUpdate", isFromUpdate)
                .apply();
    }

    public DebugHostEntity getDebugHost() {
        return debugHost;
    }

    public String getDebugRoute() {
        return debugRoute;
    }

    public QiNiuTokenData getQiniuTokenData() {
        return qiniuTokenData;
    }

    public QiNiuTokenData getQiniuVideoTokenData() {
        return qiniuVideoTokenData;
    }

    /**
     * Memory only; use saveDebugHost or call onInit to store it.
     */
    public void setDebugHost(DebugHostEntity debugHost) {
        this.debugHost = debugHost;
    }

    public void setQiniuTokenData(QiNiuTokenData qiniuTokenData) {
        this.qiniuTokenData = qiniuTokenData;
    }

    public void setQiniuVideoTokenData(QiNiuTokenData qiniuVideoTokenData) {
        this.qiniuVideoTokenData = qiniuVideoTokenData;
    }

    /**
     * Sets the host and runs onInit, which also stores every other field in its current in-memory
     * state.
     */
    public void saveDebugHost(DebugHostEntity host) {
        setDebugHost(host);
        onInit();
    }

    public void saveDebugRoute(String route) {
        debugRoute = route;
        onInit();
    }
}
