/*
 * Keeps training data for one Android shared-preferences file: download timestamps and flags, the
 * current workout id, explanation flags, and video playback test flags. The constructor opens that
 * file and calls loadData. loadData builds eight PreferenceItem objects from a single getAll
 * snapshot and reads three plain fields directly. Callers reach the items through their getters
 * and the plain fields through setters. saveData asks each item to save and writes the plain
 * fields in one editor, while clearAll clears each item and removes the plain keys.
 */
package com.gartetro.keep.data.preference.provider;

import android.content.Context;

import com.gartetro.keep.data.preference.AbstractDataProvider;
import com.gartetro.keep.data.preference.PreferenceItem;

import java.util.Map;

public class TrainDataProvider extends AbstractDataProvider {
    /**
     * Each string here is the key used in the preference file, so changing one leaves any value
     * already stored under the old key unreachable from this class.
     */
    private static final String KEY_COLLECTION_LAST_MODIFY = "plan_last_";
    private static final String KEY_WORKOUT_LAST_MODIFY = "workout_last_";
    private static final String KEY_IS_COLLECTION_DOWNLOADED = "planAllDownload";
    private static final String KEY_IS_WORKOUT_DOWNLOADED = "dailyWorkoutAllDownload";
    private static final String KEY_CURRENT_WORKOUT_ID = "currentWorkoutId";
    private static final String KEY_IS_COLLECTION_JOIN = "isCollectionJoined";
    private static final String KEY_IS_OPEN_EXPLAIN = "isOpenActionExplain";
    private static final String KEY_USER_STATE_EXPLAIN = "userStateExplain";
    private static final String KEY_DOWNLOAD_NETWORK_ERROR_COUNT = "downloadNetworkErrorCount";
    private static final String KEY_IS_VIDEO_TESTED = "isVideoTested";
    private static final String KEY_SHOULD_USE_IJK = "shouldUseIjk";

    /**
     * These eight items are null until loadData runs; the constructor calls it, so they are set
     * once construction returns, and a later loadData replaces every one with a new object.
     */
    private PreferenceItem.StringItem collectionLastModify;
    private PreferenceItem.StringItem workoutLastModify;
    private PreferenceItem.BooleanItem isCollectionDownloaded;
    private PreferenceItem.BooleanItem isWorkoutDownloaded;
    private PreferenceItem.StringItem currentWorkoutId;
    private PreferenceItem.BooleanItem isCollectionJoined;
    private PreferenceItem.BooleanItem isOpenActionExplain;
    private PreferenceItem.StringItem userStateExplain;
    /**
     * The plain fields below change only in memory, through their setters and clearAll. They reach
     * storage only when saveData runs.
     */
    private int downloadNetworkErrorCount;
    private boolean isVideoTested;
    private boolean shouldUseIjk;

    /**
     * Returns the item object itself, not its value, so callers share the instance that clearAll
     * and saveData act on; after another loadData, older references still point at the replaced
     * item.
     */
    public PreferenceItem.StringItem getCollectionLastModify() {
        return collectionLastModify;
    }

    public PreferenceItem.StringItem getWorkoutLastModify() {
        return workoutLastModify;
    }

    public PreferenceItem.BooleanItem getIsCollectionDownloaded() {
        return isCollectionDownloaded;
    }

    public PreferenceItem.BooleanItem getIsWorkoutDownloaded() {
        return isWorkoutDownloaded;
    }

    public PreferenceItem.StringItem getCurrentWorkoutId() {
        return currentWorkoutId;
    }

    public PreferenceItem.BooleanItem getIsCollectionJoined() {
        return isCollectionJoined;
    }

    public PreferenceItem.BooleanItem getIsOpenActionExplain() {
        return isOpenActionExplain;
    }

    public PreferenceItem.StringItem getUserStateExplain() {
        return userStateExplain;
    }

    /**
     * No range check is made: any int, negative included, is kept and later saved as it is.
     */
    public void setDownloadNetworkErrorCount(int downloadNetworkErrorCount) {
        this.downloadNetworkErrorCount = downloadNetworkErrorCount;
    }

    public int getDownloadNetworkErrorCount() {
        return downloadNetworkErrorCount;
    }

    public boolean isVideoTested() {
        return isVideoTested;
    }

    public void setVideoTested(boolean videoTested) {
        isVideoTested = videoTested;
    }

    public boolean isShouldUseIjk() {
        return shouldUseIjk;
    }

    public void setShouldUseIjk(boolean shouldUseIjk) {
        this.shouldUseIjk = shouldUseIjk;
    }

    /**
     * sharedPreferences must be assigned before loadData, because loadData reads from it;
     * MODE_PRIVATE limits the file to the calling app.
     */
    public TrainDataProvider(Context context) {
        this.sharedPreferences = context.getSharedPreferences("commen_sharepererence", Context.MODE_PRIVATE);
        loadData();
    }

    @Override
    public void clearAll() {
        collectionLastModify.clearAll();
        workoutLastModify.clearAll();
        isCollectionDownloaded.clearAll();
        isWorkoutDownloaded.clearAll();
        currentWorkoutId.clearAll();
        isCollectionJoined.clearAll();
        isOpenActionExplain.clearAll();
        userStateExplain.clearAll();
        // This removes the stored keys of the plain fields and resets the fields to the same
        // defaults that loadData uses for absent keys.
        downloadNetworkErrorCount = 0;
        isVideoTested = false;
        shouldUseIjk = false;
        // apply changes the in-memory preferences at once and writes to disk in the background, so
        // a later read in this process already sees the keys as removed.
        sharedPreferences.edit()
                .remove(KEY_DOWNLOAD_NETWORK_ERROR_COUNT)
                .remove(KEY_IS_VIDEO_TESTED)
                .remove(KEY_SHOULD_USE_IJK)
                .apply();
    }

    @Override
    public void saveData() {
        collectionLastModify.saveAll();
        workoutLastModify.saveAll();
        isCollectionDownloaded.saveAll();
        isWorkoutDownloaded.saveAll();
        currentWorkoutId.saveAll();
        isCollectionJoined.saveAll();
        isOpenActionExplain.saveAll();
        userStateExplain.saveAll();
        // The three plain fields are written in one editor, so they are stored together; with a
        // count of 3 and both flags true, the file then holds 3, true and true under their keys.
        sharedPreferences.edit()
                .putInt(KEY_DOWNLOAD_NETWORK_ERROR_COUNT, downloadNetworkErrorCount)
                .putBoolean(KEY_IS_VIDEO_TESTED, isVideoTested)
                .putBoolean(KEY_SHOULD_USE_IJK, shouldUseIjk)
                .apply();
    }

    @Override
    protected void loadData() {
        // One snapshot of every stored entry is taken and passed to all eight item constructors,
        // so they are built from the same view of the file.
        Map<String, ?> all = sharedPreferences.getAll();
        collectionLastModify = new PreferenceItem.StringItem(KEY_COLLECTION_LAST_MODIFY,
                sharedPreferences, all);
        workoutLastModify = new PreferenceItem.StringItem(KEY_WORKOUT_LAST_MODIFY,
                sharedPreferences, all);
        isCollectionDownloaded = new PreferenceItem.BooleanItem(KEY_IS_COLLECTION_DOWNLOADED,
                sharedPreferences, all);
        isWorkoutDownloaded = new PreferenceItem.BooleanItem(KEY_IS_WORKOUT_DOWNLOADED,
                sharedPreferences, all);
        currentWorkoutId = new PreferenceItem.StringItem(KEY_CURRENT_WORKOUT_ID,
                sharedPreferences, all);
        isCollectionJoined = new PreferenceItem.BooleanItem(KEY_IS_COLLECTION_JOIN,
                sharedPreferences, all);
        isOpenActionExplain = new PreferenceItem.BooleanItem(KEY_IS_OPEN_EXPLAIN,
                sharedPreferences, all);
        userStateExplain = new PreferenceItem.StringItem(KEY_USER_STATE_EXPLAIN,
                sharedPreferences, all);
        // Absent keys give 0 and false, so a fresh file starts with no counted errors and both
        // flags off.
        downloadNetworkErrorCount = sharedPreferences.getInt(KEY_DOWNLOAD_NETWORK_ERROR_COUNT, 0);
        isVideoTested = sharedPreferences.getBoolean(KEY_IS_VIDEO_TESTED, false);
        shouldUseIjk = sharedPreferences.getBoolean(KEY_SHOULD_USE_IJK, false);
    }
}
