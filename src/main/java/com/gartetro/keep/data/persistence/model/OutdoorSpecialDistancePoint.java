/*
 * Plain data holder for one recorded point: a timestamp, running totals of duration, distance and
 * steps, the sdMark, sdName and sdAveragePace values, integer flags, and a longitude, latitude and
 * altitude position. Only the timestamp has accessors.
 */
package com.gartetro.keep.data.persistence.model;

import java.util.List;

public class OutdoorSpecialDistancePoint {

    private long timestamp;

    private float totalDuration;

    private float totalDistance;

    private int totalSteps;

    private float sdMark;

    private String sdName;

    private long sdAveragePace;

    private List<Integer> flags;

    private double longitude;

    private double latitude;

    private double altitude;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
