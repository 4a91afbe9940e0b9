/*
 * Holds one int time cost, given to the constructor and returned unchanged by its getter.
 */
package com.gartetro.keep.data.event.outdoor.player;

public class DistanceHalfCompleteSound {
    private int timeCost;

    public int getTimeCost() {
        return timeCost;
    }

    public DistanceHalfCompleteSound(int timeCost) {
        this.timeCost = timeCost;
    }
}
