/*
 * Immutable holder for one DailyStep, fixed at construction and exposed read-only through getStep.
 */
package com.gartetro.keep.training.event;

import com.gartetro.keep.data.model.home.DailyStep;

public class ActionChangeEvent {

    private final DailyStep step;

    public ActionChangeEvent(DailyStep step) {
        this.step = step;
    }

    public DailyStep getStep() {
        return step;
    }
}
