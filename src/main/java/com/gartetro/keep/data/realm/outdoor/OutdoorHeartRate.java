/*
 * Stores one heart-rate sample from an outdoor record as a Realm object, with a pause marker and a
 * flag list.
 */
package com.gartetro.keep.data.realm.outdoor;

import io.realm.RealmList;
import io.realm.RealmObject;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
public class OutdoorHeartRate extends RealmObject {
    private long timestamp;

    private long timeAxis;

    private int beatsPerMinute;

    private boolean isPause;

    private RealmList<OutdoorGEOPointFlag> flags;

    /**
     * Fills only the timestamp, time axis and rate, so isPause stays false and flags stays null
     * until they are set.
     */
    public OutdoorHeartRate(long timestamp, long timeAxis, int beatsPerMinute) {
        this.timestamp = timestamp;
        this.timeAxis = timeAxis;
        this.beatsPerMinute = beatsPerMinute;
    }
}
