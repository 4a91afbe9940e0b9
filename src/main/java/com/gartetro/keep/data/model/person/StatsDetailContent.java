package com.gartetro.keep.data.model.person;

import java.util.List;

/**
 * Holds one set of aggregate statistics: totals, averages, best records, a per-sport breakdown, a
 * combo and a list of timestamps. Only calorie, count, days and minutesDuration have getters.
 */
public class StatsDetailContent {

    private int minutesDuration;
    private int calorie;
    private double kmDistance;
    private String averageSpeed;
    private double averagePace;
    /**
     * StatsDetailEntity holds further StatsDetailContent values, one per sport, so the same shape
     * nests inside itself.
     */
    private DataCenterMaxDataEntity bestRecord;
    private StatsDetailEntity statsDetail;
    private int count;
    private int days;
    private DataCenterComboEntity combo;
    private int duration;
    private List<Long> timestamp;

    public int getCalorie() {
        return calorie;
    }

    public int getCount() {
        return count;
    }

    public int getDays() {
        return days;
    }

    public int getMinutesDuration() {
        return minutesDuration;
    }

}
