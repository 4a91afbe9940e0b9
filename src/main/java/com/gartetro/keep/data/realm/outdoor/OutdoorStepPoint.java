/*
 * Realm-stored outdoor track point holding pressure, pause state, kilometre-mark crossing and
 * running totals for distance, pace, steps and duration. createLocationRawData turns it into a
 * LocationRawData and copies every flag value across. isFake checks the flags against
 * OutdoorPointFlags.FAKE_FLAGS. Both methods read the flag list through CollectionUtils.notNull
 * before looping.
 */
package com.gartetro.keep.data.realm.outdoor;

import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.data.constants.outdoor.OutdoorPointFlags;
import com.gartetro.keep.data.model.outdoor.LocationRawData;

import io.realm.RealmList;
import io.realm.RealmObject;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class OutdoorStepPoint extends RealmObject {
    private float pressure;
    private long timestamp;
    private boolean isPause;
    private int crossKmMark;
    private float currentTotalDistance;// 当前总距离
    private long currentPace;// 当前配速
    private long currentTotalSteps;// 当前总步数
    private float speed;// 当前速度
    private float currentTotalDuration;
    private RealmList<OutdoorGEOPointFlag> flags;

    public boolean canEqual(Object other) {
        return other instanceof OutdoorStepPoint;
    }

    /**
     * The timestamp, speed and currentTotalDuration fields are not passed on, and the caller's
     * baseTime goes to the constructor instead. Pace is not a constructor argument, so it is set
     * afterward with setPace.
     */
    public LocationRawData createLocationRawData(long baseTime) {
        LocationRawData data = new LocationRawData(0, 0.0, 0.0, 0.0, pressure, 0.0f, baseTime, isPause, crossKmMark, currentTotalDistance, currentTotalSteps, 0.0f);
        data.setPace(this.getCurrentPace());
        for (OutdoorGEOPointFlag flag : CollectionUtils.notNull(flags)) {
            data.addFlag(flag.getFlag());
        }
        return data;
    }

    /**
     * Returns true at the first flag found in FAKE_FLAGS. Returns false when no flag matches or
     * the list is empty.
     */
    public boolean isFake() {
        for (OutdoorGEOPointFlag point : CollectionUtils.notNull(getFlags())) {
            if (OutdoorPointFlags.FAKE_FLAGS.contains(point.getFlag())) {
                return true;
            }
        }
        return false;
    }
}
