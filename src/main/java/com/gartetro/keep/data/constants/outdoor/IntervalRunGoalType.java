/*
 * String keys saying whether an interval-run goal is measured by distance or duration.
 */
package com.gartetro.keep.data.constants.outdoor;

public class IntervalRunGoalType {
    public static final String DISTANCE = "distance";
    public static final String DURATION = "duration";

    private IntervalRunGoalType() {
    }

}
