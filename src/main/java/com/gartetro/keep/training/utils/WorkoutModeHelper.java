/*
 * Maps a workout step's type string to a countdown flag: "countdown" gives true, while "times", an
 * empty or null type, or any other value gives false.
 */
package com.gartetro.keep.training.utils;

import android.text.TextUtils;

import com.gartetro.keep.data.model.home.DailyStep;

public class WorkoutModeHelper {

    public static boolean isTimeCountMode(DailyStep dailyStep) {
        String currentMode = dailyStep.getType();
        return isTimeCountMode(currentMode);
    }

    public static boolean isTimeCountMode(String currentMode) {
        if (!TextUtils.isEmpty(currentMode)) {
            switch (currentMode) {
                case "countdown":
                    return true;
                case "times":
                    break;
            }
        }
        return false;
    }
}
