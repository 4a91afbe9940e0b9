/*
 * Returns a step's size: its duration narrowed to int for time steps, otherwise its per-group
 * count.
 */
package app.training.sound;

import com.gartetro.keep.data.model.home.DailyStep;

import app.util.step.StepUtils;

public class DailyStepUtils {
    public static int getStepDuration(DailyStep dailyStep) {
        if (StepUtils.isTimeStep(dailyStep)) {
            return (int) dailyStep.getDuration();
        }
        return dailyStep.getPerGroup();
    }
}
