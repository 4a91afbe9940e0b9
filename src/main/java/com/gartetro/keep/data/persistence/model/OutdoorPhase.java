/*
 * Describes one step of a geofenced course: its number, goal and pace benchmark, the user's
 * results when it ends, and the fence position and level. Fields tagged @Exclude hold fence range,
 * fence type, commentary JSON and audio path, and treadmill slope and speed sit beside
 * geoAvailable.
 */
package com.gartetro.keep.data.persistence.model;

import com.gartetro.keep.data.model.persondata.TrainingFence;

import app.util.json.Exclude;

/**
 * SD化课程中地理围栏分段信息
 *
 */
@SuppressWarnings("SameParameterValue")
public class OutdoorPhase {
    private int phaseNO;
    /**
     * Both distanceGoal and durationGoal are stored, and goalType is a free string; nothing in
     * this class checks which goal applies.
     */
    private String goalType;
    private float distanceGoal;
    private float durationGoal;
    private long paceBenchmark;
    /**
     * 该Phase下用户的结束数据
     */
    private float currentDuration;
    private float currentDistance;
    private long currentSteps;
    private long averagePace;
    /**
     * finished and timestamp are plain fields; only timestamp has accessors in this class.
     */
    private boolean finished;
    private long timestamp;
    private int averageHeartRate;
    /**
     * 地理围栏信息：纬度
     */
    private double latitude;
    /**
     * 地理围栏信息：经度
     */
    private double longitude;
    /**
     * 地理围栏信息：海拔
     */
    private double altitude;
    /**
     * 同Outdoor
     */
    private int fenceLevel;
    private String exerciseName;
    @Exclude
    private TrainingFence.FenceRange fenceRange;
    @Exclude
    private TrainingFence.Type fenceType;
    @Exclude
    private String commentaryJson;
    @Exclude
    private String audioPath;

    private boolean geoAvailable;
    private double treadmillSlope;
    private double treadmillSpeed;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long ts) {
        this.timestamp = ts;
    }
}
