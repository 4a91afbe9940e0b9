/*
 * Serializable value for one kilometre checkpoint: a km index, a pace, a timestamp and two float
 * running totals, read only through getters. equals and hashCode both use all five fields, so two
 * points match as set members or map keys only when every field agrees, with the floats compared
 * by bit pattern.
 */
package com.gartetro.keep.data.model.keloton;

import java.io.Serializable;

public class KelotonCrossKmPoint implements Serializable {

    /**
     * 当前公里序号
     */
    private int kmNO;

    /**
     * 本公里配速
     */
    private long kmPace;
    /**
     * 到本公里经历的时长
     */
    private long timestamp;
    /**
     * 到本公里经历的全部距离
     */
    private float totalDistance;
    /**
     * 到本公里经历的全部时长
     */
    private float totalDuration;

    /**
     * equals calls this on the other object, so a subclass that narrows canEqual can refuse
     * equality with a plain instance and equals stays symmetric.
     */
    public boolean canEqual(Object obj) {
        return (obj instanceof KelotonCrossKmPoint);
    }

    public int getKmNO() {
        return this.kmNO;
    }

    public long getKmPace() {
        return this.kmPace;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public float getTotalDistance() {
        return this.totalDistance;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KelotonCrossKmPoint)) {
            return false;
        }
        KelotonCrossKmPoint cmp = (KelotonCrossKmPoint) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which matches floatToIntBits in hashCode.
        if (!cmp.canEqual(this) || getKmNO() != cmp.getKmNO() || getKmPace() != cmp.getKmPace() || getTimestamp() != cmp.getTimestamp() || Float.compare(getTotalDistance(), cmp.getTotalDistance()) != 0 || Float.compare(getTotalDuration(), cmp.getTotalDuration()) != 0) {
            return false;
        }
        return true;
    }

    public float getTotalDuration() {
        return this.totalDuration;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XOR of its high and low 32 bits. For example, kmNO 1
        // seeds (1+59)*59 = 3540 before the pace term is added.
        int result2 = ((getKmNO() + 59) * 59) + ((int) (getKmPace() ^ (getKmPace() >>> 32)));
        int result3 = (result2 * 59) + ((int) (getTimestamp() ^ (getTimestamp() >>> 32)));
        return (((result3 * 59) + Float.floatToIntBits(getTotalDistance())) * 59) + Float.floatToIntBits(getTotalDuration());
    }

    @Override
    public String toString() {
        return "KelotonCrossKmPoint(kmNO=" + getKmNO() + ", kmPace=" + getKmPace() + ", timestamp=" + getTimestamp() + ", totalDistance=" + getTotalDistance() + ", totalDuration=" + getTotalDuration() + ")";
    }
}
