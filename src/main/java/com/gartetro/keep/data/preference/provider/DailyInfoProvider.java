/*
 * Keeps a step timestamp and a server-reported step count in a private preference file, reading
 * both once at construction. Lombok @Data supplies the getters and setters. The setters change
 * only the in-memory fields until saveData writes both values back with a single apply().
 */
package com.gartetro.keep.data.preference.provider;

import android.content.Context;

import com.gartetro.keep.data.preference.AbstractDataProvider;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DailyInfoProvider extends AbstractDataProvider {
    private static final String KEY_STEP_TIMESTAMP = "KEY_STEP_TIMESTAMP";
    private static final String KEY_SERVER_STEP_COUNT = "KEY_SERVER_STEP_COUNT";
    private long stepTimestamp;
    private int serverStepCount;

    public DailyInfoProvider(Context context) {
        sharedPreferences = context.getSharedPreferences("daily_info", Context.MODE_PRIVATE);
        loadData();
    }

    public boolean canEqual(Object other) {
        return other instanceof DailyInfoProvider;
    }

    @Override
    public void saveData() {
        sharedPreferences.edit()
                .putLong(KEY_STEP_TIMESTAMP, stepTimestamp)
                .putInt(KEY_SERVER_STEP_COUNT, serverStepCount)
                .apply();
    }

    @Override
    protected void loadData() {
        // Missing keys read as 0, so a fresh install starts with timestamp 0 and count 0.
        this.stepTimestamp = sharedPreferences.getLong(KEY_STEP_TIMESTAMP, 0);
        this.serverStepCount = sharedPreferences.getInt(KEY_SERVER_STEP_COUNT, 0);
    }
}
