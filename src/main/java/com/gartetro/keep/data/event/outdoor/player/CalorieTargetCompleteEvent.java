/*
 * Event reporting a reached calorie target: the target, the seconds taken and a flag, all set once
 * in the constructor and read through getters.
 */
package com.gartetro.keep.data.event.outdoor.player;

import java.beans.ConstructorProperties;

public class CalorieTargetCompleteEvent {

    private long targetCalorie;

    private long timeCostInSecond;

    private boolean isCrossKm;

    /**
     * Property names follow the parameter order so bean tooling maps each argument to its matching
     * getter.
     */
    @ConstructorProperties({ "targetCalorie", "timeCostInSecond", "isCrossKm" })
    public CalorieTargetCompleteEvent(long targetCalorie, long timeCostInSecond, boolean isCrossKm) {
        this.targetCalorie = targetCalorie;
        this.timeCostInSecond = timeCostInSecond;
        this.isCrossKm = isCrossKm;
    }

    public long getTargetCalorie() {
        return targetCalorie;
    }

    public long getTimeCostInSecond() {
        return timeCostInSecond;
    }

    public boolean isCrossKm() {
        return isCrossKm;
    }
}
