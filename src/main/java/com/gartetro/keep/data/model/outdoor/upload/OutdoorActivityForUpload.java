/*
 * Mutable data holder for one outdoor activity prepared for upload, with nested types for
 * per-kilometre points, special-distance points, phases and a map style. Lombok's @Data generates
 * getters, setters, toString, equals and hashCode from the fields of each class. Equality is
 * value-based over every field, and nested lists and entities are compared through their own
 * generated equals.
 */
package com.gartetro.keep.data.model.outdoor.upload;

import java.util.List;

import lombok.Data;

/**
 * Every field takes part in the generated equals and hashCode, so adding or removing a field
 * changes which instances compare equal.
 */
@Data
public class OutdoorActivityForUpload {
    private String activityType;
    private String goalType;
    private float goalValue;
    private float totalDistance;
    private float totalDuration;
    private String startTime;
    private String finishTime;
    private long averagePace;
    private float averageSpeed;
    private float maxSpeed;
    private long maxCurrentPace;
    private long minCurrentPace;
    private long totalCalories;

    private String polylineSnapshot;
    private int feel;
    private String constantVersion;
    private String rawDataURL;
    private String region;

    private float averageStepFrequency;
    private int totalSteps;

    private float baselineAltitude;
    private float accumulativeUpliftedHeight;
    private float accumulativeClimbingDistance;
    private float accumulativeDownhillDistance;
    private float highestAltitude;


    private String inSchedule;
    private int scheduleDay;
    private String workout;
    private String scheduleId;

    private boolean privacy;
    private MapboxStyleEntity mapboxStyle;

    private float doubtfulScore;
    private String doubtfulTips;

    private String geoPoints;
    private String stepPoints;
    private List<Integer> flags;

    private List<CrossKmPointsEntity> crossKmPoints;
    private List<SpecialDistancePointEntity> specialDistancePoints;
    private List<PhaseEntity> phases;

    private String stepFrequencies;
    private String eventThemeId;
    private String eventItemId;
    private String eventId;
    private String eventName;
    private boolean intervalRunAvailable;
    private int finishedPhaseCount;
    private String workoutName;
    private String scheduleName;

    /**
     * Lombok's generated equals calls other.canEqual(this), and Lombok generates no canEqual of
     * its own because this one exists; a subclass that adds fields must override it for equality
     * to stay symmetric.
     */
    public boolean canEqual(Object other) {
        return other instanceof OutdoorActivityForUpload;
    }

    /**
     * In the generated equals, the double fields are compared with Double.compare, so NaN equals
     * NaN while 0.0 and -0.0 differ.
     */
    @Data
    public static class CrossKmPointsEntity {
        private int kmNO;
        private long kmPace;
        private double latitude;
        private double longitude;
        private double altitude;
        private long timestamp;
        private double totalDistance;
        private double totalDuration;

        public boolean canEqual(Object other) {
            return other instanceof CrossKmPointsEntity;
        }
    }

    @Data
    public static class SpecialDistancePointEntity {
        private float sdMark;
        private String sdName;
        private double latitude;
        private double longitude;
        private double altitude;
        private long timestamp;
        private long sdAveragePace;
        private float totalDistance;
        private float totalDuration;
        /**
         * Compared with List.equals, so order matters and two null lists count as equal.
         */
        private List<Integer> flags;

        public boolean canEqual(Object other) {
            return other instanceof SpecialDistancePointEntity;
        }
    }

    /**
     * Per-phase progress; equality needs every field to match, including the position doubles,
     * even when geoAvailable is false.
     */
    @Data
    public static class PhaseEntity {
        private int phaseNO;
        private String exerciseName;
        private String goalType;
        private float distanceGoal;
        private float durationGoal;
        private float currentDistance;
        private float currentDuration;
        private boolean finished;
        private long averagePace;
        private long timestamp;
        private boolean geoAvailable;
        private double latitude;
        private double longitude;
        private double altitude;

        public boolean canEqual(Object other) {
            return other instanceof PhaseEntity;
        }
    }

    /**
     * With only id as state, two styles are equal exactly when their ids are equal, including both
     * null.
     */
    @Data
    public static class MapboxStyleEntity {
        private String id;

        public boolean canEqual(Object other) {
            return other instanceof MapboxStyleEntity;
        }
    }
}
