/*
 * Carries four integer minimums used when deciding whether to auto-record: average step frequency,
 * run average step frequency, distance and interval. It is a serializable value object. Equality,
 * hashing and the text form read the fields through the getters in the same order, so adding a
 * field means updating all three methods.
 */
package com.gartetro.keep.data.model.outdoor.config;

import java.io.Serializable;

public class AutoRecordConfig implements Serializable {
    public int minAverageStepFrequency;
    public int minDistance;
    public int minInterval;

    /**
     * Called on the other object inside equals, so a subclass that overrides it can refuse
     * equality from either side and keep the relation symmetric.
     */
    public boolean canEqual(Object o) {
        return o instanceof AutoRecordConfig;
    }

    public int getMinAverageStepFrequency() {
        return minAverageStepFrequency;
    }

    public int getMinDistance() {
        return minDistance;
    }

    public int getMinInterval() {
        return minInterval;
    }

    public int getMinRunAverageStepFrequency() {
        return minRunAverageStepFrequency;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AutoRecordConfig)) {
            return false;
        }
        AutoRecordConfig other = (AutoRecordConfig) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (getMinAverageStepFrequency() != other.getMinAverageStepFrequency()) {
            return false;
        }
        if (getMinDistance() != other.getMinDistance()) {
            return false;
        }
        if (getMinInterval() != other.getMinInterval()) {
            return false;
        }
        return getMinRunAverageStepFrequency() == other.getMinRunAverageStepFrequency();
    }

    @Override
    public int hashCode() {
        // Int arithmetic wraps silently on overflow. With every field zero the result is 59 to the
        // fourth power, 12117361.
        return (((getMinAverageStepFrequency() + 59) * 59 + getMinDistance()) * 59 + getMinInterval()) * 59
                + getMinRunAverageStepFrequency();
    }

    @Override
    public String toString() {
        return "AutoRecordConfig(minAverageStepFrequency=" + getMinAverageStepFrequency() + ", minDistance="
                + getMinDistance() + ", minInterval=" + getMinInterval() + ", minRunAverageStepFrequency="
                + getMinRunAverageStepFrequency() + ")";
    }

    public int minRunAverageStepFrequency;
}
