/*
 * Tracks a training session over a DailyWorkout: the current step (action), the current group
 * inside it, the per-group logs, commentary, questionnaire answers and equipment text. There are
 * three ways to start a session: from the draft saved in VideoDraftHelper (no-arg constructor),
 * from launch extras in a Bundle (which also writes a fresh draft), or from a given workout.
 * Callers move through it with nextStep, preStep and nextGroup and report progress with
 * setCurrentCountInGroup. addCurrGroupData or addFinishFullGroupData then append a log and push
 * the whole list back to the draft, and every step change is posted on the EventBus as an
 * ActionChangeEvent. Full-video workouts collapse each step to one group and one count.
 */
package com.gartetro.keep.training.core;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.common.utils.RR;
import com.gartetro.keep.common.utils.StringUtils;
import com.gartetro.keep.common.utils.TimeConvertUtils;
import com.gartetro.keep.data.model.body.PhysicalOptionsEntity;
import com.gartetro.keep.data.model.body.PhysicalQuestionnaireEntity;
import com.gartetro.keep.data.model.home.CommentaryData;
import com.gartetro.keep.data.model.home.DailyExerciseData;
import com.gartetro.keep.data.model.home.DailyStep;
import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.model.logdata.GroupLogData;
import com.gartetro.keep.data.model.training.UnitDataForTrain;
import com.gartetro.keep.domain.utils.file.FilePathUtils;
import com.gartetro.keep.training.R;
import com.gartetro.keep.training.TrainingConstants;
import com.gartetro.keep.training.event.ActionChangeEvent;
import com.gartetro.keep.training.utils.EquipmentUtils;
import com.gartetro.keep.training.utils.VideoDraftHelper;
import com.gartetro.keep.training.utils.WorkoutModeHelper;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

/**
 * Most methods use dailyWorkout without a null check, so a session needs a workout with at least
 * one step before any position or step method is called. Only isFullVideo tolerates a null
 * workout.
 */
public class BaseData implements Serializable {
    /**
     * Holds at most one entry per question id, because putQuestionAnswer overwrites a matching
     * entry instead of adding another.
     */
    private final ArrayList<PhysicalOptionsEntity> questionAnswerList = new ArrayList<>();
    private boolean isFromSchedule;
    private boolean isFromBootCamp;
    private boolean isFromSuit;
    private boolean isMale;
    private String mottoId;
    private boolean shouldPlayActionExplain;
    /**
     * currentGroupIndex is zero-based within the current step. currentActionIndex indexes
     * dailyWorkout's steps and may equal the step count after setFinish. currentCountInGroup holds
     * the reps or seconds done in the current group and must be set before addCurrGroupData.
     */
    private int currentGroupIndex;
    private int currentActionIndex;
    private int currentCountInGroup;
    private int currentDay;
    private int scheduleDay;
    /**
     * Only the draft constructor fills totalTimes; the other constructors leave it at 0.
     */
    private int totalTimes;

    private int bootCampDay;
    private String bootCampId;
    private int suitDay;
    private String suitId;

    private DailyWorkout dailyWorkout;
    private List<PhysicalQuestionnaireEntity.QuestionData> questionDataList;
    private List<GroupLogData> groupLogDataList;
    private List<CommentaryData.CommentaryItemData> commentaryList;

    private String planName;
    private String planId;
    private String planType;
    private String startTime;
    private String doneDate;
    private String trainingSource;
    /**
     * Set when the restored draft's action index was already at or past the step count, which
     * marks the saved session as finished.
     */
    private boolean isFinishWhenInitFromDraft;

    public static final String WORKOUT_INTENT_KEY = "workout";
    public static final String COMPLETE_COUNT_INTENT_KEY = "completeCount";
    public static final String PLAN_ID_INTENT_KEY = "planId";
    public static final String PLAN_NAME_INTENT_KEY = "planName";
    public static final String PLAN_TYPE = "planType";

    public BaseData() {
        this.dailyWorkout = VideoDraftHelper.getInstance().getDraftWorkout();
        this.currentDay = VideoDraftHelper.getInstance().getCompleteCount();
        this.planName = VideoDraftHelper.getInstance().getPlanName();
        this.planId = VideoDraftHelper.getInstance().getPlanId();
        this.currentActionIndex = VideoDraftHelper.getInstance().getCurrentActionNum();
        this.totalTimes = VideoDraftHelper.getInstance().getTotalTime();
        doneDate = VideoDraftHelper.getInstance().getDoneDate();
        isFromSchedule = VideoDraftHelper.getInstance().isFromSchedule();
        scheduleDay = VideoDraftHelper.getInstance().getScheduleDay();
        groupLogDataList = VideoDraftHelper.getInstance().getGroupLogDatas();
        // The draft stores a one-based group number, so subtracting 1 gives the index. A stored 0
        // yields -1, which is raised to 0 below when a draft workout exists.
        currentGroupIndex = VideoDraftHelper.getInstance().getCurrentGroupNum() - 1;
        startTime = VideoDraftHelper.getInstance().getStartTime();
        trainingSource = VideoDraftHelper.getInstance().getTrainingSource();
        if (null != dailyWorkout) {
            if (currentGroupIndex < 0) {
                currentGroupIndex = 0;
            }
            // Example: with 5 steps and a saved index of 5, the flag is set and the index becomes
            // 4, so getCurrStep reads a real step.
            if (currentActionIndex >= dailyWorkout.getSteps().size()) {
                isFinishWhenInitFromDraft = true;
                currentActionIndex = dailyWorkout.getSteps().size() - 1;
            }
            // commentaryList is created only when a draft workout exists; without one it stays
            // null.
            commentaryList = new ArrayList<>();
        }
    }

    /**
     * Starts a new session from launch extras. With a null bundle every field keeps its default
     * and all lists stay null.
     */
    public BaseData(Bundle bundle) {
        if (bundle != null) {
            dailyWorkout = (DailyWorkout) bundle.getSerializable(WORKOUT_INTENT_KEY);
            currentDay = bundle.getInt(COMPLETE_COUNT_INTENT_KEY, 0);
            planName = bundle.getString(PLAN_NAME_INTENT_KEY);
            planId = bundle.getString(PLAN_ID_INTENT_KEY);
            trainingSource = bundle.getString("source");
            isFromSchedule = bundle.getBoolean(TrainingConstants.IS_FROM_SCHEDULE_INTENT_KEY);
            isFromBootCamp = bundle.getBoolean(TrainingConstants.IS_FROM_BOOTCAMP_INTENT_KEY);
            isFromSuit = bundle.getBoolean(TrainingConstants.IS_FROM_SUIT_INTENT_KEY);
            scheduleDay = bundle.getInt(TrainingConstants.SCHEDULE_DAY_INTENT_KEY);
            bootCampDay = bundle.getInt(TrainingConstants.BOOT_CAMP_DAY_INTENT_KEY);
            bootCampId = bundle.getString(TrainingConstants.BOOT_CAMP_ID);
            suitDay = bundle.getInt(TrainingConstants.SUIT_DAY_INTENT_KEY);
            suitId = bundle.getString(TrainingConstants.SUIT_ID);
            planType = bundle.getString(PLAN_TYPE);

            groupLogDataList = new ArrayList<>();
            PhysicalQuestionnaireEntity questionnaireEntity = (PhysicalQuestionnaireEntity) bundle.getSerializable("questions");

            // A new session stamps the current time as its start and saves a draft right away, so
            // a later no-arg BaseData can pick the session up from VideoDraftHelper.
            startTime = TimeConvertUtils.getCurrent();
            VideoDraftHelper.getInstance().saveDraft(true,
                    currentDay, planName, planId, dailyWorkout, isFromSchedule, scheduleDay, startTime, trainingSource);


            // When questionnaire data is passed, its question list is kept for getCurrRestQuestion
            // and the helper's setShouldIgnoreDraft is called.
            if (null != questionnaireEntity) {
                questionDataList = questionnaireEntity.getData();
                VideoDraftHelper.getInstance().setShouldIgnoreDraft();
            }

            commentaryList = new ArrayList<>();
        }
    }

    /**
     * Builds a session around a given workout without reading or writing the draft. Indices start
     * at 0, and the plan, source and time fields stay null.
     */
    protected BaseData(DailyWorkout wk, boolean isMale) {
        this.dailyWorkout = wk;
        groupLogDataList = new ArrayList<>();
        commentaryList = new ArrayList<>();
        setMale(isMale);

    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getDoneDate() {
        return doneDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTrainingSource() {
        return trainingSource;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public int getTotalTimes() {
        return totalTimes;
    }

    public int getScheduleDay() {
        return scheduleDay;
    }

    public int getBootCampDay() {
        return bootCampDay;
    }

    public String getBootCampId() {
        return this.bootCampId;
    }

    public int getSuitDay() {
        return suitDay;
    }

    public String getSuitId() {
        return this.suitId;
    }

    public int getCurrentGroupIndex() {
        return currentGroupIndex;
    }

    public int getCurrentActionIndex() {
        return currentActionIndex;
    }

    public DailyWorkout getDailyWorkout() {
        return dailyWorkout;
    }

    public List<GroupLogData> getGroupLogDataList() {
        return groupLogDataList;
    }

    public String getMottoId() {
        return mottoId;
    }

    public void setMottoId(String mottoId) {
        this.mottoId = mottoId;
    }

    public boolean isShouldPlayActionExplain() {
        return shouldPlayActionExplain;
    }

    public void setShouldPlayActionExplain(boolean shouldPlayActionExplain) {
        this.shouldPlayActionExplain = shouldPlayActionExplain;
    }

    public String getPlanType() {
        return planType;
    }

    public int getGroupSumTime() {
        int sum = 0;
        // Sums actualSec over all logged groups; an empty log gives 0.
        for (GroupLogData groupLogData : groupLogDataList) {
            sum += groupLogData.getActualSec();
        }
        return sum;
    }

    public void setMale(boolean male) {
        isMale = male;
    }

    public boolean isFinishWhenInitFromDraft() {
        return isFinishWhenInitFromDraft;
    }


    public boolean isFirstStep() {
        return currentActionIndex == 0;
    }

    public boolean isLastStep() {
        // Uses >= so that after setFinish, where the index equals the step count, this still
        // reports true.
        return currentActionIndex >= dailyWorkout.getSteps().size() - 1;
    }

    public DailyStep getCurrStep() {
        // Clamps an index past the last step back to the last step before reading. Calling this
        // after setFinish therefore moves currentActionIndex back to the last step.
        if (currentActionIndex > dailyWorkout.getSteps().size() - 1) {
            currentActionIndex = dailyWorkout.getSteps().size() - 1;
        }
        return getDailyWorkout().getSteps().get(currentActionIndex);
    }

    DailyStep getLastStep() {
        DailyStep dailyStep = null;
        // Returns the step before the current one, or null at the first step: index 0 asks for -1,
        // and the exception from get is swallowed.
        try {
            dailyStep = getDailyWorkout().getSteps().get(currentActionIndex - 1);
        } catch (Exception ignored) {
        }

        return dailyStep;
    }

    /**
     * Milliseconds per count. It is the whole step duration for full videos and 1000 for
     * time-count steps; otherwise it is duration divided by reps, cut to whole hundreds of
     * milliseconds.
     */
    public int getAverageCountTime() {
        int time = 0;
        final DailyStep currStep = getCurrStep();
        if (isFullVideo()) {
            time = (int) (getStepDuration(currStep) * 1000);
        } else {
            if (WorkoutModeHelper.isTimeCountMode(currStep)) {
                time = 1000;
            } else {
                if (WorkoutModeHelper.isTimeCountMode(currStep)) {
                    time = 1000;
                } else {
                    // Example: duration 20 and perGroup 12 give 1.6667 s, which is 1666 ms and
                    // then 1600 after the integer /100*100.
                    float average = currStep.getDuration() / (float) currStep.getPerGroup();
                    time = (int) (average * 1000) / 100 * 100;
                }
                // A result of 0, for example from a zero duration, falls back to one count per
                // second.
                if (time <= 0) {
                    time = 1000;
                }
            }
        }
        return time;
    }

    /**
     * The per-group target: the rep count for rep steps, or the duration truncated to int for
     * time-count steps.
     */
    public int getStepTimes(DailyStep step) {
        int times;
        boolean isTimeCountMode = WorkoutModeHelper.isTimeCountMode(step);
        if (!isTimeCountMode) {
            times = step.getPerGroup();
        } else {
            times = (int) step.getDuration();
        }
        return times;
    }

    public int getCurrStepTimes() {
        // Full videos always report a single count per step.
        return isOnlyOneInAStep() ? 1 : getStepTimes(getCurrStep());
    }

    public List<Integer> getCurrIgnoreList() {
        return CollectionUtils.notNull(getCurrStep().getCommentary().getIgnoreList().getCount());
    }

    public String getEquipmentForTraining(DailyStep step) {
        return EquipmentUtils.getEquipmentForTraining(step, isMale);
    }

    public String getEquipmentOnly(DailyStep step) {
        String equipStr = "";
        // Returns an empty string when the equipment name equals the localized no-equipment
        // string; otherwise it returns the name as is.
        if (!step.getExercise().getEquipment().getName().equals(RR.getString(R.string.no_equipment))) {
            equipStr = step.getExercise().getEquipment().getName();
        }
        return equipStr;
    }

    public String getActionNameToShow(DailyStep currStep) {
        // Example: the third of 8 steps named Squat gives "3/8 Squat". A step not found in the
        // list has index -1 and shows as "0/8 ...".
        return (getDailyWorkout().getSteps().indexOf(currStep) + 1) + "/" + dailyWorkout.getSteps().size() + " " + currStep.getExercise().getName();
    }

    public String getActionNameToShowInMotto(DailyStep currStep) {
        return (getDailyWorkout().getSteps().indexOf(currStep) + 1) + "/" + getDailyWorkout().getSteps().size() + " " + currStep.getExercise().getName();
    }

    boolean isLastGroupInStep() {
        // True in full video, or when the zero-based group index has reached the step's last
        // group, e.g. index 2 of a 3-group step.
        return isOnlyOneInAStep() || currentGroupIndex == getCurrStep().getGroup() - 1;
    }

    boolean isAllStepFinish() {
        // Both checks go through getCurrStep, so they also hold after setFinish.
        return isLastStep() && isLastGroupInStep();
    }

    void nextStep() {
        // At the last step the index stays put, but the group still resets to 0 and an
        // ActionChangeEvent is still posted for the current step.
        if (currentActionIndex < dailyWorkout.getSteps().size() - 1) {
            currentActionIndex += 1;
        }
        currentGroupIndex = 0;
        EventBus.getDefault().post(new ActionChangeEvent(getCurrStep()));
    }

    void preStep() {
        // At the first step the index stays at 0, while the group reset and the event post still
        // happen.
        if (currentActionIndex > 0) {
            currentActionIndex += -1;
        }
        currentGroupIndex = 0;
        EventBus.getDefault().post(new ActionChangeEvent(getCurrStep()));
    }

    void nextGroup() {
        // No upper bound is checked here. isLastGroupInStep tests equality with the last index, so
        // it only matches while the index climbs one at a time from 0.
        currentGroupIndex += 1;
    }

    public Bundle getPreviewExtras() {
        return getPreviewExtrasByIndex(currentActionIndex);
    }

    public String getPreviewImage(DailyStep step) {
        return step.getExercise().getVideo().getThumbnail();
    }

    @NonNull
    private Bundle getPreviewExtrasByIndex(int index) {
        // An out-of-range index falls back to the first step. The bundle carries that step's
        // exercise, the gender flag, the full step list and the chosen position.
        if (index < 0 || index >= dailyWorkout.getSteps().size()) {
            index = 0;
        }
        Bundle data = new Bundle();
        DailyExerciseData exercise = dailyWorkout.getSteps().get(index).getExercise();
        data.putSerializable("exercise", exercise);
        data.putBoolean("gender", isMale);
        data.putSerializable("stepsObj", (Serializable) dailyWorkout.getSteps());
        data.putInt("currentPos", index);

        return data;
    }

    public String getCurrSumToShow() {
        boolean isTimeCountMode = WorkoutModeHelper.isTimeCountMode(getCurrStep());
        // Gives e.g. /12 for a 12-rep step, or /30" for a 30-second step, where the trailing quote
        // marks seconds.
        return "/" + getCurrStepTimes() + (isTimeCountMode ? "\"" : "");
    }

    public String getCurrTotalSum() {
        boolean isTimeCountMode = WorkoutModeHelper.isTimeCountMode(getCurrStep());
        // Same as getCurrSumToShow without the leading slash, e.g. 30".
        return getCurrStepTimes() + (isTimeCountMode ? "\"" : "");
    }

    public boolean isMale() {
        return isMale;
    }

    public int getGroupNumberInAction(final DailyStep step) {
        return isOnlyOneInAStep() ? 1 : step.getGroup();

    }

    public float getBurnCalories(int totalTime) {
        // Scales the workout's calorie total by the share of planned time done. The planned total
        // is group count times duration, summed over steps; reaching or passing it gives the full
        // value. Example: 600 planned and totalTime 300 gives half the calories.
        int totalDuration = 0;
        for (DailyStep step : dailyWorkout.getSteps()) {
            totalDuration += step.getGroup() * step.getDuration();
        }
        float percent = (float) totalTime / totalDuration;
        float calorie = 0;
        if (percent >= 1) {
            calorie = dailyWorkout.getCalorie();
        } else {
            calorie = dailyWorkout.getCalorie() * percent;
        }
        return calorie;
    }

    void setFinish() {
        // Moves the index one past the last step. isLastStep stays true, and the next getCurrStep
        // call clamps the index back.
        currentActionIndex = getDailyWorkout().getSteps().size();
    }

    public List<CommentaryData.CommentaryItemData> getCurrTrainCommentary() {
        // Duration commentary is returned only for a step's first group; later groups get a fresh
        // empty list.
        return currentGroupIndex == 0 ? commentaryList : new ArrayList<>();
    }

    public List<CommentaryData.CommentaryItemData> getCurrRestCommentaryInActions() {
        List<CommentaryData.CommentaryItemData> commentaryList;
        // Rest commentary is taken from the previous step's commentaryGap. At the first step, or
        // when that list is null, an empty list is returned.
        if (currentActionIndex > 0) {
            commentaryList = getDailyWorkout().getSteps().get(currentActionIndex - 1).getCommentary().getCommentaryGap();
            if (null != commentaryList) {
                return commentaryList;
            }
        }
        return new ArrayList<>();
    }

    String getCurrVideoPath() {
        return FilePathUtils.getMovieFileName(getCurrStep().getExercise().getVideo().getUrl());
    }

    String getCurrVideoHash() {
        return getCurrStep().getExercise().getVideo().getDefaultHash();
    }

    /**
     * Refills the shared list in place, so a reference earlier returned by getCurrTrainCommentary
     * now holds the current step's duration commentary. A null source leaves it empty.
     */
    void updateCommentaryList() {
        List<CommentaryData.CommentaryItemData> allCommentaryList = getCurrStep().getCommentary().getDuration();
        commentaryList.clear();
        if (allCommentaryList != null) {
            commentaryList.addAll(allCommentaryList);
        }
    }

    public int getExerciseCount() {
        return groupLogDataList != null ? groupLogDataList.size() : 0;
    }

    /**
     * A group is logged only when at least one count was made. Time-count steps log the count as
     * seconds. Rep steps log reps and the target, and estimate seconds as reps times the average
     * count time, e.g. 5 reps at 1600 ms give 8 s. Each add pushes the whole list to the draft,
     * which the no-arg constructor reads back.
     */
    void addCurrGroupData() {
        if (currentCountInGroup > 0) {
            DailyStep currStep = getCurrStep();
            GroupLogData data = getBaseGroupData(currStep);
            if (WorkoutModeHelper.isTimeCountMode(currStep)) {
                data.setActualSec(currentCountInGroup);
            } else {
                data.setActualRep(currentCountInGroup);
                data.setTotalRep(getCurrStepTimes());
                data.setActualSec(currentCountInGroup * getAverageCountTime() / 1000);

            }
            groupLogDataList.add(data);
            VideoDraftHelper.getInstance().updateGroupLogDataList(groupLogDataList);
        }
    }

    /**
     * Adds getStepDuration times the group count (1 for full video) for each step. Each float
     * product is added to the long and truncated on that addition.
     */
    public long getTotalDurationInMilliseconds() {
        long res = 0;

        for (DailyStep step : dailyWorkout.getSteps()) {
            res += getStepDuration(step) * getGroupNumberInAction(step);
        }

        return res;
    }

    /**
     * Picks the question for the current rest by counting earlier steps with a non-zero gap, so
     * the k-th rest from 0 maps to question k. Example: at index 3 with gaps on steps 0 and 2,
     * question 1 is chosen. No earlier gap, too few questions or no questionnaire gives null.
     */
    public PhysicalQuestionnaireEntity.QuestionData getCurrRestQuestion() {
        PhysicalQuestionnaireEntity.QuestionData res = null;
        if (null != questionDataList) {
            int questionIndex = -1;
            for (int i = 0; i <= currentActionIndex - 1; i++) {
                if (getDailyWorkout().getSteps().get(i).getGap() != 0) {
                    questionIndex++;
                }
            }
            if (questionIndex < 0 || questionIndex >= questionDataList.size()) {
                questionIndex = -1;
            }
            if (questionIndex != -1) {
                res = questionDataList.get(questionIndex);
            }
        }
        return res;
    }

    public void putQuestionAnswer(String questionId, int answerStatus) {
        // Updates the option of the entry whose question id matches; otherwise it appends a new
        // entry.
        for (PhysicalOptionsEntity physicalOptionsEntity : questionAnswerList) {
            if (physicalOptionsEntity.getQuestion().equals(questionId)) {
                physicalOptionsEntity.setOption(answerStatus);
                return;
            }
        }
        questionAnswerList.add(new PhysicalOptionsEntity(questionId, answerStatus));
    }

    public boolean shouldPlayRestSound() {
        return !isFullVideo();
    }

    public ArrayList<PhysicalOptionsEntity> getQuestionnaireAnswer() {
        return questionAnswerList;
    }

    /**
     * Fills the fields shared by every group log: name, exercise id, type, planned seconds and
     * equipment. The caller sets the actual counts.
     */
    @NonNull
    private GroupLogData getBaseGroupData(DailyStep currStep) {
        GroupLogData data = new GroupLogData();

        data.setName(currStep.getExercise().getName());
        data.setExercise(currStep.getExercise().get_id());
        data.setType(currStep.getType());
        data.setTotalSec((int) getStepDuration(currStep));
        data.setEquipments(getEquipmentStringsForGroupLog(currStep));
        return data;
    }

    /**
     * Every use of a step's duration goes through this method: logging, totals and full-video
     * count timing.
     */
    public float getStepDuration(DailyStep currStep) {
        return currStep.getDuration();
    }

    /**
     * Logs the current step as fully done, with actual seconds equal to its planned duration
     * truncated to int, whatever currentCountInGroup holds.
     */
    void addFinishFullGroupData() {
        DailyStep currStep = getCurrStep();
        GroupLogData data = getBaseGroupData(currStep);
        data.setActualSec((int) getStepDuration(currStep));
        groupLogDataList.add(data);
        VideoDraftHelper.getInstance().updateGroupLogDataList(groupLogDataList);

    }

    /**
     * Each entry is the formatted value followed by its display unit, e.g. value 10 and unit kg
     * give "10kg".
     */
    private List<String> getEquipmentStringsForGroupLog(DailyStep dailyStep) {
        List<UnitDataForTrain> dataList = EquipmentUtils.getNewEquipmentDataList(dailyStep, isMale);
        List<String> result = new ArrayList<>();
        for (UnitDataForTrain unitData : dataList) {
            result.add(unitData.formatValue() + unitData.getDisplayUnit());
        }
        return result;
    }

    /**
     * The label with its full-width colon and the unit are sized through getSizeSpan(..., 25),
     * while the value keeps the default size. A degree-sign unit is appended without that span.
     */
    public List<CharSequence> getEquipmentsForEquipmentInfo(DailyStep dailyStep) {
        List<UnitDataForTrain> dataList = EquipmentUtils.getNewEquipmentDataList(dailyStep, isMale);
        List<CharSequence> result = new ArrayList<>();
        for (UnitDataForTrain unitData : dataList) {
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(StringUtils.getSizeSpan(unitData.getDisplayName() + "：", 25));
            spannableStringBuilder.append(unitData.formatValue());
            final String unit = unitData.getDisplayUnit();
            if ("°".equals(unit)) {
                spannableStringBuilder.append(unit);
            } else {
                spannableStringBuilder.append(StringUtils.getSizeSpan(unitData.getDisplayUnit(), 25));
            }
            result.add(spannableStringBuilder);
        }
        return result;
    }

    public boolean isFromSchedule() {
        return isFromSchedule;
    }

    public boolean isFromBootCamp() {
        return isFromBootCamp;
    }

    public boolean isFromSuit() {
        return isFromSuit;
    }

    void setCurrentCountInGroup(int currentCountInGroup) {
        this.currentCountInGroup = currentCountInGroup;
    }

    public List<UnitDataForTrain> getCurrEquipmentData() {

        return EquipmentUtils.getNewEquipmentDataList(getCurrStep(), isMale);
    }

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
     * Falls back to "blank.mp3" for an index outside the steps, an empty audio name, or an audio
     * file that is not on disk. This way the previous, current and next requests at either end of
     * the workout still return a value.
     */
    private String getActionAudioOrEmpty(int actionIndex) {
        String res = "blank.mp3";
        List<DailyStep> dailySteps = dailyWorkout.getSteps();
        if (actionIndex >= 0 && actionIndex < dailySteps.size()) {
            String audio = dailySteps.get(actionIndex).getExercise().getAudio();
            if (!TextUtils.isEmpty(audio) && new File(FilePathUtils.getMovieFileName(audio)).exists()) {
                res = FilePathUtils.getMovieFileName(audio);
            }
        }
        return res;
    }

    /**
     * Full-video mode drives several switches in this class: one group and one count per step,
     * whole-step count timing, no rest sound, no progress bar scale and no finish sound.
     */
    public boolean isFullVideo() {
        return dailyWorkout != null && dailyWorkout.isFullType();
    }

    public boolean isInQuestionnaire() {
        // True only when a questionnaire was passed and it holds at least one question.
        return questionDataList != null && questionDataList.size() != 0;
    }

    public boolean isNeedProgressBarScale() {
        return !isFullVideo();
    }

    private boolean isOnlyOneInAStep() {
        return isFullVideo();
    }

    boolean shouldPlayFinish() {
        return !isFullVideo();
    }

}
