/*
 * Holds the current running target as one shared instance: a target type that defaults to casual,
 * one integer target value, and separate status objects for distance, duration and calorie
 * targets. Each formatted getter formats the same targetValue in its own way without checking
 * targetType. reset restores the defaults and resets all three status objects in place.
 */
package com.gartetro.keep.domain.outdoor.processor.target;

import com.gartetro.keep.common.utils.FormatUtils;
import com.gartetro.keep.common.utils.TimeConvertUtils;
import com.gartetro.keep.data.model.outdoor.RunningTargetType;

import lombok.Data;

@Data
public class RunningTargetHelper {

    private RunningTargetType targetType = RunningTargetType.CASUAL;

    private int targetValue;

    private DistanceTargetStatus distanceTargetStatus = new DistanceTargetStatus();

    private DurationTargetStatus durationTargetStatus = new DurationTargetStatus();

    private CalorieTargetStatus calorieTargetStatus = new CalorieTargetStatus();

    /**
     * Private, so the holder class creates the only instance.
     */
    private RunningTargetHelper() {
    }

    public String getFormattedDistanceTarget() {
        return formatDistanceTarget(targetValue);
    }

    public String getFormattedDurationTarget() {
        return formatDurationTarget(targetValue);
    }

    public String getFormattedCalorieTarget() {
        return formatCalorieTarget(targetValue);
    }

    public static String formatDistanceTarget(int target) {
        // Dividing by 1000D keeps the fraction, so 5500 is passed on as 5.5 rather than being
        // truncated to 5.
        return FormatUtils.formatRunDistance(target / 1000D);
    }

    public static String formatDurationTarget(int target) {
        // The integer is passed on as a count of seconds.
        return TimeConvertUtils.convertSecondTo000000String(target);
    }

    public static String formatCalorieTarget(int target) {
        return String.valueOf(target);
    }

    public void reset() {
        targetType = RunningTargetType.CASUAL;
        targetValue = 0;
        getDistanceTargetStatus().resetTargetStatus();
        getDurationTargetStatus().resetTargetStatus();
        getCalorieTargetStatus().resetTargetStatus();

    }

    /**
     * The holder idiom creates the instance lazily, on first call, and class loading makes that
     * creation thread-safe.
     */
    public static RunningTargetHelper getInstance() {
        return RunningTargetHelper.HolderClass.instance;
    }

    private static class HolderClass {
        private static final RunningTargetHelper instance = new RunningTargetHelper();
    }
}
