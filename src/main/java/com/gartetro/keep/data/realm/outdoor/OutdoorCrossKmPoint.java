/*
 * Realm record of a run crossing a kilometre mark, holding that kilometre's number and pace, a
 * position, and the running distance and duration totals.
 */
package com.gartetro.keep.data.realm.outdoor;

import io.realm.RealmObject;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@EqualsAndHashCode(callSuper = true)
@Data
@AllArgsConstructor
@NoArgsConstructor
public class OutdoorCrossKmPoint extends RealmObject {
    private int kmNO;
    private long kmPace;
    private double latitude;
    private double longitude;
    private double altitude;
    private long timestamp;
    private float totalDistance;
    private float totalDuration;

    /**
     * Takes the timestamp and running totals from the step point at the crossing and sets
     * latitude, longitude and altitude to 0.
     */
    public OutdoorCrossKmPoint(OutdoorStepPoint outdoorStepPoint, int kmNO, long singleKmPace) {
        this(kmNO, singleKmPace, 0, 0, 0, outdoorStepPoint.getTimestamp(), outdoorStepPoint.getCurrentTotalDistance(), outdoorStepPoint.getCurrentTotalDuration());
    }

}
