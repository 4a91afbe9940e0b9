/*
 * Keeps a resumable record of an in-progress training video session in a private SharedPreferences
 * file, with the session's DailyWorkout saved separately as a serialized file through FileUtils.
 * saveDraft records the session identity at the start. updateDraft, updateDoneDate and
 * updateGroupLogDataList overwrite progress fields as the session runs. The getters read these
 * back for resuming and return 0, false or an empty string when nothing is stored.
 * markVideoAsFinish wipes every preference key at the end.
 */
package com.gartetro.keep.training.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.model.logdata.GroupLogData;
import com.gartetro.keep.domain.utils.file.FileUtils;
import com.gartetro.keep.training.ApplicationContextWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoDraftHelper {

    private static final String COMPLETE_COUNT = "currentDay";
    private static final String CURRENT_ACTION_NUM = "currentActionNum";
    private static final String CURRENT_GROUP_NUM = "currentGroupNum";
    private static final String IS_PLAN = "isPlan";
    private static final String PLAN_NAME = "planName";
    private static final String GROUP_LOG_DATA_KEY = "groupLogData";
    private static final String IS_FROM_SCHEDULE_KEY = "isFromSchedule";
    private static final String PLAN_ID = "planId";
    private static final String DONE_DATE_KEY = "doneData";
    private static final String SCHEDULE_DAY_KEY = "scheduleKey";
    private static final String TOTAL_TIME = "totalTime";
    private static final String DRAFT_WORKOUT = "draftWorkout";
    private static final String START_TIME_KEY = "startTime";
    private static final String TRAINING_SOURCE = "trainingSource";
    private static final String SHOULD_RECOVERY_VIDEO_KEY = "shouldRecoveryVideo";
    private static final String SHOULD_IGNORE_DRAFT = "shouldIgnoreDraft";

    private static final String SP_VIDEO_NAME = "videoPostDraft";
    private final SharedPreferences sp;
    /**
     * Created lazily on the first getInstance call and reused afterwards, so all callers share one
     * preferences handle.
     */
    private static VideoDraftHelper videoDraftHelper;

    public static VideoDraftHelper getInstance() {
        if (videoDraftHelper == null) {
            videoDraftHelper = new VideoDraftHelper(ApplicationContextWrapper.getContext());
        }
        return videoDraftHelper;
    }

    private VideoDraftHelper(Context context) {
        sp = context.getSharedPreferences(SP_VIDEO_NAME, Context.MODE_PRIVATE);
    }

    public void setShouldIgnoreDraft() {
        sp.edit().putBoolean(SHOULD_IGNORE_DRAFT, true).apply();
    }

    public void setRecoveryVideo() {
        sp.edit().putBoolean(SHOULD_RECOVERY_VIDEO_KEY, true).apply();
    }

    /**
     * Both flags must agree. After setRecoveryVideo alone this returns true, but once
     * setShouldIgnoreDraft has also run it returns false until markVideoAsFinish clears both.
     */
    public boolean shouldRecoveryVideo() {
        return sp.getBoolean(SHOULD_RECOVERY_VIDEO_KEY, false) && !sp
                .getBoolean(SHOULD_IGNORE_DRAFT, false);
    }

    public int getCompleteCount() {
        return sp.getInt(COMPLETE_COUNT, 0);
    }

    public boolean isPlan() {
        return sp.getBoolean(IS_PLAN, false);
    }

    public String getPlanName() {
        return sp.getString(PLAN_NAME, "");
    }

    public String getPlanId() {
        return sp.getString(PLAN_ID, "");
    }

    public int getTotalTime() {
        return sp.getInt(TOTAL_TIME, 0);
    }

    public int getCurrentActionNum() {
        return sp.getInt(CURRENT_ACTION_NUM, 0);
    }

    public int getCurrentGroupNum() {
        return sp.getInt(CURRENT_GROUP_NUM, 0);
    }

    public String getDoneDate() {
        return sp.getString(DONE_DATE_KEY, "");
    }

    public String getStartTime() {
        return sp.getString(START_TIME_KEY, "");
    }

    public String getTrainingSource() {
        return sp.getString(TRAINING_SOURCE, "");
    }

    /**
     * Returns null when the stored object cannot be cast to DailyWorkout, because the
     * ClassCastException is swallowed. A null read also passes through the cast and yields null.
     */
    public DailyWorkout getDraftWorkout() {
        Serializable serializable = FileUtils.readSerializable(DRAFT_WORKOUT);
        DailyWorkout dailyWorkout = null;
        try {
            dailyWorkout = (DailyWorkout) serializable;
        } catch (Exception ignored) {
            // stored object is not a DailyWorkout
        }
        return dailyWorkout;
    }

    public void markVideoAsFinish() {
        // Clears every key in this preferences file, including both recovery flags and the group
        // log JSON. The serialized workout written by saveDraft is a separate file and is not
        // touched here.
        sp.edit().clear().apply();
    }

    /**
     * Writes the session identity but not the action, group or time counters, so those keep
     * whatever updateDraft last stored until markVideoAsFinish clears them.
     */
    public void saveDraft(boolean isPlan, int completeCount, String planName, String planId, DailyWorkout dailyWorkout,
                          boolean isFromSchedule, int scheduleDay, String startTime, String trainingSource) {
        sp.edit().putBoolean(IS_PLAN, isPlan)
                .putInt(COMPLETE_COUNT, completeCount)
                .putString(PLAN_ID, planId)
                .putString(PLAN_NAME, planName)
                .putString(START_TIME_KEY, startTime)
                .putString(TRAINING_SOURCE, trainingSource)
                .putBoolean(IS_FROM_SCHEDULE_KEY, isFromSchedule)
                .putInt(SCHEDULE_DAY_KEY, scheduleDay)
                .apply();
        // The workout goes to its own serialized file, not to preferences. apply() above updates
        // the preferences in memory at once but writes them to disk asynchronously.
        FileUtils.saveSerializable(DRAFT_WORKOUT, dailyWorkout);
    }

    public void updateDraft(int currentActionNum, int totalTime, int currentGroupNum) {
        sp.edit().putInt(CURRENT_ACTION_NUM, currentActionNum)
                .putInt(TOTAL_TIME, totalTime)
                .putInt(CURRENT_GROUP_NUM, currentGroupNum)
                .apply();
    }

    public void updateDoneDate(String doneDate) {
        sp.edit().putString(DONE_DATE_KEY, doneDate).apply();
    }

    public boolean isFromSchedule() {
        return sp.getBoolean(IS_FROM_SCHEDULE_KEY, false);
    }

    public int getScheduleDay() {
        return sp.getInt(SCHEDULE_DAY_KEY, 0);
    }

    public void updateGroupLogDataList(List<GroupLogData> groupLogDataList) {
        Gson gson = new Gson();
        // Stores the whole list as one JSON string, replacing any previous list rather than
        // appending to it.
        sp.edit().putString(GROUP_LOG_DATA_KEY, gson.toJson(groupLogDataList)).apply();
    }

    public List<GroupLogData> getGroupLogDatas() {
        String dataListJson = sp.getString(GROUP_LOG_DATA_KEY, "");
        // A missing or empty value yields a new empty list, so Gson is never asked to parse an
        // empty string.
        if(TextUtils.isEmpty(dataListJson)) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List<GroupLogData> element type that erasure
        // would drop, so Gson builds GroupLogData objects.
        return gson.fromJson(dataListJson, new TypeToken<List<GroupLogData>>() {
        }.getType());
    }

}
