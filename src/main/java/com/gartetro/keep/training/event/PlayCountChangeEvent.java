/*
 * Immutable holder of one int count, fixed at construction and read back through getCurrCount.
 */
package com.gartetro.keep.training.event;

public class PlayCountChangeEvent {
    private final int currCount;

    public PlayCountChangeEvent(int currCount) {
        this.currCount = currCount;
    }

    public int getCurrCount() {
        return currCount;
    }
}
