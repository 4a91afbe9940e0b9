/*
 * Builds ordered lists of audio file names that other code plays in sequence to announce an
 * exercise. getExplainSoundList assembles the spoken introduction from BaseData. On an action's
 * first group it names the motion's position, its own audio clip, the group count and the
 * duration, then adds equipment and, for multi-group actions, the current group's ordinal. Numbers
 * are spoken through number/N clips built by getNumberAudioFileName, which the duration, equipment
 * and counting lists all share. The other methods return fixed prompts for countdown, finishing
 * and rest.
 */
package com.gartetro.androidtv.activity.training.core.player;

import android.text.TextUtils;

import com.gartetro.androidtv.activity.training.core.BaseData;
import com.gartetro.androidtv.entity.home.UnitDataForTrain;
import com.gartetro.androidtv.utils.file.UriUtil;
import com.gartetro.androidtv.utils.ui.TextUtil;
import com.gartetro.androidtv.utils.workout.WorkoutHelper;
import com.gartetro.keep.data.model.home.DailyStep;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SoundListHelper {

    /**
     * Arrays.asList gives a fixed-size list, and every caller of getCountDownAndGoList receives
     * this same instance.
     */
    private static final List<String> countdownAndGoSounds = Arrays.asList(
        "number/N003.mp3",
        "number/N002.mp3",
        "number/N001.mp3",
        "g_9_go.mp3");

    /**
     * Picked by currentGroupIndex, so the first group uses entry 0.
     */
    public static final String[] groupSounds = {
        "first_group.mp3",
        "second_group.mp3",
        "third_group.mp3",
        "forth_group.mp3",
        "fifth_group.mp3",
        "g_15_last_group.mp3"};

    /**
     * Indexed by group count minus one, so a count of 3 uses entry 2.
     */
    public static final String[] numGroupSounds = {
        "one_group.mp3",
        "two_group.mp3",
        "three_group.mp3",
        "four_group.mp3",
        "five_group.mp3"};

    public static ArrayList<String> getExplainSoundList(BaseData baseData) {
        ArrayList<String> explainSounds = new ArrayList<>();
        explainSounds.clear();
        // The motion introduction is only spoken at the first group; later groups get just the
        // equipment and the group ordinal.
        if (baseData.getCurrentGroupIndex() == 0) {
            if (baseData.getCurrentActionIndex() == 0) {
                explainSounds.add("g_2_first_motion.mp3");
            } else if (baseData.getCurrentActionIndex() == baseData.getDailyWorkout().getSteps().size() - 1) {
                explainSounds.add("g_14_last_motion.mp3");
            } else {
                explainSounds.add("g_13_next_motion.mp3");
            }
            DailyStep step = baseData.getDailyWorkout().getSteps().get(baseData.getCurrentActionIndex());
            // The exercise clip is only used when its local file exists; otherwise blank.mp3 is
            // played in its place.
            if (!TextUtils.isEmpty(step.getExercise().getAudio()) && new
                File(UriUtil.getMovieFileName(step.getExercise().getAudio())).exists()) {
                explainSounds.add(UriUtil.getMovieFileName(step.getExercise().getAudio()));
            } else {
                explainSounds.add("blank.mp3");
            }
            int currentTimes = baseData.getStepTimes(step);
            boolean isTimeCountMode = WorkoutHelper.isTimeCountMode(step);
            if (baseData.getGroupNumberInAction(step) > 1) {
                // numGroupSounds has five entries, so group counts from 1 to 5 are covered; larger
                // counts are read as a number.
                int groupNumber = baseData.getGroupNumberInAction(step);
                explainSounds.add(groupNumber <= numGroupSounds.length
                    ? numGroupSounds[groupNumber - 1] : getNumberAudioFileName(groupNumber));
                explainSounds.add("per_group.mp3");
            } else {
                // A group count of one or less is still announced with the first numGroupSounds
                // entry.
                explainSounds.add(numGroupSounds[0]);
            }
            addDurationSound(explainSounds, currentTimes, isTimeCountMode);
        }
        addEquipmentSound(baseData, explainSounds);
        if (baseData.getGroupNumberInAction(baseData.getCurrStep()) > 1) {
            explainSounds.add(groupSounds[baseData.getCurrentGroupIndex()]);
        }
        return explainSounds;
    }

    private static void addDurationSound(ArrayList<String> explainSounds, int currentTimes, boolean isTimeCountMode) {
        // Example: 150 s in time mode gives number clips for 2 and 30 with minutes and seconds,
        // while exactly 120 s gives only 2 and minutes. Below 120 s, or in rep mode, the whole
        // count is read: 90 s gives 90 plus seconds, and 12 reps gives 12 plus g_6_time.mp3.
        if (currentTimes >= 120 && isTimeCountMode) {
            int minute = currentTimes / 60;
            int seconds = currentTimes % 60;
            explainSounds.add(getNumberAudioFileName(minute));
            explainSounds.add("minutes.mp3");
            if (seconds != 0) {
                explainSounds.add(getNumberAudioFileName(seconds));
                explainSounds.add("seconds.mp3");
            }
        } else {
            explainSounds.add(getNumberAudioFileName(currentTimes));
            explainSounds.add(isTimeCountMode ? "seconds.mp3" : "g_6_time.mp3");
        }
    }

    private static void addEquipmentSound(BaseData baseData, ArrayList<String> explainSounds) {
        // Equipment is only read out for steps whose isVideoCover is true; each item adds its name
        // clip, a number clip for its value and its unit clip, in that order.
        if (baseData.getCurrStep().isVideoCover()) {
            List<UnitDataForTrain> unitDataForTrainList = baseData.getCurrEquipmentData();
            if (unitDataForTrainList != null && unitDataForTrainList.size() > 0) {
                for (UnitDataForTrain unitDataForTrain : unitDataForTrainList) {
                    explainSounds.add("equipment/" + unitDataForTrain.getName() + ".mp3");
                    explainSounds.add(getNumberAudioFileName(unitDataForTrain.getValue()));
                    explainSounds.add("equipment/" + unitDataForTrain.getUnit() + ".mp3");
                }
            }
        }
    }

    public static List<String> getCountDownAndGoList() {
        return countdownAndGoSounds;
    }

    public static List<String> getCountList(int currStepTimes) {
        ArrayList<String> res = new ArrayList<>();
        // Counts run from 1 to currStepTimes inclusive, so zero or a negative count gives an empty
        // list.
        for (int i = 0; i < currStepTimes; i++) {
            res.add(getNumberAudioFileName(i + 1));
        }
        return res;
    }

    public static List<String> getFinishSound() {
        return Collections.singletonList("g_16_well_done.mp3");
    }

    public static List<String> getRestSound() {
        return Collections.singletonList("g_10_take_a_rest.mp3");
    }

    public static List<String> getRestEndSound() {
        return Collections.singletonList("g_11_rest_end.mp3");
    }

    public static String getNumberAudioFileName(double number) {
        String pretty = TextUtil.getStringForDouble(number);
        StringBuilder nameBuilder = new StringBuilder("number/N");
        // Pads by size: values below 10 get two zeros and values below 100 get one, so 7 becomes
        // number/N00 followed by TextUtil's text for 7; values of 100 and up get no padding.
        if (number < 10) {
            nameBuilder.append("00");
        } else if (number < 100) {
            nameBuilder.append("0");
        }
        nameBuilder.append(pretty);
        nameBuilder.append(".mp3");
        return nameBuilder.toString();
    }
}
