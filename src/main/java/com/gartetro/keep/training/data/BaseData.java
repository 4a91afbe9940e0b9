/*
 * Holds the state of one training session: plan and workout details read from the launching
 * Bundle, plus progress counters and results that the training flow updates as it runs. The
 * constructor fills everything it can in one pass, and getters then expose it. nextGroup,
 * nextStep, preStep and the setters move the position through groups and steps. Progress fields
 * start at zero, false or null and change only through these mutators.
 */
package com.gartetro.keep.training.data;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.model.hook.HookTransferData;
import com.gartetro.keep.data.model.ktcommon.KitData;
import com.gartetro.keep.data.model.logdata.GroupLogData;
import com.gartetro.keep.data.model.logdata.TrainingLogVendorData;
import com.gartetro.keep.data.model.logdata.VideoLogData;
import com.gartetro.keep.data.model.training.workout.PlusModel;
import com.gartetro.keep.data.persistence.model.HeartRate;
import com.gartetro.keep.training.R;

import app.util4.DateUtils;
import app.util4.ToastUtils;
import h.l.b.o.voice.AudioPathConfig;
import keep.training.entity.SerializableEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class BaseData {

    /**
     * Created by the field initializer, so getGroupLogDataList never returns null, even when the
     * constructor returns early.
     */
    private List<GroupLogData> groupLogDataList = new ArrayList<>();
    private HeartRate heartRate;
    /**
     * Stays null if the constructor stops early; otherwise it starts as an empty list.
     */
    private List<VideoLogData> videos;
    private boolean finish;
    private int currentDay;
    private int currentTotalTimes;
    /**
     * Default vendor, which setVendor can replace.
     */
    private TrainingLogVendorData vendor = new TrainingLogVendorData("Acme", "AcmeApp");
    private boolean recoverDraft;
    private String planId;
    private String planName;
    private String trainingSource;
    private String koachId;
    private String versionName;
    private int completedCount;
    private String doneDate;
    /**
     * Current position in the workout; these fields change only through the setters and the
     * next/previous methods below.
     */
    private int currentGroupIndex;
    private int currentStepIndex;
    private int currentStepCountIndex;
    private long currentPosition;
    private String timezone;
    private SerializableEntity previewParameter;
    private DailyWorkout dailyWorkout;
    private PlusModel plusModel;
    private String startTime;
    private boolean liveOn;
    private String category;
    private String subCategory;
    private HookTransferData hookTransferData;
    private String kitCourseType;
    private String planPhoto;
    private boolean official;
    private String finishSchema;
    private boolean isLiveSupport;
    private String betaType;
    private String currentStepStartTime;
    private String audioId;
    private SuitInfo suit;

    /**
     * Set here and never reassigned, so entries added to the map returned by
     * getExerciseFeedbackMap stay in this object.
     */
    private Map<String, String> exerciseFeedbackMap = new HashMap<>();
    private KitData kitData;
    private String mottoId;
    private String liveTrainingSessionId;

    public BaseData(Bundle bundle) {
        // A null bundle shows a data-error toast and leaves every Bundle-derived field unset.
        if (bundle == null) {
            ToastUtils.showResText(R.string.data_error);
            return;
        }
        dailyWorkout = (DailyWorkout) bundle.getSerializable("workout");
        // Without a workout nothing else is read, so videos, suit, startTime and audioId stay
        // null, and getAudioId falls back to its default.
        if (dailyWorkout == null) {
            return;
        }
        videos = new ArrayList<>();
        plusModel = (PlusModel) bundle.getSerializable("plusModel");
        completedCount = bundle.getInt("completeCount", 0);
        planName = bundle.getString("planName");
        planId = bundle.getString("planId");
        trainingSource = bundle.getString("source");
        koachId = bundle.getString("koachId");
        // Timezone and start time come from the device at construction, not from the bundle.
        timezone = DateUtils.getTimeZoneId();
        versionName = bundle.getString("versionName");
        previewParameter =
            (SerializableEntity) bundle.getSerializable("cameraParameter");
        // When the suit keys are missing, this gets null, 0, 0 and false.
        suit = new SuitInfo(bundle.getString("suitId"),
            bundle.getInt("suitDayIndex"),
            bundle.getInt("task_index_for_suit"),
            bundle.getBoolean("suit_is_last_uncompleted", false)
        );
        hookTransferData = (HookTransferData) bundle.getSerializable("hookTransferData");
        startTime = DateUtils.getUtcNow();
        // Reads the same completeCount key as completedCount, so both start equal; for example, a
        // bundle value of 3 gives 3 for each.
        currentDay = bundle.getInt("completeCount", 0);
        recoverDraft = false;
        // Both live flags come from the workout; setLiveOpen can later change liveOn, but nothing
        // changes isLiveSupport.
        liveOn = dailyWorkout.isOpenLiveTraining();
        isLiveSupport = dailyWorkout.isLiveSupport();
        category = bundle.getString("planType");
        subCategory = bundle.getString("subCategory");
        planPhoto = bundle.getString("planPhoto");
        official = bundle.getBoolean("official");
        finishSchema = bundle.getString("finish_schema");
        // Defaults to empty, so shouldDropTrainLog returns false when the key is absent.
        betaType = bundle.getString("betaType", "");
        audioId = AudioPathConfig.getInstance().getAudioId();
    }

    /**
     * Falls back to a fixed default id when none was set, including when the constructor returned
     * early.
     */
    public String getAudioId() {
        if (TextUtils.isEmpty(audioId)) {
            return "5a61634fff51b376d708daf7";
        }
        return audioId;
    }

    public String getBetaType() {
        return betaType;
    }

    public String getCategory() {
        return category;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public int getCurrentGroupIndex() {
        return currentGroupIndex;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public int getCurrentStepCountIndex() {
        return currentStepCountIndex;
    }

    public int getCurrentStepIndex() {
        // Clamps a negative index back to 0 and stores the clamped value, so later reads and
        // increments start from 0.
        if (currentStepIndex < 0) {
            currentStepIndex = 0;
        }
        return currentStepIndex;
    }

    public String getCurrentStepStartTime() {
        return currentStepStartTime;
    }

    public int getCurrentTotalTimes() {
        return currentTotalTimes;
    }

    public DailyWorkout getDailyWorkout() {
        return dailyWorkout;
    }

    public String getDoneDate() {
        return doneDate;
    }

    public Map<String, String> getExerciseFeedbackMap() {
        return exerciseFeedbackMap;
    }

    public String getFinishSchema() {
        return finishSchema;
    }

    public List<GroupLogData> getGroupLogDataList() {
        return groupLogDataList;
    }

    public HeartRate getHeartRate() {
        return heartRate;
    }

    public HookTransferData getHookTransferData() {
        return hookTransferData;
    }

    public String getKitCourseType() {
        return kitCourseType;
    }

    public KitData getKitData() {
        return kitData;
    }

    public String getKoachId() {
        return koachId;
    }

    public String getLiveTrainingSessionId() {
        return liveTrainingSessionId;
    }

    public String getMottoId() {
        return mottoId;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanPhoto() {
        return planPhoto;
    }

    public PlusModel getPlusModel() {
        return plusModel;
    }

    public SerializableEntity getPreviewParameter() {
        return previewParameter;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public SuitInfo getSuit() {
        return suit;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getTrainingSource() {
        return trainingSource;
    }

    public TrainingLogVendorData getVendor() {
        return vendor;
    }

    public String getVersionName() {
        return versionName;
    }

    public List<VideoLogData> getVideos() {
        return videos;
    }

    public boolean isFinish() {
        return finish;
    }

    public boolean isLiveOn() {
        return liveOn;
    }

    public boolean isLiveSupport() {
        return isLiveSupport;
    }

    public boolean isOfficial() {
        return official;
    }

    public boolean isRecoverDraft() {
        return recoverDraft;
    }

    /**
     * No upper bound is checked here.
     */
    public void nextGroup() {
        currentGroupIndex++;
    }

    public void nextStep() {
        currentStepIndex++;
    }

    /**
     * Can go below zero: calling preStep at step 0 gives -1, the next getCurrentStepIndex resets
     * it to 0, and nextStep then moves to 1.
     */
    public void preStep() {
        currentStepIndex--;
    }

    public void setCurrentGroupIndex(int currentGroupIndex) {
        this.currentGroupIndex = currentGroupIndex;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setCurrentStepCountIndex(int currentStepCountIndex) {
        this.currentStepCountIndex = currentStepCountIndex;
    }

    public void setCurrentStepIndex(int currentStepIndex) {
        this.currentStepIndex = currentStepIndex;
    }

    public void setCurrentStepStartTime(String currentStepStartTime) {
        this.currentStepStartTime = currentStepStartTime;
    }

    public void setCurrentTotalTimes(int currentTotalTimes) {
        this.currentTotalTimes = currentTotalTimes;
    }

    public void setDoneDate(String doneDate) {
        this.doneDate = doneDate;
    }

    /**
     * One-way flag; nothing in this class sets finish back to false.
     */
    public void setFinish() {
        this.finish = true;
    }

    public void setHeartRate(HeartRate heartRate) {
        this.heartRate = heartRate;
    }

    public void setKitCourseType(String kitCourseType) {
        this.kitCourseType = kitCourseType;
    }

    public void setKitData(KitData kitData) {
        this.kitData = kitData;
    }

    public void setLiveOpen(boolean liveOpen) {
        this.liveOn = liveOpen;
    }

    public void setLiveTrainingSessionId(String liveTrainingSessionId) {
        this.liveTrainingSessionId = liveTrainingSessionId;
    }

    public void setMottoId(String mottoId) {
        this.mottoId = mottoId;
    }

    public void setRecoverDraft(boolean recoverDraft) {
        this.recoverDraft = recoverDraft;
    }

    public void setVendor(TrainingLogVendorData vendor) {
        this.vendor = vendor;
    }

    /**
     * True for any betaType that is neither null nor empty.
     */
    public boolean shouldDropTrainLog() {
        return !TextUtils.isEmpty(betaType);
    }

    public static class SuitInfo {
        public SuitInfo(String suitId, int suitDayIndex, int taskIndexForSuit, boolean suitIsLastUncompleted) {
        }
    }
}
