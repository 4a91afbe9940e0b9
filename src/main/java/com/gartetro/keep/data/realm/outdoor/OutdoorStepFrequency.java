/*
 * Realm-stored sample of step frequency during an outdoor activity: timestamp, time axis, running
 * step total, sensor step count, current frequency, pause state and point flags. Lombok generates
 * the accessors, equals, hashCode and toString, and equality also takes in the RealmObject
 * superclass.
 */
package com.gartetro.keep.data.realm.outdoor;

import io.realm.RealmList;
import io.realm.RealmObject;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@ToString
public class OutdoorStepFrequency extends RealmObject {
    private long timestamp;
    private long currentTotalSteps;
    private float currentFrequency;
    private boolean isPause;
    private long timeAxis;
    private long gSensorSteps;

    private RealmList<OutdoorGEOPointFlag> flags;

    /**
     * Parameters come in a different order from the fields. Flags start as an empty list rather
     * than null.
     */
    public OutdoorStepFrequency(long timestamp, long timeAxis, boolean isPause, float currentFrequency, long currentTotalSteps, long gSensorSteps) {
        this.timestamp = timestamp;
        this.timeAxis = timeAxis;
        this.isPause = isPause;
        this.currentFrequency = currentFrequency;
        this.currentTotalSteps = currentTotalSteps;
        this.gSensorSteps = gSensorSteps;
        this.flags = new RealmList<>();
    }

    public boolean canEqual(Object other) {
        return other instanceof OutdoorStepFrequency;
    }
}
