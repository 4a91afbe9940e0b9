/*
 * Pairs a DailyStep with a male flag in a Lombok data holder.
 */
package com.gartetro.keep.data.model.home;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Wrapper for {@link DailyStep}
 */
@Data
@NoArgsConstructor
public class DailyStepWrapper {
    private boolean isMale;
    private DailyStep dailyStep;

    public DailyStepWrapper(DailyStep dailyStep, boolean isMale) {
        this.isMale = isMale;
        this.dailyStep = dailyStep;
    }

    /**
     * Lombok's generated equals checks this on the other object, so only DailyStepWrapper
     * instances or subclasses can match.
     */
    public boolean canEqual(Object other) {
        return other instanceof DailyStepWrapper;
    }
}
