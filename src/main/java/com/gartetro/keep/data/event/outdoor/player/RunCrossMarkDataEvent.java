/*
 * Carries an int and two longs, fixed at construction and read through getters. They are stored as
 * given, with no range checks, and equality is Object identity.
 */
package com.gartetro.keep.data.event.outdoor.player;

public class RunCrossMarkDataEvent {

    public int getCurrentKmNo() {
        return currentKmNo;
    }

    public long getTotalDurationInSecond() {
        return totalDurationInSecond;
    }

    public long getPace() {
        return pace;
    }

    private int currentKmNo;
    private long totalDurationInSecond;
    private long pace;
    public RunCrossMarkDataEvent(int currentKmNo, long totalDurationInSecond, long pace) {
        this.currentKmNo=currentKmNo;
        this.totalDurationInSecond=totalDurationInSecond;
        this.pace=pace;
    }




}
