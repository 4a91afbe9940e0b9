/*
 * String keys for outdoor goal kinds; distance and duration hold the same values as
 * IntervalRunGoalType.
 */
package com.gartetro.keep.data.constants.outdoor;

public class OutdoorGoalType {
    public static final String CASUAL = "casual";
    public static final String DISTANCE = "distance";
    public static final String DURATION = "duration";

    private OutdoorGoalType() {
    }

}
