/*
 * Carries a map style and a work type string for a style switch. Both fields can be changed
 * through setters, and equals, hashCode and toString are built from them. Equality of the style is
 * left to MapboxStyle's own equals.
 */
package com.gartetro.keep.data.event.outdoor;

import com.gartetro.keep.data.model.outdoor.MapboxStyle;

/**
 * 切换地图样式event
 *
 */

public class OutdoorChangeStyleEvent {
    private MapboxStyle dataEntity;
    private String workType;

    /**
     * Lets a subclass opt out of equality; equals calls it on the other object so the result stays
     * symmetric.
     */
    public boolean canEqual(Object other) {
        return other instanceof OutdoorChangeStyleEvent;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OutdoorChangeStyleEvent)) {
            return false;
        }
        OutdoorChangeStyleEvent other = (OutdoorChangeStyleEvent) o;
        // Without this reverse check, a subclass that adds fields could compare equal one way but
        // not the other.
        if (!other.canEqual(this)) {
            return false;
        }
        MapboxStyle thisDataEntity = getDataEntity();
        MapboxStyle otherDataEntity = other.getDataEntity();
        // A null style on one side only means not equal; two null styles fall through to the work
        // type check.
        if (thisDataEntity == null ? otherDataEntity != null : !thisDataEntity.equals(otherDataEntity)) {
            return false;
        }
        String thisWorkType = getWorkType();
        String otherWorkType = other.getWorkType();
        return thisWorkType == null ? otherWorkType == null : thisWorkType.equals(otherWorkType);
    }

    @Override
    public int hashCode() {
        MapboxStyle dataEntityValue = getDataEntity();
        // Hash example: with both fields null the result is (0 + 59) * 59 + 0 = 3481; int overflow
        // wraps silently.
        int result = (dataEntityValue == null ? 0 : dataEntityValue.hashCode()) + 59;
        String workTypeValue = getWorkType();
        return result * 59 + (workTypeValue == null ? 0 : workTypeValue.hashCode());
    }

    @Override
    public String toString() {
        return "OutdoorChangeStyleEvent(dataEntity=" + getDataEntity() + ", workType=" + getWorkType() + ")";
    }

    public MapboxStyle getDataEntity() {
        return dataEntity;
    }

    /**
     * Changing a field changes hashCode, so do not mutate an instance while it is used as a hash
     * key.
     */
    public void setDataEntity(MapboxStyle dataEntity) {
        this.dataEntity = dataEntity;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public OutdoorChangeStyleEvent(MapboxStyle dataEntity, String workType) {
        this.dataEntity = dataEntity;
        this.workType = workType;
    }
}
