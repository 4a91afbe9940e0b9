/*
 * Groups the extreme records as MaxDataContent values, each holding an id, schema, subtype, a
 * float value and a preformatted string.
 */
package com.gartetro.keep.data.model.person;

/**
 * 数据中心最大最小数据
 */
public class DataCenterMaxDataEntity {

    private MaxDataContent maxDistance;
    private MaxDataContent maxDuration;
    private MaxDataContent maxPacePerKm;
    private MaxDataContent maxSteps;
    private MaxDataContent maxClimbingDistance;
    /**
     * The min fields hold the shortest durations over fixed distances, while the max fields above
     * hold the largest recorded amounts.
     */
    private MaxDataContent min5kmDuration;
    private MaxDataContent min10kmDuration;
    private MaxDataContent minHalfMarathonDuration;
    private MaxDataContent minMarathonDuration;

    public static class MaxDataContent {

        private String id;
        private String schema;
        private String subtype;
        private float value;
        private String formatValue;
    }
}
