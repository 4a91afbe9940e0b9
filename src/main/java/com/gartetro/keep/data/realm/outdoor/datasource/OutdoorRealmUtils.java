/*
 * Opens the outdoor-record Realm file and turns location samples into stored Realm objects.
 * getOutdoorRealm tries the configuration that runs OutdoorRealmMigration and, if that open
 * throws, reopens the same file with a configuration that deletes it when a migration is needed.
 * The create methods call realm.createObject, so a caller-opened write transaction is needed, and
 * the returned objects are not yet linked to any activity. Timestamps are stored in 100 ms units,
 * and the convert methods map between those units and milliseconds.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Log;

import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.common.utils.NumberUtils;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.realm.outdoor.AllOutdoorModules;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag;
import com.gartetro.keep.data.realm.outdoor.OutdoorPhase;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint;
import com.gartetro.keep.data.realm.outdoor.helper.OutdoorRealmMigration;
import com.gartetro.keep.logger.KLog;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.List;

public class OutdoorRealmUtils {
    /**
     * Stored times are milliseconds divided by this, so integer division drops up to 99 ms.
     */
    private static final int DIVIDER_BY_TIME_STAMP = 100;
    public static final String KEY_LOCATION_TYPE = "locationType";
    /**
     * Field queried in getOutdoorActivity, where only GEO points whose processLabel is 0 are
     * considered.
     */
    public static final String KEY_PROCESS_LABEL = "processLabel";
    /**
     * Both configurations use this name, so the fallback acts on the same file that failed to
     * open.
     */
    public static final String OUTDOOR_RECORD_REALM_NAME = "realm_outdoor_record.realm";
    public static final String CRASH_LOG_FILE_NAME = "/last_realm_log.txt";

    private OutdoorRealmUtils() {
    }

    /**
     * The caller owns the returned instance and must close it. Any Throwable from the migrating
     * open sends control to the fallback. That fallback keeps the schema version and modules but
     * replaces migration with deletion, so stored records can be lost instead of an error reaching
     * the caller.
     */
    static Realm getOutdoorRealm() {
        Realm realm;
        try {
            Log.d("realm", "getOutdoorRealm");
            realm = getRealmWithThrowable();
        } catch (Throwable throwable) {
            Log.d("realm", "clear: " + throwable.getMessage());
            throwable.printStackTrace();
            // 迁移失败时删除旧数据库并重新创建
            realm = Realm.getInstance(new RealmConfiguration.Builder().schemaVersion(OutdoorRealmMigration.REALM_VERSION)
                    .deleteRealmIfMigrationNeeded().name(OUTDOOR_RECORD_REALM_NAME).modules(new AllOutdoorModules()).build());
        }
        return realm;
    }

    /**
     * 获取最后一条户外活动记录，可选将最后的步频点和普通定位点标记为暂停。
     * @param realm realm
     * @param settingLastPointAsPause 是否将最后的步频点和普通定位点标记为暂停
     * @return OutdoorActivity
     */
    @Nullable
    static OutdoorActivity getOutdoorActivity(Realm realm, boolean settingLastPointAsPause) {
        OutdoorActivity activity;
        RealmResults<OutdoorActivity> activityResult = realm.where(OutdoorActivity.class).findAll();
        if (!activityResult.isEmpty()) {
            // Takes the last element of the unsorted query over all activities; the same object is
            // returned whether or not points are marked.
            activity = activityResult.last();
            if (settingLastPointAsPause) {
                RealmResults<OutdoorStepFrequency> frequencyResults = activity.getStepFrequencies().where().findAll();
                if (!frequencyResults.isEmpty()) {
                    // Each mark runs in its own write transaction, so the caller must not already
                    // be inside one; the step-frequency mark stays committed even if the GEO-point
                    // part throws.
                    realm.beginTransaction();
                    final OutdoorStepFrequency stepFrequencyLast = frequencyResults.last();
                    stepFrequencyLast.setPause(true);
                    realm.commitTransaction();
                }

                RealmResults<OutdoorGEOPoint> pointResults = activity.getGeoPoints().where().equalTo(KEY_PROCESS_LABEL, 0).findAll();
                if (!pointResults.isEmpty()) {
                    realm.beginTransaction();
                    final OutdoorGEOPoint geoPointLast = pointResults.last();
                    geoPointLast.setPause(true);
                    realm.commitTransaction();
                }
            }
        } else {
            KLog.w("OUTDOOR_REALM", "last activity is null");
            activity = null;
        }
        return activity;
    }

    /**
     * Builds one managed GEO point from a sample; a write transaction must be open and the caller
     * must add the point to an activity.
     */
    static OutdoorGEOPoint createOutdoorGeoPoint(LocationRawData locationRawData, Realm realm) {
        final OutdoorGEOPoint geoPoint = realm.createObject(OutdoorGEOPoint.class);
        final long startTimeInMillis = locationRawData.getProcessDataHandler().getStartTimeInMillis();
        // Relative to the session start: a time of 1,234,567 ms with a start of 1,000,000 ms gives
        // 234,567 / 100 = 2345.
        geoPoint.setTimestamp(OutdoorRealmUtils.convertToRealmTime(locationRawData.getTime(), startTimeInMillis));
        geoPoint.setPause(locationRawData.isAfterPause());
        geoPoint.setCrossKmMark(locationRawData.getCrossKmMark());
        geoPoint.setLatitude(locationRawData.getLatitude());
        geoPoint.setLongitude(locationRawData.getLongitude());
        geoPoint.setAccuracyRadius(locationRawData.getAccuracy());
        geoPoint.setAltitude(locationRawData.getAltitude());
        geoPoint.setCurrentPace(locationRawData.getPace());
        geoPoint.setCurrentTotalDistance(locationRawData.getCurrentTotalDistance());
        geoPoint.setLocationType(locationRawData.getLocationType());
        geoPoint.setCurrentTotalSteps(locationRawData.getCurrentTotalSteps());
        geoPoint.setPressure(locationRawData.getPressure());
        geoPoint.setProcessLabel(locationRawData.getProcessLabel());
        geoPoint.setSpeed(locationRawData.getSpeed());
        final long totalTimeInMillis = locationRawData.getProcessDataHandler().getTotalTimeInMillis();
        // Milliseconds to whole seconds by truncating division: 90,500 ms stores 90.
        geoPoint.setCurrentTotalDuration(totalTimeInMillis / 1000);
        // Flags are set only when the sample has some; otherwise the field is left untouched.
        if (!CollectionUtils.isEmpty(locationRawData.getFlags())) {
            geoPoint.setFlags(OutdoorRealmUtils.createRealmFlags(locationRawData.getFlags(), realm));
        }
        return geoPoint;
    }

    /**
     * Same mapping as createOutdoorGeoPoint, but without position, accuracy, altitude, location
     * type or process label; the same transaction and linking rules apply.
     */
    static OutdoorStepPoint createOutdoorStepPoint(LocationRawData locationRawData, Realm realm) {
        final OutdoorStepPoint stepPoint = realm.createObject(OutdoorStepPoint.class);
        final long startTimeInMillis = locationRawData.getProcessDataHandler().getStartTimeInMillis();
        stepPoint.setPressure(locationRawData.getPressure());
        stepPoint.setTimestamp(OutdoorRealmUtils.convertToRealmTime(locationRawData.getTime(), startTimeInMillis));
        stepPoint.setPause(locationRawData.isAfterPause());
        stepPoint.setCrossKmMark(locationRawData.getCrossKmMark());
        stepPoint.setCurrentPace(locationRawData.getPace());
        stepPoint.setCurrentTotalDistance(locationRawData.getCurrentTotalDistance());
        stepPoint.setCurrentTotalSteps(locationRawData.getCurrentTotalSteps());
        stepPoint.setSpeed(locationRawData.getSpeed());
        final long totalTimeInMillis = locationRawData.getProcessDataHandler().getTotalTimeInMillis();
        stepPoint.setCurrentTotalDuration(totalTimeInMillis / 1000);
        if (!CollectionUtils.isEmpty(locationRawData.getFlags())) {
            stepPoint.setFlags(OutdoorRealmUtils.createRealmFlags(locationRawData.getFlags(), realm));
        }
        return stepPoint;
    }

    @NonNull
    public static RealmList<OutdoorGEOPointFlag> createRealmFlags(List<Integer> flagsInt, Realm realm) {
        // The list itself is unmanaged but holds managed flag objects, one per integer in input
        // order with duplicates kept. An empty input gives an empty list, and a null input throws
        // in the loop.
        RealmList<OutdoorGEOPointFlag> flags = new RealmList<>();
        for (int flag : flagsInt) {
            OutdoorGEOPointFlag geoPointFlag = realm.createObject(OutdoorGEOPointFlag.class);
            geoPointFlag.setFlag(flag);
            flags.add(geoPointFlag);
        }
        return flags;
    }

    /**
     * Opens with the migrating configuration and closes at once, so migration or schema failures
     * reach the caller; there is no fallback here, and the file is not deleted.
     */
    public static void testIfRealmValid() throws Throwable {
        try {
            Realm realm = getRealmWithThrowable();
            realm.close();
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    private static Realm getRealmWithThrowable() {
        // OutdoorRealmMigration's equals and hashCode make configurations built here equal, which
        // Realm compares when the same file is already open.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder().schemaVersion(
                OutdoorRealmMigration.REALM_VERSION).migration(new OutdoorRealmMigration())
                .name(OUTDOOR_RECORD_REALM_NAME).modules(new AllOutdoorModules()).build();
        return Realm.getInstance(realmConfiguration);
    }

    public static long getCurrentTimeInRealmTime() {
        // Absolute epoch time in 100 ms units, not relative to a start like point timestamps.
        return OutdoorRealmUtils.convertToRealmTime(System.currentTimeMillis());
    }

    public static long convertToRealmTime(long normalTime) {
        return normalTime / DIVIDER_BY_TIME_STAMP;
    }

    public static long convertToRealmTime(long currentTime, long startTime) {
        return (currentTime - startTime) / DIVIDER_BY_TIME_STAMP;
    }

    /**
     * Inverse of the two-argument convertToRealmTime, up to the dropped remainder: 2345 with a
     * start of 1,000,000 gives 1,234,500, not 1,234,567.
     */
    public static long convertToNormalTime(long realmTime, long startTimeInMillis) {
        return realmTime * DIVIDER_BY_TIME_STAMP + startTimeInMillis;
    }

    public static long convertToNormalTime(long realmTime) {
        return realmTime * DIVIDER_BY_TIME_STAMP;
    }

    public static int getAveragePace(OutdoorActivity activity) {
        // Duration divided by distance in thousands, truncated and floored at 1: 1800 and 5000
        // give 1800 / 5 = 360.
        return Math.max((int) (activity.getTotalDuration() / (activity.getTotalDistance() / 1000)), 1);
    }

    public static int getAveragePace(OutdoorPhase phase) {
        // A zero distance returns 0 before dividing; otherwise it works like the activity
        // overload, so 600 over 2000 gives 300.
        return NumberUtils.isDoubleZero(phase.getCurrentDistance()) ? 0 :Math.max((int) (phase.getCurrentDuration() / (phase.getCurrentDistance() / 1000)), 1);
    }
}
