/*
 * Keeps one outdoor workout record in a Realm database and writes its progress into it. The
 * current managed OutdoorActivity is held in a field, set by createNewRecord or recovered from the
 * stored draft, and most update methods write to it only while it is still valid. Every write goes
 * through executeTransaction, which runs at once on the main thread and otherwise posts itself
 * there, so calls from other threads return before the write has happened. Query methods read the
 * last stored record or records matching a start time. getOutdoorState sorts the last record into
 * clear, continuable or due-for-upload states, using per-type limits from an
 * OutdoorConfigProvider. Apart from executeTransactionAsync, the methods named Async write without
 * opening a transaction and must run inside one the caller already holds.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import android.text.TextUtils;

import com.gartetro.keep.common.listeners.OnCompleteListener;
import com.gartetro.keep.common.utils.ThreadUtils;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.data.model.outdoor.OutdoorStateInRealm;
import com.gartetro.keep.data.preference.provider.OutdoorConfigProvider;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;
import com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag;
import com.gartetro.keep.data.realm.outdoor.OutdoorPhase;
import com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint;
import com.gartetro.keep.logger.KLog;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.List;

@UiThread
public class OutdoorRealmDataSource {

    /**
     * Field names used in Realm queries below; each string has to match the field name in the
     * model class, or the query fails at run time.
     */
    private static final String START_TIME = "startTime";
    private static final String KEY_FLAG = "flag";
    private static final String IS_UPLOADED = "isUploaded";
    private static final String TOTAL_DISTANCE = "totalDistance";
    private static final String TOTAL_DURATION = "totalDuration";
    private static final String TIMESTAMP = "timestamp";
    private static final String ACTIVITY_TYPE = "activityType";

    public static final String LOG_TAG = "OUTDOOR_REALM";

    /**
     * The managed record being written to. It is null until createNewRecord or a draft recovery
     * sets it, and it turns invalid once deleted or once the Realm is closed.
     */
    private OutdoorActivity outdoorActivity;
    /**
     * Opened once when the object is built and used for every query and write here; Realm
     * instances may only be used on the thread that opened them, which is why writes are routed to
     * the main thread.
     */
    private final Realm outdoorRealm = OutdoorRealmUtils.getOutdoorRealm();

    /**
     * On the main thread the transaction runs synchronously; from any other thread it is posted to
     * the main thread and this method returns before it runs, so callers there cannot read the
     * result right after the call.
     */
    public void executeTransaction(final Realm.Transaction transaction) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executeTransactionInner(transaction);
        } else {
            ThreadUtils.runOnMainThread(() -> executeTransactionInner(transaction));
        }
    }

    /**
     * Uses the same thread routing as executeTransaction; the listener is passed along and only
     * fires when the async transaction succeeds.
     */
    public void executeTransactionAsync(final Realm.Transaction transaction, final OnCompleteListener listener) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executeTransactionInnerAsync(transaction, listener);
        } else {
            ThreadUtils.runOnMainThread(() -> executeTransactionInnerAsync(transaction, listener));
        }
    }

    public void createNewRecord(final OutdoorActivity outdoorActivity) {
        // copyToRealm returns a managed copy, and that copy, not the argument, becomes the current
        // record; the argument stays unmanaged. Off the main thread the field is set later, and if
        // the Realm is closed it is not set at all.
        executeTransaction(realm -> this.outdoorActivity = realm.copyToRealm(outdoorActivity));
        logDetail(outdoorActivity, "create record");
        BuglyLog.w("outdoor_create", "startTime: " + outdoorActivity.getStartTime());
        // Sends a caught-exception report to the crash service each time a record is created,
        // alongside the breadcrumb log above.
        CrashReport.postCatchedException(new Throwable("outdoor_create"));
    }

    public void recoveryFromDraft() {
        // Replaces the current record with whatever the helper returns, which may be null;
        // logDetail then catches the failure of logging a null record.
        this.outdoorActivity = OutdoorRealmUtils.getOutdoorActivity(outdoorRealm, true);
        logDetail(outdoorActivity, "recovery record");
    }

    /**
     * Only recovers when no record is held; a record that is set but no longer valid is kept as it
     * is.
     */
    public void tryToRecoveryFromIllegalState() {
        if (outdoorActivity == null) {
            recoveryFromDraft();
        }
    }

    @UiThread
    public boolean isOutdoorActivityValid() {
        // isValid is false once the managed object has been deleted or its Realm closed, so this
        // guards every write made through executeActivityTransaction.
        return outdoorActivity != null && outdoorActivity.isValid();
    }

    public void updateTargetGoalType(final String goalType, final float goalValue) {
        // Unlike the guarded update methods, this one does not check the current record, so a
        // record must already be set; a null field makes the transaction throw, and Realm cancels
        // the write.
        executeTransaction(realm -> {
            outdoorActivity.setGoalType(goalType);
            outdoorActivity.setGoalValue(goalValue);
        });
    }

    public void updateDistance(float totalDistance) {
        executeActivityTransaction(realm -> outdoorActivity.setTotalDistance(totalDistance));
        // Off the main thread this logs before the write has run. It also reads the start time
        // directly, so it is skipped without a valid current activity.
        if (isOutdoorActivityValid()) {
            KLog.i(LOG_TAG, "update totalDistance: " + totalDistance + ", for activity with start time: " + outdoorActivity.getStartTime());
        }
    }

    public void updateRawDistance(float rawDistance) {
        executeActivityTransaction(realm -> outdoorActivity.setRawDistance(rawDistance));
    }

    public void updateStrideCoefficient(float compensateCoefficient) {
        executeActivityTransaction(realm -> outdoorActivity.setStrideCoefficient(compensateCoefficient));
    }

    public void updateTime(final long totalTimeInMillis) {
        executeActivityTransaction(realm -> {
            // Milliseconds become seconds as a float, e.g. 90500 ms gives 90.5.
            final float totalDuration = totalTimeInMillis / 1000f; // s
            outdoorActivity.setTotalDuration(totalDuration);
            KLog.i(LOG_TAG, "update totalDuration: " + totalDuration + ", for activity with start time: " + outdoorActivity.getStartTime());
        });
    }

    public void setCurrentTimeAsFinishTime() {
        executeActivityTransaction(realm -> {
            final long finishTime = OutdoorRealmUtils.getCurrentTimeInRealmTime();
            outdoorActivity.setFinishTime(finishTime);
            KLog.i(LOG_TAG, "update finishTime: " + finishTime + ", for activity with start time: " + outdoorActivity.getStartTime());
        });
    }

    public void updateTotalStep(int totalSteps) {
        executeActivityTransaction(realm -> outdoorActivity.setTotalSteps(totalSteps));

    }

    public void updateAverageStepFrequency(float averageStepFrequency) {
        executeActivityTransaction(realm -> outdoorActivity.setAverageStepFrequency(averageStepFrequency));
    }

    public void updatePaceCalories(final long calories, final long maxPace, final long minPace) {
        executeActivityTransaction(realm -> {
            outdoorActivity.setTotalCalories(calories);
            outdoorActivity.setMaxCurrentPace(maxPace);
            outdoorActivity.setMinCurrentPace(minPace);
        });
    }

    /**
     * The methods from here through updateUploaded write to the record passed in rather than to
     * the current one, and do not check that it is valid.
     */
    public void updatePolylineSnapshot(OutdoorActivity outdoorActivity, final String polylineSnapShot) {
        executeTransaction(realm -> outdoorActivity.setPolylineSnapshot(polylineSnapShot));
    }

    public void updateInfoFlower(OutdoorActivity outdoorActivity, final String flowerInfo) {
        executeTransaction(realm -> outdoorActivity.setInfoFlower(flowerInfo));
    }

    public void updateRawDataUrl(OutdoorActivity outdoorActivity, final String rawDataPath) {
        executeTransaction(realm -> outdoorActivity.setRawDataURL(rawDataPath));
    }

    public void updateUploaded(OutdoorActivity record, final boolean uploaded) {
        executeTransaction(realm -> record.setUploaded(uploaded));
    }

    /**
     * Resets the finished-phase count to 0 in the same transaction that enables interval mode, so
     * a new workout never keeps a count left over from an earlier one.
     */
    public void initPhaseInfo(final String trainingName) {
        executeTransaction(realm -> {
            outdoorActivity.setIntervalRunAvailable(true);
            outdoorActivity.setFinishedPhaseCount(0);
            outdoorActivity.setWorkoutName(trainingName);
        });
    }

    public void updatePhaseDistanceDuration(final OutdoorPhase outdoorPhase, final float currentDistance, final float currentDuration) {
        executeTransaction(realm -> {
            outdoorPhase.setCurrentDistance(currentDistance);
            outdoorPhase.setCurrentDuration(currentDuration);
        });
    }

    /**
     * copyFromRealm returns a detached unmanaged copy; changes to it are not stored, and it can
     * still be read after the managed phase is deleted.
     */
    public OutdoorPhase getRawOutdoorPhase(final OutdoorPhase outdoorPhase) {
        return outdoorRealm.copyFromRealm(outdoorPhase);
    }

    public void finishDistancePhase(final OutdoorPhase outdoorPhase, final LocationRawData locationRawData, final int finishedPhaseCount) {
        // The phase is marked finished and the activity's finished-phase count is updated in one
        // transaction, so both commit together or neither does.
        executeTransaction(realm -> {
            final long startTimeInMillis = locationRawData.getProcessDataHandler().getStartTimeInMillis();
            // Stores the location time as Realm time relative to the workout start, taken from the
            // raw data's processing handler.
            outdoorPhase.setTimestamp(OutdoorRealmUtils.convertToRealmTime(locationRawData.getTime(), startTimeInMillis));
            outdoorPhase.setFinished(true);
            outdoorPhase.setGeoAvailable(locationRawData.isGeoPoint());
            outdoorPhase.setLongitude(locationRawData.getLongitude());
            outdoorPhase.setLatitude(locationRawData.getLatitude());
            outdoorPhase.setAltitude(locationRawData.getAltitude());
            outdoorPhase.setAveragePace(OutdoorRealmUtils.getAveragePace(outdoorPhase));

            outdoorActivity.setFinishedPhaseCount(finishedPhaseCount);
        });
    }

    public void addCrossMark(final OutdoorCrossKmPoint crossKmPoint) {
        // The point is copied into the Realm, and the managed copy is appended to the current
        // record's cross-km list.
        executeActivityTransaction(realm -> outdoorActivity.getCrossKmPoints().add(realm.copyToRealm(crossKmPoint)));
    }

    /**
     * Each phase is copied and appended in list order inside a single transaction; this path does
     * not check that the current record is valid.
     */
    public void addAllPhases(final List<OutdoorPhase> outdoorPhases) {
        executeTransaction(realm -> {
            for (OutdoorPhase outdoorPhase : outdoorPhases) {
                outdoorActivity.getPhases().add(realm.copyToRealm(outdoorPhase));
            }
        });
    }

    public void addCompleteTargetFlag() {
        executeActivityTransaction(realm -> {
            // Removes every flag with value 32 from the current record before adding one with
            // value 31, so after this the record carries 31 and no 32.
            outdoorActivity.getFlags().where().equalTo(KEY_FLAG, 32).findAll().deleteAllFromRealm();
            OutdoorGEOPointFlag flag = createOutdoorGEOPointFlag(31, realm);
            outdoorActivity.getFlags().add(flag);
        });
    }

    public void addSpecialPoint(final OutdoorSpecialDistancePoint specialDistancePoint) {
        executeActivityTransaction(realm -> {
            // The point's integer flags are turned into managed flag objects first, so the copied
            // point holds them as Realm objects.
            specialDistancePoint.setFlags(OutdoorRealmUtils.createRealmFlags(specialDistancePoint.getFlagsInt(), realm));
            outdoorActivity.getSpecialDistancePoints().add(realm.copyToRealm(specialDistancePoint));
        });
    }

    public void addActivityFlag(final int flag) {
        addFlagToRecord(outdoorActivity, flag);
    }

    /**
     * The guard checks the current record, not the one passed in, so nothing is written while no
     * valid current record is held, whichever record is targeted.
     */
    public void addFlagToRecord(final OutdoorActivity activity, final int flag) {
        executeActivityTransaction(realm -> {
            OutdoorGEOPointFlag outdoorGEOPointFlag = createOutdoorGEOPointFlag(flag, realm);
            activity.getFlags().add(outdoorGEOPointFlag);
        });
    }

    /**
     * Opens no transaction and uses the given Realm to create the flag, so it must run inside a
     * write transaction on that Realm, such as the body of executeTransactionAsync.
     */
    public void addFlagToRecordAsync(final Realm realm, final OutdoorActivity activity, final int flag) {
        final OutdoorGEOPointFlag outdoorGEOPointFlag = createOutdoorGEOPointFlag(flag, realm);
        activity.getFlags().add(outdoorGEOPointFlag);
    }

    public void addFlagToGeoPoint(final OutdoorGEOPoint point, final int flag) {
        // The new flag is unmanaged; adding it to the managed list copies it into the Realm. Both
        // this and the step-point version require a valid current record even though they write to
        // the given point.
        executeActivityTransaction(realm -> point.getFlags().add(new OutdoorGEOPointFlag(flag)));
    }

    public void addFlagToStepPoint(final OutdoorStepPoint point, final int flag) {
        executeActivityTransaction(realm -> point.getFlags().add(new OutdoorGEOPointFlag(flag)));
    }

    /**
     * Targets the last record in query result order, which need not be the current record.
     */
    public void addFlagToLastRecord(final int flag) {
        RealmResults<OutdoorActivity> outdoorActivities = outdoorRealm
                .where(OutdoorActivity.class)
                .findAll();

        if (!outdoorActivities.isEmpty()) {
            addFlagToRecord(outdoorActivities.last(), flag);
        }
    }

    public void addFlagToLastGeoPoint(final long realmTime, final int flag) {
        // The query is not limited to the current record, so a geo point of any stored activity
        // with that timestamp can match; only the last match gets the flag.
        final RealmResults<OutdoorGEOPoint> outdoorGEOPoints = outdoorRealm
                .where(OutdoorGEOPoint.class)
                .equalTo(TIMESTAMP, realmTime)
                .findAll();

        if (!outdoorGEOPoints.isEmpty()) {
            executeTransaction(realm -> {
                OutdoorGEOPointFlag outdoorGEOPointFlag = createOutdoorGEOPointFlag(flag, realm);
                outdoorGEOPoints.last().getFlags().add(outdoorGEOPointFlag);
            });
        }
    }

    public void updateBaselineAltitude(final float baselineAltitude) {
        executeActivityTransaction(realm -> outdoorActivity.setBaselineAltitude(baselineAltitude));
    }

    public void updateAltitudeInfo(
            final float accumulativeUpliftedHeight,
            final float accumulativeClimbingDistance,
            final float accumulativeDownhillDistance,
            final float highestAltitude) {
        executeActivityTransaction(realm -> {
            outdoorActivity.setAccumulativeUpliftedHeight(accumulativeUpliftedHeight);
            outdoorActivity.setAccumulativeClimbingDistance(accumulativeClimbingDistance);
            outdoorActivity.setAccumulativeDownhillDistance(accumulativeDownhillDistance);
            outdoorActivity.setHighestAltitude(highestAltitude);
        });
    }

    public void updateFeel(OutdoorActivity record, final int feel) {
        executeTransaction(realm -> record.setFeel(feel));
    }

    public void addLocationData(final LocationRawData locationRawData) {
        addLocationDataToActivity(outdoorActivity, locationRawData);
    }

    /**
     * Each sample goes to exactly one of two lists: step-based samples to the step points, others
     * to the geo points. The validity check runs inside the transaction, so a record deleted after
     * the call was scheduled is skipped.
     */
    public void addLocationDataToActivity(final OutdoorActivity outdoorActivity, final LocationRawData locationRawData) {
        executeTransaction(realm -> {
            if (outdoorActivity.isValid()) {
                if (locationRawData.isStepPoint()) {
                    final OutdoorStepPoint outdoorStepPoint = OutdoorRealmUtils.createOutdoorStepPoint(locationRawData, realm);
                    outdoorActivity.getStepPoints().add(outdoorStepPoint);
                } else {
                    final OutdoorGEOPoint outdoorGEOPoint = OutdoorRealmUtils.createOutdoorGeoPoint(locationRawData, realm);
                    outdoorActivity.getGeoPoints().add(outdoorGEOPoint);
                }
            }
        });
    }

    public OutdoorStateInRealm getOutdoorState(final OutdoorConfigProvider configProvider) {
        return getOutdoorState(true, configProvider);
    }

    /**
     * With no records the state is clear. If the last record is already uploaded or has no points
     * at all, it is deleted when deleteInvalid is set and when it also fails the size limits, and
     * the state is clear either way. An unfinished record (finish time 0) is judged by how long
     * ago its last real point was: for example, with an auto-complete limit of 600000 ms and a
     * last point 120000 ms ago it can continue, while one 900000 ms ago should be uploaded. Both
     * branches then split on isRecordValid. A record with a finish time is treated as clear.
     */
    public OutdoorStateInRealm getOutdoorState(final boolean deleteInvalid, final OutdoorConfigProvider configProvider) {
        final RealmResults<OutdoorActivity> records = outdoorRealm.where(OutdoorActivity.class).findAll();
        final OutdoorStateInRealm result;
        if (records.size() == 0) {
            result = OutdoorStateInRealm.STATE_CLEAR;
        } else {
            final OutdoorActivity lastRecord = records.last();

            final boolean shouldDeleteLastRecord =
                    lastRecord.isUploaded() || (lastRecord.getGeoPoints().isEmpty() && lastRecord.getStepPoints().isEmpty());

            if (deleteInvalid && shouldDeleteLastRecord) {
                deleteLastInvalidOutdoor(configProvider);
                result = OutdoorStateInRealm.STATE_CLEAR;
            } else {
                if (lastRecord.getFinishTime() == 0) {
                    // Uses the config for the record's own type and subtype, not for the current
                    // workout.
                    final OutdoorConfig config = configProvider.getConfigByType(lastRecord.getActivityType(), lastRecord.getSubtype());
                    final long lastTimeStamp = getLastTimeStamp(lastRecord);
                    final long duration = System.currentTimeMillis() - lastTimeStamp;
                    if (duration < config.getAutoCompleteUpperLimitInMills()) {
                        //check valid
                        if (isRecordValid(lastRecord, configProvider)) {
                            result = OutdoorStateInRealm.STATE_CAN_CONTINUE_VALID;
                        } else {
                            result = OutdoorStateInRealm.STATE_CAN_CONTINUE_INVALID;
                        }
                    } else {
                        if (isRecordValid(lastRecord, configProvider)) {
                            result = OutdoorStateInRealm.STATE_SHOULD_UPLOAD_VALID;
                        } else {
                            result = OutdoorStateInRealm.STATE_SHOULD_UPLOAD_INVALID;
                        }
                    }
                } else {
                    result = OutdoorStateInRealm.STATE_CLEAR;
                }
            }
        }

        return result;
    }

    /**
     * Returns null when the database holds no records.
     */
    public OutdoorActivity getLastRecord() {
        final RealmResults<OutdoorActivity> records = outdoorRealm.where(OutdoorActivity.class).findAll();
        return records.isEmpty() ? null : records.last();
    }

    /**
     * A treadmill subtype reports "treadmill" instead of the activity type, and an empty database
     * gives an empty string.
     */
    public String getLastRecordType() {
        final String activityType;
        RealmResults<OutdoorActivity> result = outdoorRealm.where(OutdoorActivity.class).findAll();
        if (result.size() == 0) {
            activityType = "";
        } else {
            final OutdoorActivity activity = result.last();

            activityType = "treadmill".equals(activity.getSubtype()) ? "treadmill" : activity.getActivityType();
        }
        return activityType;
    }

    public long getLastOutdoorStartTime() {
        final RealmResults<OutdoorActivity> activities = outdoorRealm.where(OutdoorActivity.class).findAll();
        return activities.isEmpty() ? 0 : activities.last().getStartTime();
    }

    public String getLastOutdoorActivityType() {
        final RealmResults<OutdoorActivity> activities = outdoorRealm.where(OutdoorActivity.class).findAll();
        return activities.isEmpty() ? "" : activities.last().getActivityType();
    }

    public String getOutdoorActivityType(final long startTime) {
        final RealmResults<OutdoorActivity> activities = findRecordsWithStartTime(startTime);
        // Unlike getLastRecordType, the subtype is matched ignoring case here; if several records
        // share the start time, the last one decides.
        return activities.isEmpty() ? "" : "treadmill".equalsIgnoreCase(activities.last().getSubtype())
                ? "treadmill"
                : activities.last().getActivityType();
    }

    public boolean isLastRecordTreadmill() {
        return "treadmill".equals(getLastRecordSubtype());
    }

    /**
     * Deletes the last record only when it fails the distance or duration limit for its type; a
     * valid last record is kept even if it is already uploaded.
     */
    public void deleteLastInvalidOutdoor(final OutdoorConfigProvider configProvider) {
        RealmResults<OutdoorActivity> activities = outdoorRealm.where(OutdoorActivity.class).findAll();
        if (!activities.isEmpty()) {
            if (!isRecordValid(activities.last(), configProvider)) {
                deleteRecord(activities.last());
            }
        }
    }

    public void deleteRecord(final OutdoorActivity outdoorActivity) {
        executeTransaction(realm -> deleteRecordWithoutTransaction(outdoorActivity));
    }

    public void deleteFlagFromRecord(OutdoorActivity outdoorActivity, final int flag) {
        // Removes every flag with that value, not just one.
        executeTransaction(realm -> outdoorActivity.getFlags().where().equalTo(KEY_FLAG, flag).findAll().deleteAllFromRealm());
    }

    /**
     * Opens no transaction, so the caller must already be inside a write transaction on the
     * record's Realm.
     */
    public void deleteFlagFromRecordAsync(OutdoorActivity outdoorActivity, final int flag) {
        outdoorActivity.getFlags().where().equalTo(KEY_FLAG, flag).findAll().deleteAllFromRealm();
    }

    /**
     * The results are live and shrink as records are marked uploaded or deleted.
     */
    public RealmResults<OutdoorActivity> getAllLocalNotUploadedRecords() {
        return outdoorRealm.where(OutdoorActivity.class).equalTo(IS_UPLOADED, false).findAll();
    }

    public void removeAllInvalidRecord(final OutdoorConfig outdoorConfig) {
        executeTransaction(realm -> {
            // Selects records of the config's activity type whose distance or duration is below
            // the save limit.
            RealmResults<OutdoorActivity> outdoorActivities = realm.where(OutdoorActivity.class).equalTo(ACTIVITY_TYPE, outdoorConfig.getActivityType())
                    .beginGroup()
                    .lessThan(TOTAL_DISTANCE, (float) outdoorConfig.getSaveTotalDistanceLowerLimit())
                    .or()
                    .lessThan(TOTAL_DURATION, (float) outdoorConfig.getSaveTotalDurationLowerLimit())
                    .endGroup()
                    .findAll();

            // Walking backwards means deleting item i does not shift the indexes still to be
            // visited. Records with no points are skipped, and only those idle at least the
            // auto-complete limit are deleted.
            for (int i = outdoorActivities.size() - 1; i >= 0; i--) {
                final OutdoorActivity record = outdoorActivities.get(i);
                if (!record.getGeoPoints().isEmpty() || !record.getStepPoints().isEmpty()) {
                    final long lastTimeStamp = getLastTimeStamp(record);
                    final long duration = System.currentTimeMillis() - lastTimeStamp;
                    if (duration >= outdoorConfig.getAutoCompleteUpperLimitInMills()) {
                        deleteRecordWithoutTransaction(outdoorActivities.get(i));
                    }
                }
            }
        });
    }

    public RealmResults<OutdoorActivity> findRecordsWithStartTime(long startTime) {
        return outdoorRealm.where(OutdoorActivity.class).equalTo(START_TIME, startTime).findAll();
    }

    public void deleteLastStepFrequency() {
        // Queries step frequencies across all activities and deletes the last one in result order;
        // with none stored, the delete does nothing.
        final RealmResults<OutdoorStepFrequency> stepFrequencies = outdoorRealm.where(OutdoorStepFrequency.class).findAll();
        executeTransaction(realm -> stepFrequencies.deleteLastFromRealm());
    }

    public void addStepFrequencyData(final OutdoorStepFrequency stepFrequencyData) {
        // Validity is checked before the write is scheduled; off the main thread the record could
        // still become invalid before it runs.
        if (isOutdoorActivityValid()) {
            executeTransaction(realm -> outdoorActivity.getStepFrequencies().add(realm.copyToRealm(stepFrequencyData)));
        }
    }

    /**
     * Lazily recovers from the draft, so callers may still get null when there is nothing to
     * recover.
     */
    @UiThread
    public OutdoorActivity getOutdoorActivity() {
        if (outdoorActivity == null) {
            recoveryFromDraft();
        }
        return outdoorActivity;
    }

    /**
     * The guard checks the current record while the writes go to the record passed in; the long
     * step count is cast to int, which truncates values above the int range.
     */
    public void updateDataForIllegalStopRun(OutdoorActivity record, final int avgStepFrequency, final long totalSteps) {
        executeActivityTransaction(realm -> {
            record.setAverageStepFrequency(avgStepFrequency);
            record.setTotalSteps((int) totalSteps);
        });
    }

    public void setPauseForLastOutdoorStepFrequency(final OutdoorStepFrequency outdoorStepFrequency) {
        executeTransaction(realm -> outdoorStepFrequency.setPause(true));
    }

    /**
     * Average speed is 3600 divided by the pace, e.g. a pace of 300 gives 12.0; the division is in
     * float, so a pace of 0 yields Infinity rather than throwing. The last geo point and last step
     * point get the average pace only if they have none of their own yet.
     */
    public void updatePaceAndSpeed(final int averagePace, final float maxSpeed) {
        executeActivityTransaction(realm -> {
            outdoorActivity.setAveragePace(averagePace);
            outdoorActivity.setAverageSpeed(3600.0f / averagePace);
            outdoorActivity.setMaxSpeed(maxSpeed);
            if (!outdoorActivity.getGeoPoints().isEmpty() && outdoorActivity.getGeoPoints().last().getCurrentPace() == 0) {
                outdoorActivity.getGeoPoints().last().setCurrentPace(averagePace);
            }
            if (!outdoorActivity.getStepPoints().isEmpty() && outdoorActivity.getStepPoints().last().getCurrentPace() == 0) {
                outdoorActivity.getStepPoints().last().setCurrentPace(averagePace);
            }
        });
    }

    /**
     * Performs the same updates as updatePaceAndSpeed on the given record but opens no transaction
     * and does no validity check, so it must run inside a caller's write transaction.
     */
    public void updatePaceAndSpeedAsync(OutdoorActivity outdoorActivity, final int averagePace, final float maxSpeed) {
        outdoorActivity.setAveragePace(averagePace);
        outdoorActivity.setAverageSpeed(3600.0f / averagePace);
        outdoorActivity.setMaxSpeed(maxSpeed);
        if (!outdoorActivity.getGeoPoints().isEmpty() && outdoorActivity.getGeoPoints().last().getCurrentPace() == 0) {
            outdoorActivity.getGeoPoints().last().setCurrentPace(averagePace);
        }
        if (!outdoorActivity.getStepPoints().isEmpty() && outdoorActivity.getStepPoints().last().getCurrentPace() == 0) {
            outdoorActivity.getStepPoints().last().setCurrentPace(averagePace);
        }
    }

    /**
     * Writes only to the last record with that start time; with no match nothing happens.
     */
    public void updateRecordSnapshotPath(final String path, long startTime) {
        final RealmResults<OutdoorActivity> records = findRecordsWithStartTime(startTime);
        final OutdoorActivity activity = records.isEmpty() ? null : records.last();
        if (activity != null) {
            executeTransaction(realm -> activity.setPolylineSnapshot(path));
        }
    }

    public void addCompleteLoadMapFlag(long startTime, final int flag) {
        final RealmResults<OutdoorActivity> records = findRecordsWithStartTime(startTime);
        final OutdoorActivity activity = records.isEmpty() ? null : records.last();
        if (activity != null) {
            addFlagToRecord(activity, flag);
        }
    }

    /**
     * Scans the current record's flags in order and stops at the first match; it requires a
     * current record to be set.
     */
    public boolean hasAssignFlag(int flagInt) {
        boolean has = false;
        for (OutdoorGEOPointFlag flag : outdoorActivity.getFlags()) {
            if (flag.getFlag() == flagInt) {
                has = true;
                break;
            }
        }
        return has;
    }

    /**
     * True only when the recovered or current record has route-similarity data with a non-empty
     * id.
     */
    public boolean isOutdoorRouteTrain() {
        if (outdoorActivity == null) {
            recoveryFromDraft();
        }
        return outdoorActivity != null
                && outdoorActivity.getRouteSimilarity() != null
                && !TextUtils.isEmpty(outdoorActivity.getRouteSimilarity().getId());
    }

    @UiThread
    private void executeTransactionInner(final Realm.Transaction transaction) {
        // When the Realm is already closed the transaction is dropped without any error or
        // callback.
        if (!outdoorRealm.isClosed()) {
            outdoorRealm.executeTransaction(transaction);
        }
    }

    @UiThread
    private void executeTransactionInnerAsync(final Realm.Transaction transaction, final OnCompleteListener listener) {
        if (!outdoorRealm.isClosed()) {
            // Realm runs the async transaction on a background thread with its own Realm instance,
            // so the body must not touch managed objects read from this instance, such as the
            // current record; the success callback comes back on this thread.
            outdoorRealm.executeTransactionAsync(transaction, () -> {
                if (listener != null) {
                    listener.onComplete();
                }
            });
        }
    }

    /**
     * Validity is judged when the call is made; if the write is posted from another thread, the
     * record can become invalid before it runs.
     */
    private void executeActivityTransaction(final Realm.Transaction transaction) {
        if (isOutdoorActivityValid()) {
            executeTransaction(transaction);
        }
    }

    /**
     * Returns the empty string when there are no records; a stored null subtype is returned as
     * null.
     */
    private String getLastRecordSubtype() {
        String subtype = "";
        final RealmResults<OutdoorActivity> outdoorActivities = outdoorRealm.where(OutdoorActivity.class).findAll();
        if (outdoorActivities.size() != 0) {
            subtype = outdoorActivities.last().getSubtype();
        }
        return subtype;
    }

    /**
     * Realm does not cascade deletes. The child objects are deleted while the
     * record can still be read, and the record itself goes last.
     */
    private void deleteRecordWithoutTransaction(final OutdoorActivity outdoorActivity) {
        // Must run inside a write transaction. After the children are deleted, the warning log
        // records a stack trace showing which path deleted the record.
        outdoorActivity.getCrossKmPoints().where().findAll().deleteAllFromRealm();
        outdoorActivity.getGeoPoints().where().findAll().deleteAllFromRealm();
        outdoorActivity.getStepPoints().where().findAll().deleteAllFromRealm();
        outdoorActivity.getFlags().where().findAll().deleteAllFromRealm();
        outdoorActivity.getPhases().where().findAll().deleteAllFromRealm();
        outdoorActivity.getStepFrequencies().where().findAll().deleteAllFromRealm();
        outdoorActivity.deleteFromRealm();
        logDetail(this.outdoorActivity, "delete record");
        KLog.w(LOG_TAG, new Exception(), "delete record");
    }

    /**
     * Both limits are strict, so a record whose distance or duration exactly equals the lower
     * limit counts as invalid.
     */
    private static boolean isRecordValid(final OutdoorActivity outdoorActivity, final OutdoorConfigProvider configProvider) {
        final OutdoorConfig config = configProvider.getConfigByType(
                outdoorActivity.getActivityType(),
                outdoorActivity.getSubtype());
        return outdoorActivity.getTotalDistance() > config.getSaveTotalDistanceLowerLimit()
                && outdoorActivity.getTotalDuration() > config.getSaveTotalDurationLowerLimit();
    }

    /**
     * From each list, takes the timestamp of the newest point not marked fake and keeps the larger
     * of the two. These are offsets from the start time, so their sum is converted back to normal
     * time; with no real points the offset stays 0 and the start time itself is returned.
     */
    private static long getLastTimeStamp(OutdoorActivity lastRecord) {
        long lastTimestamp = 0;
        final RealmList<OutdoorGEOPoint> geoPoints = lastRecord.getGeoPoints();
        for (int i = geoPoints.size() - 1; i >= 0; i--) {
            if (!geoPoints.get(i).isFake()) {
                lastTimestamp = Math.max(lastTimestamp, geoPoints.get(i).getTimestamp());
                break;
            }
        }
        final RealmList<OutdoorStepPoint> stepPoints = lastRecord.getStepPoints();
        for (int i = stepPoints.size() - 1; i >= 0; i--) {
            if (!stepPoints.get(i).isFake()) {
                lastTimestamp = Math.max(lastTimestamp, stepPoints.get(i).getTimestamp());
                break;
            }
        }
        return OutdoorRealmUtils.convertToNormalTime(lastRecord.getStartTime() + lastTimestamp);
    }

    @NonNull
    private OutdoorGEOPointFlag createOutdoorGEOPointFlag(int flag, Realm realm) {
        // createObject writes straight into the Realm, so this must run inside a write transaction
        // on the given Realm.
        final OutdoorGEOPointFlag outdoorGEOPointFlag = realm.createObject(OutdoorGEOPointFlag.class);
        outdoorGEOPointFlag.setFlag(flag);
        return outdoorGEOPointFlag;
    }

    /**
     * The first log call records a stack trace of the caller; any failure in building the detail
     * message, such as a null or invalid record, is caught and logged so logging never interrupts
     * the write path.
     */
    private void logDetail(OutdoorActivity outdoorActivity, String logMsg) {
        try {
            KLog.i(LOG_TAG, new Exception(), logMsg);
            String message = logMsg + ": " + outdoorActivity.toString() +
                    "geo point size: " + outdoorActivity.getGeoPoints().size() + "step point size: " + outdoorActivity.getStepPoints().size();
            KLog.i(LOG_TAG, message);
        } catch (Exception e) {
            KLog.i(LOG_TAG, logMsg + " and log failed: " + e.getMessage());
        }
    }
}
