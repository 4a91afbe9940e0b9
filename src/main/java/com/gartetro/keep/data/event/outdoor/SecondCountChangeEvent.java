/*
 * Carries the elapsed second count as an int, fixed at construction, with no range check.
 */
package com.gartetro.keep.data.event.outdoor;

/**
 * 锻炼时长计数event，每秒递增
 *
 */

public class SecondCountChangeEvent {

    private int secondCount;

    public int getSecondCount() {
        return secondCount;
    }

    public SecondCountChangeEvent(int secondCount) {
        this.secondCount = secondCount;
    }
}
