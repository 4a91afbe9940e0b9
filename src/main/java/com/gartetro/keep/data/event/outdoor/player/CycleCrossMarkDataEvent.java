/*
 * Bundles four values passed to the constructor: kilometre number, total duration, report interval
 * and average speed. Each is read back through its own getter, and there are no setters. The
 * duration arrives as a float but is kept as a long, so any fractional part is dropped before a
 * getter can see it.
 */
package com.gartetro.keep.data.event.outdoor.player;

public class CycleCrossMarkDataEvent {
    private int currentKmNo;
    private long totalDurationInSecond;
    private int reportIntervalKm;
    private float averageSpeed;

    public int getCurrentKmNo() {
        return currentKmNo;
    }

    public long getTotalDurationInSecond() {
        return totalDurationInSecond;
    }

    public int getReportIntervalKm() {
        return reportIntervalKm;
    }

    public float getAverageSpeed() {
        return averageSpeed;
    }

    public CycleCrossMarkDataEvent(int kmNO, float totalDuration, int reportIntervalKm, float averageSpeed) {
        this.currentKmNo = kmNO;
        // The cast truncates toward zero, so 125.9 becomes 125 and -0.5 becomes 0. NaN becomes 0,
        // and values beyond the long range clamp to its limits.
        this.totalDurationInSecond = (long) totalDuration;
        this.reportIntervalKm = reportIntervalKm;
        this.averageSpeed = averageSpeed;
    }

}
