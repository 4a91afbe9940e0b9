/*
 * Holds one float longest duration, set once by the constructor and read through its getter. No
 * unit or range is checked.
 */
package com.gartetro.keep.data.event.outdoor.player;

public class BreakCycleLongestDurationEvent {
    private float longestDuration;

    public float getLongestDuration() {
        return longestDuration;
    }

    public BreakCycleLongestDurationEvent(float longestDuration) {
        this.longestDuration = longestDuration;
    }
}
