/*
 * Holds one long duration target in seconds, set at construction and returned unchanged by its
 * getter.
 */
package com.gartetro.keep.data.event.outdoor.player;

public class DurationTargetCompleteEvent {
    private long durationTargetInSecond;

    public long getDurationTargetInSecond() {
        return durationTargetInSecond;
    }

    public DurationTargetCompleteEvent(long durationTargetInSecond) {
        this.durationTargetInSecond = durationTargetInSecond;
    }

}
