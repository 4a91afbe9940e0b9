/*
 * Stores one recorded outdoor track point as a Realm object: position, pressure, accuracy, running
 * totals for distance, steps, duration and pace, and a list of integer flags. isFake checks the
 * flags against a fixed set of fake values. createLocationRawData copies the fields and flags into
 * a LocationRawData and sets its fake marker from isFake.
 */
package com.gartetro.keep.data.realm.outdoor;

import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.data.constants.outdoor.OutdoorPointFlags;
import com.gartetro.keep.data.model.outdoor.LocationRawData;

import io.realm.RealmList;
import io.realm.RealmObject;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutdoorGEOPoint extends RealmObject {

    private double latitude;
    private double longitude;
    private double altitude;
    private float pressure;
    private float accuracyRadius;
    private long timestamp;
    private int processLabel;
    private boolean isPause;
    private int crossKmMark;
    private float currentTotalDistance;
    private long currentPace;
    private int locationType;
    private long currentTotalSteps;
    private float speed;
    private float currentTotalDuration;
    private RealmList<OutdoorGEOPointFlag> flags;

    public boolean isFake() {
        // notNull lets a null flags list count as having no flags, and the loop returns on the
        // first flag found in FAKE_FLAGS.
        for (OutdoorGEOPointFlag flag : CollectionUtils.notNull(this.flags)) {
            if (OutdoorPointFlags.FAKE_FLAGS.contains(flag.getFlag())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The timestamp parameter shadows the field, so the result carries the caller's timestamp, not
     * the stored one.
     */
    public LocationRawData createLocationRawData(long timestamp) {
        LocationRawData locationRawData =
                new LocationRawData(locationType,
                        latitude,
                        longitude,
                        altitude,
                        pressure,
                        accuracyRadius,
                        timestamp,
                        isPause,
                        crossKmMark,
                        currentTotalDistance,
                        currentTotalSteps,
                        speed);
        // Pace is not a constructor argument, so it has to be set separately.
        locationRawData.setPace(currentPace);
        for (OutdoorGEOPointFlag f : CollectionUtils.notNull(flags)) {
            locationRawData.addFlag(f.getFlag());
        }

        locationRawData.setFake(isFake());
        return locationRawData;
    }
}
