/*
 * Integer labels for how an outdoor track point was processed; 0 is normal, and the other codes
 * fall in groups by tens: 11 to 15, 21 and 31.
 */
package com.gartetro.keep.data.constants.outdoor;

public class OutdoorProcessLabelType {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_NOT_VALID = 11;
    public static final int TYPE_BEYOND_ACCURACY_LIMIT = 12;
    public static final int TYPE_UNRELIABLE = 13;
    public static final int TYPE_DILUTE_ANGLE = 14;
    public static final int TYPE_GEO_POINT_FILTERED_BY_STEP_POINT = 15;
    public static final int TYPE_DILUTE_VERTICAL = 21;
    public static final int TYPE_SMOOTHED = 31;

    private OutdoorProcessLabelType() {
    }

}
