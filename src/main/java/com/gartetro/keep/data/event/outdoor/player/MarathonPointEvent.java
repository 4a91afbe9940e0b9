/*
 * Carries a flag that selects between the half and full marathon case, plus a time cost in
 * seconds. Both are set in the constructor and read through getters.
 */
package com.gartetro.keep.data.event.outdoor.player;

public class MarathonPointEvent {
    private boolean isHalfMarathon;
    private long timeCostInSecond;

    public boolean isHalfMarathon() {
        return isHalfMarathon;
    }

    public long getTimeCostInSecond() {
        return timeCostInSecond;
    }

    /**
     * The argument named timeCost is stored unchanged into the field that getTimeCostInSecond
     * returns.
     */
    public MarathonPointEvent(boolean isHalfMarathon, long timeCost) {
        this.isHalfMarathon = isHalfMarathon;
        this.timeCostInSecond = timeCost;
    }

}
