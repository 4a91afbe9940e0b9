/*
 * Persists one phase of an outdoor workout in Realm: its number and exercise, a goal type with
 * distance and duration targets, progress so far, a finished flag, pace, time, position and audio
 * or commentary. Lombok @Data generates the accessors, equals and hashCode.
 */
package com.gartetro.keep.data.realm.outdoor;

import io.realm.RealmObject;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutdoorPhase extends RealmObject {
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

    private String audioPath;
    private String commentaryJson;

    /**
     * Lombok's generated equals calls canEqual on the other object, so only another OutdoorPhase
     * can compare equal.
     */
    public boolean canEqual(Object other) {
        return other instanceof OutdoorPhase;
    }
}
