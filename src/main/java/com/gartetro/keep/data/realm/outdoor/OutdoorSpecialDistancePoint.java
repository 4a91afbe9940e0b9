/*
 * Stores in Realm a named distance mark reached during an outdoor workout, with its position,
 * time, average pace, running distance and duration totals, and flags. The constructors take flags
 * as integers and keep them only in the ignored flagsInt list; they leave the persisted flags list
 * unset.
 */
package com.gartetro.keep.data.realm.outdoor;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Collections;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutdoorSpecialDistancePoint extends RealmObject {

    private float sdMark;
    private String sdName;

    private double latitude;
    private double longitude;
    private double altitude;
    private long timestamp;
    private long sdAveragePace;

    private float totalDistance;
    private float totalDuration;

    private RealmList<OutdoorGEOPointFlag> flags;

    @Ignore
    private List<Integer> flagsInt;

    /**
     * Realm needs a no-argument constructor to create instances when reading records.
     */
    public OutdoorSpecialDistancePoint() {
    }

    public OutdoorSpecialDistancePoint(float sdMark, String sdName, double lat, double lng, double altitude, long timestamp, long averagePace, float totalDistance, float totalDuration, List<Integer> flags) {
        this.sdMark = sdMark;
        this.sdName = sdName;
        this.latitude = lat;
        this.longitude = lng;
        this.altitude = altitude;
        this.timestamp = timestamp;
        this.sdAveragePace = averagePace;
        this.totalDistance = totalDistance;
        this.totalDuration = totalDuration;
        this.flagsInt = flags;
    }

    /**
     * Delegates with latitude, longitude and altitude set to 0, and wraps one flag value such as 3
     * into the immutable one-element list [3].
     */
    public OutdoorSpecialDistancePoint(float sdMark, String sdName, long timestamp, long averagePace, float totalDistance, float totalDuration, int flagInt) {
        this(sdMark, sdName, 0, 0, 0, timestamp, averagePace, totalDistance, totalDuration, Collections.singletonList(flagInt));
    }

    /**
     * Lombok's generated equals checks canEqual on the other object, so only another
     * OutdoorSpecialDistancePoint can compare equal.
     */
    public boolean canEqual(Object other) {
        return other instanceof OutdoorSpecialDistancePoint;
    }
}
