/*
 * Names the kinds of running goal and maps a string to one of them.
 */
package com.gartetro.keep.data.model.outdoor;

import android.text.TextUtils;

public enum RunningTargetType {
    CASUAL("casual"),
    DISTANCE("distance"),
    DURATION("duration"),
    CALORIE("calorie")
    ;

    private String value;

    public String getValue() {
        return value;
    }

    RunningTargetType(String value) {
        this.value = value;
    }

    /**
     * Matches the value without regard to case, so "Distance" gives DISTANCE. Null, empty, unknown
     * or "casual" input all give CASUAL.
     */
    public static RunningTargetType fromString(String type) {
        if (TextUtils.isEmpty(type)) return CASUAL;

        if (DISTANCE.value.equalsIgnoreCase(type)) {
            return DISTANCE;
        } else if (DURATION.value.equalsIgnoreCase(type)) {
            return DURATION;
        } else if (CALORIE.value.equalsIgnoreCase(type)) {
            return CALORIE;
        }

        return CASUAL;
    }
}
