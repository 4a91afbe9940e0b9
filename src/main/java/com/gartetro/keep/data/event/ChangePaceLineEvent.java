/*
 * Mutable event that carries a map style and theme data together for a pace-line change. Equality
 * and hash are value-based over both fields, and either field may be null. Calling a setter after
 * the event has been put in a hash-based collection changes its hash.
 */
package com.gartetro.keep.data.event;

import com.gartetro.keep.data.model.active.OutdoorThemeDataForUse;
import com.gartetro.keep.data.model.outdoor.MapboxStyle;

public class ChangePaceLineEvent {
    private MapboxStyle dataEntity;
    private OutdoorThemeDataForUse themeDataForUse;

    public ChangePaceLineEvent(MapboxStyle dataEntity, OutdoorThemeDataForUse themeDataForUse) {
        this.dataEntity = dataEntity;
        this.themeDataForUse = themeDataForUse;
    }

    public MapboxStyle getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(MapboxStyle dataEntity) {
        this.dataEntity = dataEntity;
    }

    public OutdoorThemeDataForUse getThemeDataForUse() {
        return themeDataForUse;
    }

    public void setThemeDataForUse(OutdoorThemeDataForUse themeDataForUse) {
        this.themeDataForUse = themeDataForUse;
    }

    /**
     * Returns true for this class and any subclass; equals calls it on the other object, so a
     * subclass that overrides it can refuse equality in both directions.
     */
    public boolean canEqual(Object other) {
        return other instanceof ChangePaceLineEvent;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ChangePaceLineEvent)) {
            return false;
        }
        ChangePaceLineEvent other = (ChangePaceLineEvent) o;
        if (!other.canEqual(this)) {
            return false;
        }
        MapboxStyle thisDataEntity = getDataEntity();
        MapboxStyle otherDataEntity = other.getDataEntity();
        // Null-safe comparison: two null styles count as equal, but null against non-null does
        // not.
        if (thisDataEntity == null ? otherDataEntity != null : !thisDataEntity.equals(otherDataEntity)) {
            return false;
        }
        OutdoorThemeDataForUse thisThemeDataForUse = getThemeDataForUse();
        OutdoorThemeDataForUse otherThemeDataForUse = other.getThemeDataForUse();
        return thisThemeDataForUse == null ? otherThemeDataForUse == null
                : thisThemeDataForUse.equals(otherThemeDataForUse);
    }

    @Override
    public int hashCode() {
        MapboxStyle dataEntityValue = getDataEntity();
        // Adds 59 to the style hash, multiplies by 59, then adds the theme hash; with both fields
        // null this gives 59 * 59 = 3481.
        int result = (dataEntityValue == null ? 0 : dataEntityValue.hashCode()) + 59;
        OutdoorThemeDataForUse themeDataForUseValue = getThemeDataForUse();
        return result * 59 + (themeDataForUseValue == null ? 0 : themeDataForUseValue.hashCode());
    }

    @Override
    public String toString() {
        return "ChangePaceLineEvent(dataEntity=" + getDataEntity() + ", themeDataForUse=" + getThemeDataForUse() + ")";
    }
}
