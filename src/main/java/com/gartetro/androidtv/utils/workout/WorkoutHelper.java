/*
 * Turns a daily workout step into display data: its video list, preview thumbnail, and the amount
 * text with its unit. A step counts as timed only when its type is "countdown". That one check
 * decides whether the amount shows a duration in seconds or a repeat count.
 */
package com.gartetro.androidtv.utils.workout;

import android.text.TextUtils;

import com.gartetro.keep.data.model.home.DailyExerciseData;
import com.gartetro.keep.data.model.home.DailyExerciseDataVideo;
import com.gartetro.keep.data.model.home.DailyStep;

import java.util.ArrayList;
import java.util.List;

public class WorkoutHelper {

    private static boolean isTimeCountMode(DailyStep step) {
        String currentMode = step.getType();
        return isTimeCountMode(currentMode);
    }

    /**
     * Only "countdown" returns true. "times", any other value, null and empty all give false.
     */
    private static boolean isTimeCountMode(String currentMode) {
        boolean result = false;
        if (!TextUtils.isEmpty(currentMode)) {
            if (currentMode.equals("countdown")) {
                result = true;
            } else if (currentMode.equals("times")) {
            }
        }
        return result;
    }


    /**
     * Returns a list with zero or one video. step.getExercise() must be non-null.
     */
    public static List<DailyExerciseDataVideo> getStepVideo(DailyStep step) {
        List<DailyExerciseDataVideo> res = new ArrayList<>();
        if (step.getExercise().getVideo() != null) {
            res.add(step.getExercise().getVideo());
        }
        return res;
    }

    /**
     * Returns an empty string when the data or its video is null.
     */
    public static String getPreviewImage(DailyExerciseData dailyExerciseData) {
        String res = "";
        if (dailyExerciseData != null && dailyExerciseData.getVideo() != null) {
            res = dailyExerciseData.getVideo().getThumbnail();
        }
        return res;
    }


    /**
     * Group count 3 with a countdown duration of 30.7 gives "3 x 30\"", because the cast
     * truncates. Group count 1 with 12 per group in times mode gives "12". The prefix appears only
     * for more than one group.
     */
    public static String getTrainTime(DailyStep dailyStep) {
        StringBuilder stringBuilder = new StringBuilder();

        int groupCount = dailyStep.getGroup();
        if (groupCount > 1) {
            stringBuilder.append(groupCount).append(" x ");
        }
        if (isTimeCountMode(dailyStep)) {
            stringBuilder.append((int)dailyStep.getDuration()).append("\"");
        } else {
            stringBuilder.append(dailyStep.getPerGroup());
        }
        return stringBuilder.toString();
    }

    public static String getTrainTimeUnit(DailyStep dailyStep) {
        // Countdown text already ends in the seconds mark, so only count mode gets a unit.
        return isTimeCountMode(dailyStep) ? "" : " 次";
    }

}
