/*
 * Holds one float remaining distance, set by the constructor and exposed read-only through its
 * getter.
 */
package com.gartetro.keep.data.event.outdoor.player;

public class DistanceGoalRemainedSound {
    private float distanceRemained;

    public float getDistanceRemained() {
        return distanceRemained;
    }

    public DistanceGoalRemainedSound(float distanceRemained) {
        this.distanceRemained = distanceRemained;
    }
}
