package com.gartetro.keep.data.room.step.data;

import androidx.room.Entity;

/**
 * A step record as the Room step store keeps it, in table step_info: the same record the older
 * SQLite store keeps, one row per timestamp.
 */
@Entity(tableName = "step_info", primaryKeys = "timestamp")
public class StepInfo extends com.gartetro.keep.data.sql.step.StepInfo {

    public StepInfo(int stepCount, long timestamp, long elapsedTime) {
        super(stepCount, timestamp, elapsedTime);
    }
}
