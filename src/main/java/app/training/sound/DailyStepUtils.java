package app.training.sound;

import com.gartetro.keep.data.model.home.DailyStep;

import app.core.common.data.step.StepUtils;

public class DailyStepUtils {
    /**
     * Timed steps return their duration truncated to int. Other steps return the per-group count.
     */
    public static int getStepDuration(DailyStep dailyStep) {
        if (StepUtils.isTimedStep(dailyStep)) {
            return (int) dailyStep.getDuration();
        }
        return dailyStep.getPerGroup();
    }
}
