/*
 * Snapshot taken at each kilometre mark: its number, cumulative steps, distance and duration, that
 * kilometre's pace, time and position.
 */
package com.gartetro.keep.data.persistence.model;

import app.util.json.Exclude;

/**
 * 跑步里程公里数点标识
 */
public class OutdoorCrossKmPoint {

    private int kmNO;
    private int totalSteps;
    private long kmPace;
    private long timestamp;
    private float totalDistance;
    private float totalDuration;  //跑了多久
    @Exclude
    private int kmSteps;
    // 海拔高度(米)
    private double altitude;
    // 纬度
    private double latitude;
    // 经度
    private double longitude;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long ts) {
        this.timestamp = ts;
    }
}
