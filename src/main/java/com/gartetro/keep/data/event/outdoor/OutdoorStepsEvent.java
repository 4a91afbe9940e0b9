/*
 * Carries a step count fixed at construction; no sign check is made.
 */
package com.gartetro.keep.data.event.outdoor;

/**
 * 步数变化event
 *
 */

public class OutdoorStepsEvent {

    private int steps;

    public int getSteps() {
        return steps;
    }

    public OutdoorStepsEvent(int steps) {
        this.steps = steps;
    }
}
