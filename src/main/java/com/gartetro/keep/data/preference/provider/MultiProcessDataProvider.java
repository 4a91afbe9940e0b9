/*
 * Stores an outdoor-activity-running flag and the time of the last step fetch in a preference file
 * opened with MODE_MULTI_PROCESS, so that several processes use the same file. Both values are
 * copied into fields once, in the constructor. A change saved by another process reaches this
 * instance only when loadData runs again.
 */
package com.gartetro.keep.data.preference.provider;

import android.content.Context;

import com.gartetro.keep.data.preference.AbstractDataProvider;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MultiProcessDataProvider extends AbstractDataProvider {
    private static final String KEY_IS_OUTDOOR_ACTIVITY_RUNNING = "KEY_IS_OUTDOOR_ACTIVITY_RUNNING";
    private static final String KEY_LAST_STEP_FETCHED_TIMESTAMP = "KEY_LAST_STEP_FETCHED_TIMESTAMP";
    private boolean isOutdoorActivityRunning;
    private long lastStepFetchedTimestamp;

    public MultiProcessDataProvider(Context context) {
        this.sharedPreferences = context.getSharedPreferences("multi_process", Context.MODE_MULTI_PROCESS);
        loadData();
    }

    public boolean canEqual(Object other) {
        return other instanceof MultiProcessDataProvider;
    }

    @Override
    public void saveData() {
        // Both keys go through one editor and one apply(), so they are committed together.
        sharedPreferences.edit()
                .putBoolean(KEY_IS_OUTDOOR_ACTIVITY_RUNNING, isOutdoorActivityRunning)
                .putLong(KEY_LAST_STEP_FETCHED_TIMESTAMP, lastStepFetchedTimestamp)
                .apply();
    }

    @Override
    protected void loadData() {
        // Absent keys give false and 0L, meaning no activity is running and no fetch has been
        // recorded.
        this.isOutdoorActivityRunning = sharedPreferences.getBoolean(KEY_IS_OUTDOOR_ACTIVITY_RUNNING, false);
        this.lastStepFetchedTimestamp = sharedPreferences.getLong(KEY_LAST_STEP_FETCHED_TIMESTAMP, 0L);
    }
}
