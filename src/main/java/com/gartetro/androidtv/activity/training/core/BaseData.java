/*
 * Holds the state of one training session over a DailyWorkout: the current step (action), the
 * current group within it, values derived from the workout, and a growing list of per-group log
 * records. Callers move through the workout with nextGroup, nextStep and preStep. For each group
 * they set the count reached with setCurrentCountInGroup, then record it with addCurrGroupData or
 * addFinishFullGroupData. Every gender-dependent lookup (duration, reps, groups, videos,
 * commentary, equipment) picks the male or female variant by isMale, which baseInit fixes from the
 * workout. When the workout is a full-video type, each step is treated as a single group with a
 * single count.
 */
package com.gartetro.androidtv.activity.training.core;

import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.gartetro.androidtv.activity.training.core.event.ActionChangeEvent;
import com.gartetro.androidtv.entity.home.UnitDataForTrain;
import com.gartetro.androidtv.utils.EquipmentUtil;
import com.gartetro.androidtv.utils.StringUtils;
import com.gartetro.androidtv.utils.VideoPlayHelper;
import com.gartetro.androidtv.utils.file.UriUtil;
import com.gartetro.androidtv.utils.workout.WorkoutHelper;
import com.gartetro.keep.data.model.home.Cover;
import com.gartetro.keep.data.model.home.DailyExerciseData;
import com.gartetro.keep.data.model.home.DailyExerciseDataVideo;
import com.gartetro.keep.data.model.home.DailyStep;
import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.model.training.logdata.GroupLogData;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BaseData implements Serializable {
    /**
     * Fixed by baseInit from the workout, and used to choose the male or female value in every
     * per-step lookup.
     */
    private boolean isMale;
    protected DailyWorkout dailyWorkout;
    /**
     * Zero-based index into the workout's steps. setFinish moves it one past the last step, and
     * getCurrStep pulls it back to the last index.
     */
    private int currentActionIndex;
    /**
     * Zero-based group within the current step. It is reset to 0 whenever the step changes and is
     * advanced only by nextGroup.
     */
    private int currentGroupIndex;
    /**
     * Count reached in the current group, in seconds for time-count steps and in repetitions
     * otherwise, as read by addCurrGroupData.
     */
    private int currentCountInGroup;
    private String serverEndTime;
    private int totalTimes;
    /**
     * Switches getActionNameToShow between a label like "3 Name" and one like "3/8 Name".
     */
    private boolean isInAccompany;
    private boolean isFinishWhenInitFromDraft;
    private boolean isPlan;
    private int currentDay;
    private String planId;
    private String planName;
    private int planMaxProgress;
    private boolean isFromSchedule;
    private int scheduleDay;
    private boolean isFromRunningAssistant;

    public boolean isFromRunningAssistant() {
        return isFromRunningAssistant;
    }

    public void setFromRunningAssistant(boolean fromRunningAssistant) {
        isFromRunningAssistant = fromRunningAssistant;
    }

    /**
     * Per-group log records, appended in training order by addCurrGroupData and
     * addFinishFullGroupData.
     */
    private List<GroupLogData> groupLogDatas;
    /**
     * Training commentaries of the current step for the current gender; updateCommentaryList
     * rebuilds this list.
     */
    private List<DailyStep.CommentaryEntity> commentaryList;
    private String doneDate;

    public List<GroupLogData> getGroupLogDatas() {
        return groupLogDatas;
    }

    /**
     * Sums the actual seconds recorded across all logged groups; an empty log gives 0.
     */
    public int getGroupSumTime() {
        int sum = 0;
        for (GroupLogData groupLogData : groupLogDatas) {
            sum += groupLogData.getActualSec();
        }
        return sum;
    }

    public int getPlanMaxProgress() {
        return planMaxProgress;
    }

    /**
     * Reads the launch arguments by key. With a null bundle nothing is set, so dailyWorkout and
     * groupLogDatas stay null, which getExerciseCount allows for.
     */
    public BaseData(Bundle bundle) {
        if (bundle != null) {
            this.dailyWorkout = (DailyWorkout) bundle.getSerializable("workout");
            isPlan = bundle.getBoolean("isPlan", false);
            currentDay = bundle.getInt("currentDay", 0);
            planName = bundle.getString("planName");
            planId = bundle.getString("planId");
            planMaxProgress = bundle.getInt("planMaxProgress");
            isFromSchedule = bundle.getBoolean("isFromSchedule");
            scheduleDay = bundle.getInt("scheduleDay");
            groupLogDatas = new ArrayList<>();
            // baseInit runs only after dailyWorkout has been read, because it derives the gender
            // from it.
            baseInit();
        }
    }

    public BaseData(DailyWorkout dailyWorkout) {
        this.dailyWorkout = dailyWorkout;
        groupLogDatas = new ArrayList<>();
        baseInit();
    }

    protected void baseInit() {
        isMale = VideoPlayHelper.isMale(dailyWorkout);
        commentaryList = new ArrayList<>();
    }

    public BaseData() {
        if (dailyWorkout != null) {
            if (currentGroupIndex < 0) {
                currentGroupIndex = 0;
            }
            if (currentActionIndex >= dailyWorkout.getSteps().size()) {
                isFinishWhenInitFromDraft = true;
                currentActionIndex = dailyWorkout.getSteps().size() - 1;
            }
            baseInit();
        }
    }

    public DailyWorkout getDailyWorkout() {
        return dailyWorkout;
    }

    public boolean isPlan() {
        return isPlan;
    }

    public String getPlanName() {
        return planName;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public String getPlanId() {
        return planId;
    }

    public int getCurrentActionIndex() {
        return currentActionIndex;
    }

    public int getCurrentGroupIndex() {
        return currentGroupIndex;
    }

    public String getServerEndTime() {
        return serverEndTime;
    }

    public void setServerEndTime(String serverEndTime) {
        this.serverEndTime = serverEndTime;
    }

    public int getTotalTimes() {
        return totalTimes;
    }

    public boolean isFinishWhenInitFromDraft() {
        return isFinishWhenInitFromDraft;
    }


    public boolean isFirstStep() {
        return currentActionIndex == 0;
    }

    public boolean isLastStep() {
        // Uses >= so that the index left by setFinish, which equals the step count, also counts as
        // the last step.
        return currentActionIndex >= dailyWorkout.getSteps().size() - 1;
    }

    public DailyStep getCurrStep() {
        // Clamps an index past the end back to the last step before reading, for example the one
        // set by setFinish; with 8 steps, index 8 becomes 7.
        if (currentActionIndex > dailyWorkout.getSteps().size() - 1) {
            currentActionIndex = dailyWorkout.getSteps().size() - 1;
        }
        return getDailyWorkout().getSteps().get(currentActionIndex);
    }

    public boolean isInAccompany() {
        return isInAccompany;
    }

    public void setIsInAccompany(boolean isInAccompany) {
        this.isInAccompany = isInAccompany;
    }

    /**
     * Returns milliseconds per count. Full-video workouts give the whole step duration, time-count
     * steps give one count per second, and rep steps give the per-group duration divided by the
     * reps per group.
     */
    public int getAverageCountTime() {
        DailyStep step = getCurrStep();

        float averageCountTime;
        int averageCountTimeParseInt;
        if (isOnlyOneInAStep()) {
            return (int) (getStepDuration(step) * 1000);
        }
        if (!WorkoutHelper.isTimeCountMode(step)) {
            if (isMale) {
                averageCountTime = (float) step.getMduration() / step.getMpergroup();
            } else {
                averageCountTime = (float) step.getFduration() / step.getFpergroup();
            }
            // The quotient is rounded to two decimals through a formatted string and then scaled;
            // for example 30 / 20 = 1.5 becomes "1.50" and then 1500 ms.
            DecimalFormat format = new DecimalFormat(".00");
            String averageCountTimeString = format.format(averageCountTime);
            averageCountTimeParseInt = (int) (Float.valueOf(averageCountTimeString) * 1000);
        } else {
            averageCountTimeParseInt = 1000;
        }

        return averageCountTimeParseInt;
    }

    /**
     * Returns the target per group: the reps per group for rep steps, or for time-count steps the
     * duration truncated to a whole number.
     */
    public int getStepTimes(DailyStep step) {
        boolean isTimeCountMode = WorkoutHelper.isTimeCountMode(step);
        int currentTimes;
        if (!isTimeCountMode) {
            if (isMale) {
                currentTimes = step.getMpergroup();
            } else {
                currentTimes = step.getFpergroup();
            }
        } else {
            if (isMale) {
                currentTimes = (int) step.getMduration();
            } else {
                currentTimes = (int) step.getFduration();
            }
        }
        return currentTimes;
    }

    public int getCurrStepTimes() {
        // Full-video workouts treat each step as a single count.
        return isOnlyOneInAStep() ? 1 : getStepTimes(getCurrStep());
    }


    /**
     * Appends the per-unit strings to the equipment name with full-width separators. If there are
     * no unit strings, only the name is returned, which may be empty.
     */
    public String getEquipmentForTraining(DailyStep dailyStep) {
        List<String> uiList = EquipmentUtil.getEquipmentStringForJoin(dailyStep, true, isMale);
        String equipmentInfoString = getEquipmentOnly(dailyStep);
        if (uiList != null && uiList.size() > 0) {
            equipmentInfoString += "：";
            equipmentInfoString += TextUtils.join("，", uiList);
        }
        return equipmentInfoString;
    }

    public String getEquipmentOnly(DailyStep dailyStep) {
        String equipStr = "";
        // When the name equals the literal checked here, the result stays an empty string.
        if (!dailyStep.getExercise().getEquipment().getName().equals("无器械")) {
            equipStr =  dailyStep.getExercise().getEquipment().getName();
        }
        return equipStr;
    }

    /**
     * Builds a 1-based label such as "3 Name", or "3/8 Name" in accompany mode. The position comes
     * from indexOf, so a step that is not in the workout shows 0.
     */
    public String getActionNameToShow(DailyStep dailyStep) {
        return (getDailyWorkout().getSteps().indexOf(dailyStep) + 1)
                + (isInAccompany ? "/" + getDailyWorkout().getSteps().size() : "")
                + " "
                + dailyStep.getExercise().getName();
    }


    /**
     * Same label, but the total is always included, e.g. "3/8 Name".
     */
    public String getActionNameToShowInMotto(DailyStep dailyStep) {
        return (getDailyWorkout().getSteps().indexOf(dailyStep) + 1)
                + "/"
                + getDailyWorkout().getSteps().size()
                + " "
                + dailyStep.getExercise().getName();
    }

    /**
     * Compares the zero-based group index with the group count, so with 3 groups only index 2 is
     * last. In full-video mode every group is last, since each step has just one.
     */
    public boolean isLastGroupInStep() {
        if (!isOnlyOneInAStep()) {
            boolean isLastGroup;
            int currentGroup = currentGroupIndex;
            int stepGroupSum = isMale ? getCurrStep().getMgroup() : getCurrStep().getFgroup();
            isLastGroup = currentGroup == stepGroupSum - 1 ? true : false;
            return isLastGroup;
        }
        return true;
    }

    /**
     * True only on the last group of the last step, when no further group or step remains.
     */
    public boolean isAllStepFinish() {
        return isLastStep() && isLastGroupInStep();
    }

    /**
     * Advances at most to the last step and resets the group. It posts an ActionChangeEvent for
     * the resulting step even when the index did not move.
     */
    public void nextStep() {
        if (currentActionIndex < dailyWorkout.getSteps().size() - 1) {
            currentActionIndex++;
        }
        currentGroupIndex = 0;
        EventBus.getDefault().post(new ActionChangeEvent(getCurrStep()));
    }

    /**
     * Mirrors nextStep but stops at the first step, again resetting the group and posting the
     * event.
     */
    public void preStep() {
        if (currentActionIndex > 0) {
            currentActionIndex--;
        }
        currentGroupIndex = 0;
        EventBus.getDefault().post(new ActionChangeEvent(getCurrStep()));
    }
    public void nextGroup() {
        // Has no upper bound here; isLastGroupInStep is what identifies the last group.
        currentGroupIndex++;
    }

    /**
     * Scans every video and keeps the thumbnail of the last one whose gender tag ("m" or "f")
     * matches; no match gives an empty string.
     */
    public String getPreviewImage(DailyStep step) {
        String previewImage = "";
        List<DailyExerciseDataVideo> videoList = step.getExercise().getVideos();
        for (DailyExerciseDataVideo dailyExerciseDataVideo : videoList) {
            if (isMale) {
                if (dailyExerciseDataVideo.getGender().equals("m")) {
                    previewImage = dailyExerciseDataVideo.getThumbnail();
                }
            } else {
                if (dailyExerciseDataVideo.getGender().equals("f")) {
                    previewImage = dailyExerciseDataVideo.getThumbnail();
                }
            }
        }
        return previewImage;
    }

    public Bundle getPreviewExtras() {
        return getPreviewExtrasByIndex(currentActionIndex);
    }

    /**
     * Packs the exercise at actionIndex, the gender flag, the whole step list and the index
     * itself; an index outside the step list makes the get throw.
     */
    @NonNull
    public Bundle getPreviewExtrasByIndex(int actionIndex) {
        Bundle bundle = new Bundle();

        DailyExerciseData dailyExerciseData = dailyWorkout.getSteps().get(actionIndex).getExercise();
        bundle.putSerializable("exercise", dailyExerciseData);
        bundle.putBoolean("gender", isMale);
        bundle.putSerializable("stepsObj", ((Serializable) dailyWorkout.getSteps()));
        bundle.putInt("currentPos", actionIndex);
        return bundle;
    }

    /**
     * Formats the target as "/20" for reps, or as "/30" followed by a double quote for time-count
     * steps.
     */
    public String getCurrSumToShow() {
        boolean isTimeCountMode = WorkoutHelper.isTimeCountMode(getCurrStep());
        return "/" + getCurrStepTimes() + (isTimeCountMode ? "\"" : "");
    }

    public boolean isMale() {
        return isMale;
    }


    /**
     * Number of groups in the step for the current gender, or 1 in full-video mode.
     */
    public int getGroupNumberInAction(DailyStep dailyStep) {
        return isOnlyOneInAStep() ? 1 : (isMale ? dailyStep.getMgroup() : dailyStep.getFgroup());
    }

    /**
     * Scales the workout calories by the share of planned action time completed, where planned
     * time sums groups × duration per step, truncated per step. With 600 planned and totalTime 300
     * the result is half the calories, and any share of 1 or more gives the full figure.
     */
    public float getBurnCalories(int totalTime) {
        int totalActionTime = 0;
        for (DailyStep dailyStep : dailyWorkout.getSteps()) {
            int stepActionTime = 0;
            if (isMale) {
                stepActionTime = (int) (dailyStep.getMgroup() * dailyStep.getMduration());
            } else {
                stepActionTime = (int) (dailyStep.getFgroup() * dailyStep.getFduration());
            }
            totalActionTime += stepActionTime;
        }
        float percent = (float) totalTime / totalActionTime;
        return percent >= 1 ? dailyWorkout.getCalorie() : dailyWorkout.getCalorie() * percent;
    }

    public float getStepTotalTime(DailyStep dailyStep) {
        // Groups times duration, truncated to an int and then widened back to float.
        return isMale ? (int) (dailyStep.getMgroup() * dailyStep.getMduration()) : (int) (dailyStep.getFgroup() * dailyStep.getFduration());
    }

    public List<Cover> getCurrCovers() {
        return WorkoutHelper.getStepCover(getCurrStep(), isMale);
    }


    /**
     * Looks the step up with indexOf, so the very step object must be in the workout's step list.
     */
    public Bundle getPreviewExtrasByStep(DailyStep dailyStep) {
        return getPreviewExtrasByIndex(getDailyWorkout().getSteps().indexOf(dailyStep));
    }

    /**
     * Moves the index one past the last step; isLastStep then holds, and getCurrStep clamps back
     * to the last step.
     */
    public void setFinish() {
        currentActionIndex = getDailyWorkout().getSteps().size();
    }

    public String getDoneDate() {
        return doneDate;
    }

    /**
     * The filtered list alternates training and rest entries, so the training entry for group g
     * sits at index 2g. With 3 groups the list is train, rest, train, rest, train, and group 1
     * reads index 2. A list emptied by updateCommentaryList yields an empty result.
     */
    public List<DailyStep.CommentaryEntity.SetsEntity> getCurrTrainCommentary() {
        int currGroup = currentGroupIndex * 2;
        if (commentaryList.size() > currGroup) {
            return commentaryList.get(currGroup).getSets();
        } else {
            return new ArrayList<DailyStep.CommentaryEntity.SetsEntity>();
        }
    }

    /**
     * Rest commentary between actions comes from the previous step's gap list, and the first
     * matching gender entry wins. The first step has no previous step, so it gets an empty list.
     */
    public List<DailyStep.CommentaryEntity.SetsEntity> getCurrRestCommentaryInActions() {
        if (currentActionIndex > 0) {
            List<DailyStep.CommentaryEntity> AllGapEntity = getDailyWorkout().getSteps().get(currentActionIndex - 1).getCommentaryGap();
            if (AllGapEntity != null) {
                for (DailyStep.CommentaryEntity entity : AllGapEntity) {
                    if (isMale) {
                        if (entity.getGender().equals("m")) {
                            return entity.getSets();
                        }
                    } else {
                        if (entity.getGender().equals("f")) {
                            return entity.getSets();
                        }
                    }
                }

            }
        }
        return new ArrayList<DailyStep.CommentaryEntity.SetsEntity>();
    }

    public List<DailyStep.CommentaryEntity.SetsEntity> getCurrRestCommentaryInGroups() {
        // The rest entry that precedes group g sits at 2g - 1, e.g. index 1 before group 1.
        int currRestGroup = currentGroupIndex * 2 - 1;
        if (commentaryList.size() > currRestGroup) {
            return commentaryList.get(currRestGroup).getSets();
        } else {
            return new ArrayList<DailyStep.CommentaryEntity.SetsEntity>();
        }
    }


    /**
     * As in getPreviewImage, the last video of the matching gender wins. Its URL is mapped to a
     * local file name, and no match gives an empty string.
     */
    public String getCurrVideoPath() {
        String videoPath = "";
        for (DailyExerciseDataVideo video : getCurrStep().getExercise().getVideos()) {
            if (isMale) {
                if (video.getGender().equals("m")) {
                    videoPath = UriUtil.getMovieFileName("" + video.getUrl());
                }
            } else {
                if (video.getGender().equals("f")) {
                    videoPath = UriUtil.getMovieFileName("" + video.getUrl());
                }
            }
        }
        return videoPath;
    }
    /**
     * Same scan, returning the matching video's CRC32 value, or an empty string if none matches.
     */
    public String getCurrVideoCrc() {
        String crc = "";
        for (DailyExerciseDataVideo video : getCurrStep().getExercise().getVideos()) {
            if (isMale) {
                if (video.getGender().equals("m")) {
                    crc = video.getCrc32();
                }
            } else {
                if (video.getGender().equals("f")) {
                    crc = video.getCrc32();
                }
            }
        }
        return crc;
    }

    /**
     * Rebuilds commentaryList from the current step's training commentaries for the current
     * gender. It must run after the step changes, since the commentary getters read whatever it
     * built last.
     */
    public void updateCommentaryList() {
        List<DailyStep.CommentaryEntity> allCommentaryList = getCurrStep().getCommentaryTraining();
        commentaryList.clear();
        if (allCommentaryList != null) {
            for (DailyStep.CommentaryEntity commentaryEntity : allCommentaryList) {
                if (isMale) {
                    if (commentaryEntity.getGender().equals("m")) {
                        commentaryList.add(commentaryEntity);
                    }
                } else {
                    if (commentaryEntity.getGender().equals("f")) {
                        commentaryList.add(commentaryEntity);
                    }
                }
            }
            // Training and rest commentaries alternate, so a usable list holds 2 * groups - 1 entries.
            if (commentaryList.size() != (getGroupNumberInAction(getCurrStep()) * 2 - 1)) {
                commentaryList.clear();
            }
        }

    }

    public int getExerciseCount() {
        return groupLogDatas != null ? groupLogDatas.size() : 0;
    }


    /**
     * Logs the current group only if a positive count was set. Time-count steps store the count as
     * seconds. Rep steps store the reps, the target reps, and seconds computed as reps × ms per
     * count / 1000, e.g. 10 reps × 1500 ms = 15 s.
     */
    public void addCurrGroupData() {
        if (currentCountInGroup > 0) {
            DailyStep currStep = getCurrStep();
            GroupLogData groupLogData = getBaseGroupData(currStep);
            if (WorkoutHelper.isTimeCountMode(currStep)) {
                groupLogData.setActualSec(currentCountInGroup);
            } else {
                groupLogData.setActualRep(currentCountInGroup);
                groupLogData.setTotalRep(getCurrStepTimes());
                groupLogData.setActualSec((currentCountInGroup * getAverageCountTime()) / 1000);
            }
            groupLogDatas.add(groupLogData);
        }
    }


    /**
     * Sums each step's duration times its group count (1 in full-video mode); each float addition
     * is truncated into the long total.
     */
    public long getTotalDurationInMilliseconds() {
        long totalInMilliSeconds = 0;
        for (DailyStep step : dailyWorkout.getSteps()) {
            totalInMilliSeconds += getStepDuration(step) * getGroupNumberInAction(step);
        }
        return totalInMilliSeconds;
    }

    @NonNull
    private GroupLogData getBaseGroupData(DailyStep currStep) {
        GroupLogData groupLogData = new GroupLogData();
        groupLogData.setName(currStep.getExercise().getName());
        groupLogData.setExercise(currStep.getExercise().get_id());
        groupLogData.setType(currStep.getType());
        groupLogData.setTotalSec((int) getStepDuration(currStep));
        groupLogData.setEquipments(getEquipmentStringsForGroupLog(currStep));
        return groupLogData;
    }

    public float getStepDuration(DailyStep step) {
        return isMale ? step.getMduration() : step.getFduration();
    }

    /**
     * Logs a group as fully completed, with actual seconds equal to the planned step duration.
     */
    public void addFinishFullGroupData() {
        DailyStep currStep = getCurrStep();
        GroupLogData groupLogData = getBaseGroupData(currStep);
        groupLogData.setActualSec((int) getStepDuration(currStep));
        groupLogDatas.add(groupLogData);
    }

    private List<String> getEquipmentStringsForGroupLog(DailyStep dailyStep) {
        List<UnitDataForTrain> uiList = EquipmentUtil.getNewEquipmentDataList(dailyStep, isMale);
        List<String> resultList = new ArrayList<>();
        for (UnitDataForTrain unitDataForTrain : uiList) {
            resultList.add(unitDataForTrain.getValuePrettyString() + unitDataForTrain.getDisplayUnit());
        }
        return resultList;
    }


    /**
     * Builds one styled line per unit: the label and colon passed through getSizeSpan with 25,
     * then the plain value. The unit is also passed through getSizeSpan, except a degree sign,
     * which is appended as is.
     */
    public List<CharSequence> getEquipmentsForEquipmentInfo(DailyStep dailyStep) {
        List<UnitDataForTrain> uiList = EquipmentUtil.getNewEquipmentDataList(dailyStep, isMale);
        List<CharSequence> resultList = new ArrayList<>();
        for (UnitDataForTrain unitDataForTrain : uiList) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(StringUtils.getSizeSpan(unitDataForTrain.getDisplayName() + "：", 25));
            spannableStringBuilder.append(unitDataForTrain.getValuePrettyString());
            String unit = unitDataForTrain.getDisplayUnit();
            if ("°".equals(unit)) {
                spannableStringBuilder.append(unit);
            } else {
                spannableStringBuilder.append(StringUtils.getSizeSpan(unitDataForTrain.getDisplayUnit(), 25));
            }
            resultList.add(spannableStringBuilder);
        }
        return resultList;
    }

    public boolean isFromSchedule() {
        return isFromSchedule;
    }

    public int getScheduleDay() {
        return scheduleDay;

    }

    /**
     * Must be set before addCurrGroupData, which logs nothing while the count is 0 or less.
     */
    public void setCurrentCountInGroup(int currentCountInGroup) {
        this.currentCountInGroup = currentCountInGroup;
    }


    public List<UnitDataForTrain> getCurrEquipmentData() {
        return EquipmentUtil.getNewEquipmentDataList(getCurrStep(), isMale);
    }


    /**
     * The previous, current and next audio getters all go through getActionAudioOrEmpty, so an
     * index of -1 or one equal to the step count just gives the fallback.
     */
    public String getPreActionAudio() {
        return getActionAudioOrEmpty(currentActionIndex - 1);
    }


    public String getCurrActionAudio() {
        return getActionAudioOrEmpty(currentActionIndex);
    }

    public String getNextActionAudio() {
        return getActionAudioOrEmpty(currentActionIndex + 1);
    }

    /**
     * Falls back to "blank.mp3" when the index is outside the steps, when the exercise has no
     * audio URL, or when the mapped local file does not exist; otherwise it returns the local
     * path.
     */
    private String getActionAudioOrEmpty(int actionIndex) {
        String filePath = "blank.mp3";
        List<DailyStep> dailySteps = dailyWorkout.getSteps();
        if (actionIndex >= 0 && actionIndex < dailySteps.size()) {
            DailyStep dailyStep = dailySteps.get(actionIndex);
            String audioUrl = dailyStep.getExercise().getAudio();
            if (!TextUtils.isEmpty(audioUrl)) {
                File file = new File(UriUtil.getMovieFileName(audioUrl));
                if (file.exists()) {
                    filePath = UriUtil.getMovieFileName(audioUrl);
                }
            }
        }
        return filePath;
    }

    /**
     * Full-video workouts decide the flags below; a null workout counts as not full-video.
     */
    public boolean isFullVideo() {
        return dailyWorkout != null && dailyWorkout.isFullType();
    }

    public boolean isNeedProgressBarScale() {
        return !isFullVideo();
    }

    public boolean isOnlyOneInAStep() {
        return isFullVideo();
    }

    public boolean shouldPlayFinish() {
        return !isFullVideo();
    }

}
