/*
 * Carries the DailyStep given to the constructor; the field is set only there and read back
 * through getStep.
 */
package com.gartetro.androidtv.activity.training.core.event;

import com.gartetro.keep.data.model.home.DailyStep;

/**
 * @desc : 动作切换事件
 */
public class ActionChangeEvent {

    private DailyStep step;

    public ActionChangeEvent(DailyStep step) {
        this.step = step;
    }

    public DailyStep getStep() {
        return step;
    }
}
