/*
 * Same layout as the distance-complete event: a flag read through isCrossKm and a long time cost
 * in seconds. Both are fixed when the event is built.
 */
package com.gartetro.keep.data.event.outdoor.player;

public class HalfOfDistanceTargetEvent {
    private boolean isCrossKm;
    private long timeCostInSecond;

    public boolean isCrossKm() {
        return isCrossKm;
    }

    public long getTimeCostInSecond() {
        return timeCostInSecond;
    }

    public HalfOfDistanceTargetEvent(boolean isCrossKm, long timeCostInSecond) {
        this.isCrossKm = isCrossKm;
        this.timeCostInSecond = timeCostInSecond;
    }

}
