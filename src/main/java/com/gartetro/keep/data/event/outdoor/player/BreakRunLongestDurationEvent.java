/*
 * Holds one float longest duration, fixed at construction and exposed only through its getter. The
 * value is stored as passed, with no range check.
 */
package com.gartetro.keep.data.event.outdoor.player;

public class BreakRunLongestDurationEvent {
    private float longestDuration;

    public float getLongestDuration() {
        return longestDuration;
    }

    public BreakRunLongestDurationEvent(float longestDuration) {
        this.longestDuration = longestDuration;
    }
}
