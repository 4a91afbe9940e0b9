/*
 * Builds ordered lists of audio file paths for a training player: the spoken introduction before
 * each group of a step, the countdown, the per-repetition counts, and fixed finish and rest
 * prompts. getExplainSoundList reads the current action and group indices from BaseData. On the
 * first group it announces the motion's position, the exercise audio, the group count and the
 * duration, and then the equipment. The equipment is announced for every group, with the novice
 * guide audio added on the first group. An ordinal group sound follows when the step has several
 * groups. Every spoken number goes through getNumberAudioFileName.
 */
package com.gartetro.keep.training.core.player;

import android.text.TextUtils;

import com.gartetro.keep.common.utils.StringUtils;
import com.gartetro.keep.data.model.home.DailyStep;
import com.gartetro.keep.data.model.training.UnitDataForTrain;
import com.gartetro.keep.domain.utils.file.FilePathUtils;
import com.gartetro.keep.training.core.BaseData;
import com.gartetro.keep.training.utils.WorkoutModeHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SoundListHelper {

    /**
     * Used where exercise audio is missing or a count is ignored, so each slot in a list still has
     * one entry.
     */
    static final String IGNORE_COUNT_AUDIO = "blank.mp3";

    /**
     * Indexed directly by the current group index at the end of getExplainSoundList, so its six
     * entries cover group indices 0 to 5.
     */
    private static final String[] groupSounds = {"first_group.mp3", "second_group.mp3", "third_group.mp3", "forth_group.mp3", "fifth_group.mp3", "g_15_last_group.mp3"};
    private static final String[] numGroupSounds = {"one_group.mp3", "two_group.mp3", "three_group.mp3", "four_group.mp3", "five_group.mp3"};
    private static final List<String> countdownAndGoSounds = Arrays.asList("number/N003.mp3", "number/N002.mp3", "number/N001.mp3", "g_9_go.mp3");

    public static ArrayList<String> getExplainSoundList(BaseData baseData) {
        ArrayList<String> explainSounds = new ArrayList<>();
        explainSounds.clear();

        // The motion, group and duration parts are spoken only before the first group of a step.
        if (baseData.getCurrentGroupIndex() == 0) {
            if (baseData.getCurrentActionIndex() == 0) {
                explainSounds.add("g_2_first_motion.mp3");
            } else if (baseData.getCurrentActionIndex() == baseData.getDailyWorkout().getSteps().size() - 1) {
                explainSounds.add("g_14_last_motion.mp3");
            } else {
                explainSounds.add("g_13_next_motion.mp3");
            }

            DailyStep step = baseData.getCurrStep();

            // The file must exist on disk; otherwise the blank sound keeps the slot.
            if (!TextUtils.isEmpty(step.getExercise().getAudio()) && new File(FilePathUtils.getMovieFileName(step.getExercise().getAudio())).exists()) {
                explainSounds.add(FilePathUtils.getMovieFileName(step.getExercise().getAudio()));
            } else {
                explainSounds.add(IGNORE_COUNT_AUDIO);
            }

            int currentTimes = baseData.getStepTimes(step);
            boolean isTimeCountMode = WorkoutModeHelper.isTimeCountMode(step);
            if (baseData.getGroupNumberInAction(step) > 1) {
                // numGroupSounds has five entries, so group counts from 1 to 5 are covered; larger
                // counts are read as a number.
                int groupNumber = baseData.getGroupNumberInAction(step);
                // For example, 3 groups gives three_group.mp3 then per_group.mp3, and 7 groups
                // gives number/N007.mp3 then per_group.mp3.
                explainSounds.add(groupNumber <= numGroupSounds.length
                        ? numGroupSounds[groupNumber - 1] : getNumberAudioFileName(groupNumber));
                explainSounds.add("per_group.mp3");
            } else {
                // A single group is read as one_group.mp3 with no per-group phrase.
                explainSounds.add(numGroupSounds[0]);
            }

            addDurationSound(explainSounds, currentTimes, isTimeCountMode);
        }

        // Runs for every group, so equipment is repeated before each group, not only the first.
        addEquipmentSound(baseData, explainSounds);

        if (baseData.getCurrentGroupIndex() == 0) {
            addExplainSound(baseData, explainSounds, baseData.getDailyWorkout().getSteps().get(baseData.getCurrentActionIndex()));
        }

        if (baseData.getGroupNumberInAction(baseData.getCurrStep()) > 1) {
            explainSounds.add(groupSounds[baseData.getCurrentGroupIndex()]);
        }

        return explainSounds;
    }

    private static void addExplainSound(BaseData baseData, ArrayList<String> explainSounds, DailyStep step) {
        boolean isAllExplainOpen = baseData.isShouldPlayActionExplain();
        // 当前动作是否有解说
        boolean isCurrentExplainOpen = step.isNoviceGuideAvailable();

        // Guide audio needs the global explain setting, the step's own flag, a non-empty path and
        // an existing file; if any fails, nothing is added.
        if (isAllExplainOpen && isCurrentExplainOpen &&
                !TextUtils.isEmpty(step.getExercise().getNoviceGuideAudio()) &&
                new File(FilePathUtils.getMovieFileName(step.getExercise().getNoviceGuideAudio())).exists()) {
            explainSounds.add(FilePathUtils.getMovieFileName(step.getExercise().getNoviceGuideAudio()));
        }
    }

    /**
     * 添加时长相关的语音
     */
    private static void addDurationSound(ArrayList<String> explainSounds, int currentTimes, boolean isTimeCountMode) {
        // Counts, and times under 120 seconds, are read as one number: 45 seconds gives N045.mp3
        // then seconds.mp3.
        if (currentTimes < 120 || !isTimeCountMode) {
            explainSounds.add(SoundListHelper.getNumberAudioFileName(currentTimes));
            explainSounds.add(isTimeCountMode ? "seconds.mp3" : "g_6_time.mp3");
        } else {
            // For 150 seconds, minute is 2 and seconds is 30, giving N002, minutes, N030, seconds;
            // 180 gives only N003 and minutes.
            int minute = currentTimes / 60;
            int seconds = currentTimes % 60;

            explainSounds.add(SoundListHelper.getNumberAudioFileName(minute));
            explainSounds.add("minutes.mp3");
            if (seconds != 0) {
                explainSounds.add(SoundListHelper.getNumberAudioFileName(seconds));
                explainSounds.add("seconds.mp3");
            }
        }

    }

    /**
     * 添加器材语音，可能有多个器材，需要全部读出
     */
    private static void addEquipmentSound(BaseData baseData, ArrayList<String> explainSounds) {
        List<UnitDataForTrain> unitDataForTrainList = baseData.getCurrEquipmentData();

        if (unitDataForTrainList != null && unitDataForTrainList.size() > 0) {
            for (UnitDataForTrain unitDataForTrain : unitDataForTrainList) {
                // Each equipment item adds three entries in order: name, value, unit, with name
                // and unit used directly as file names under equipment/.
                explainSounds.add("equipment/" + unitDataForTrain.getName() + ".mp3");
                explainSounds.add(SoundListHelper.getNumberAudioFileName(unitDataForTrain.getValue()));
                explainSounds.add("equipment/" + unitDataForTrain.getUnit() + ".mp3");
            }
        }
    }

    /**
     * 倒计时语音文件
     */
    public static List<String> getCountDownAndGoList() {
        // Returns the same shared list built with Arrays.asList, which is fixed-size, so callers
        // cannot add or remove entries.
        return countdownAndGoSounds;
    }

    /**
     * 计数语音文件
     */
    public static List<String> getCountList(int currStepTimes, ArrayList<Integer> currIgnoreList) {
        List<String> res = new ArrayList<>();

        // The ignore list holds zero-based indices while the spoken number is i + 1: 3 times with
        // ignore list [1] gives N001, blank, N003.
        for (int i = 0; i < currStepTimes; i++) {
            if (currIgnoreList.contains(i)) {
                res.add(IGNORE_COUNT_AUDIO);
            } else {
                res.add(SoundListHelper.getNumberAudioFileName(i + 1));
            }
        }
        return res;
    }

    /**
     * 完成语音
     */
    public static List<String> getFinishSound() {
        // singletonList is immutable, as are the rest lists below.
        return Collections.singletonList("g_16_well_done.mp3");
    }

    /**
     * 休息语音
     */
    public static List<String> getRestSound() {
        return Collections.singletonList("g_10_take_a_rest.mp3");
    }

    /**
     * 休息结束语音
     */

    public static List<String> getRestEndSound() {
        return Collections.singletonList("g_11_rest_end.mp3");
    }

    /**
     * 拼接数字相关语音文件，目前没有对特殊数字处理（比如 200， 21等）
     */
    public static String getNumberAudioFileName(double number) {
        String prettyDouble = StringUtils.getStringForDouble(number);
        StringBuilder nameBuilder = new StringBuilder("number/N");
        // Padding is chosen from the numeric value: under 10 gets two zeros, under 100 one. If the
        // formatted text is "5", the result is number/N005.mp3.
        if (number < 10) {
            nameBuilder.append("00");
        } else if (number < 100) {
            nameBuilder.append("0");
        }
        nameBuilder.append(prettyDouble);
        nameBuilder.append(".mp3");

        return nameBuilder.toString();
    }
}
