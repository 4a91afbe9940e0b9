/*
 * Holds one training metric: a numeric value plus internal and display names and units. The
 * constructor sets all of them, and there are no setters.
 */
package com.gartetro.androidtv.entity.home;

import com.gartetro.androidtv.utils.ui.TextUtil;

public class UnitDataForTrain {

    private String unit;
    private String displayUnit;
    private String displayName;
    private String name;
    private double value;

    public String getUnit() {
        return unit;
    }

    public String getDisplayUnit() {
        return displayUnit;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    /**
     * Formats value through TextUtil.getStringForDouble for display, while getValue keeps the raw
     * double for arithmetic.
     */
    public String getValuePrettyString() {
        return TextUtil.getStringForDouble(value);
    }

    public UnitDataForTrain(double value, String name, String displayName, String unit, String displayUnit) {
        this.value = value;
        this.name = name;
        this.displayName = displayName;
        this.unit = unit;
        this.displayUnit = displayUnit;
    }
}
