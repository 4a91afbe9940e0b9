/*
 * Holds one saved step-counter reading: the counter value, the wall-clock time it was saved and
 * the time since boot at that moment, so callers can spot reboots and work out when the device
 * booted. The string constants are the table and column names that DailyStepUtils uses as
 * ContentValues keys and inside its selection, sort and delete clauses. Equality and hashing cover
 * all three fields.
 */
package com.gartetro.keep.data.sql.step;

import java.beans.ConstructorProperties;

/**
 * Represent Entity of Step database
 */
public class StepInfo {

    public static final String STEP_COUNT = "stepCount";

    public static final String TIMESTAMP = "timestamp";

    public static final String ELAPSED_TIME = "elapsedTime";

    public static final String TABLE_NAME = "StepInfo";

    /**
     * Raw sensor value; DailyStepUtils treats it as a running total that starts from zero at boot.
     */
    private int stepCount;

    private long timestamp;

    /**
     * Time since boot at save time; timestamp minus this value gives the boot time.
     */
    private long elapsedTime;

    @ConstructorProperties({"stepCount", "timestamp", "elapsedTime"})
    public StepInfo(int stepCount, long timestamp, long elapsedTime) {
        this.stepCount = stepCount;
        this.timestamp = timestamp;
        this.elapsedTime = elapsedTime;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof StepInfo)) return false;
        final StepInfo other = (StepInfo) o;
        // Asking the other object as well keeps equals symmetric if a subclass overrides canEqual.
        if (!other.canEqual(this)) return false;
        if (this.getStepCount() != other.getStepCount()) return false;
        if (this.getTimestamp() != other.getTimestamp()) return false;
        if (this.getElapsedTime() != other.getElapsedTime()) return false;
        return true;
    }

    public boolean canEqual(final Object other) {
        return other instanceof StepInfo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getStepCount();
        final long $timestamp = this.getTimestamp();
        // Folds the high 32 bits into the low ones so both halves of the long affect the hash.
        result = result * PRIME + (int) ($timestamp >>> 32 ^ $timestamp);
        final long $elapsedTime = this.getElapsedTime();
        result = result * PRIME + (int) ($elapsedTime >>> 32 ^ $elapsedTime);
        return result;
    }

    @Override
    public String toString() {
        return "StepInfo(stepCount=" + this.getStepCount() + ", timestamp=" + this.getTimestamp() + ", elapsedTime=" + this.getElapsedTime() + ")";
    }
}
