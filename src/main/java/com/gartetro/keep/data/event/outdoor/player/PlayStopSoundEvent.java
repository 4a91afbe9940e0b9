/*
 * Carries three flags and an int limit, set only by the constructor and read back through getters.
 * There are no setters, and equals is Object identity.
 */
package com.gartetro.keep.data.event.outdoor.player;

public class PlayStopSoundEvent {
    private boolean isAutoStop;
    private boolean isCycle;
    private boolean isIntervalRunFinish;

    public boolean isAutoStop() {
        return isAutoStop;
    }

    public boolean isCycle() {
        return isCycle;
    }

    public boolean isIntervalRunFinish() {
        return isIntervalRunFinish;
    }

    public int getLimit() {
        return limit;
    }

    private int limit;

    /**
     * All arguments are stored unchecked, so any int, including zero or a negative value, is
     * accepted as limit.
     */
    public PlayStopSoundEvent(boolean isAutoStop, boolean isCycle, boolean isIntervalRunFinish, int limit) {
        this.isAutoStop = isAutoStop;
        this.isCycle = isCycle;
        this.isIntervalRunFinish = isIntervalRunFinish;
        this.limit = limit;
    }



}
