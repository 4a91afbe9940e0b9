/*
 * Holds the current schedule's name, ids and official flag, plus alarm, cache-expiry,
 * leave-control and coach-tip settings. It keeps them in memory and mirrors them to a private
 * SharedPreferences file under the key constants declared below. The constructor fills every field
 * through loadData, and Lombok's generated accessors let callers change fields in memory only.
 * saveData writes all of them back in one edit. The clear and save helpers change a subset of
 * fields and then call saveData, so any other fields already changed through setters are persisted
 * along with them.
 */
package com.gartetro.keep.data.preference.provider;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartetro.keep.data.preference.AbstractDataProvider;

import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ScheduleProvider extends AbstractDataProvider {
    /**
     * Keys into the preference file; loadData and saveData must use the same key for a field, or a
     * saved value would never be read back.
     */
    public static final String CURRENT_SCHEDULE_NAME = "current_schedule_name";
    public static final String CURRENT_SCHEDULE_BASE_ID = "current_schedule_base_id";
    public static final String CURRENT_SCHEDULE_ID = "current_schedule_id";
    public static final String CURRENT_SCHEDULE_OFFICIAL = "current_schedule_official";
    public static final String TRAINING_LEAVE_AVAILABLE_DAY = "available_day";
    public static final String SHOULD_CHANGE_ORIGIN_TEN_CLOCK_SCHEDULE_ALARM = "sp_key_should_change_origin_ten_clock_schedule_alarm";
    public static final String SCHEDULE_CACHE_EXPIRE_TIME = "scheduleCacheExpireTime";
    public static final String SCHEDULE_SPECIAL_PERIOD = "scheduleSpecialPeriod";
    public static final String COACH_TIPS_CLOSE_FLAG = "coach_tips_close_flag";
    public static final String IS_LEAVE_CONTROL_SHOW = "is_leave_control_show";
    public static final String LEAVE_CONTROL_SHOW_TYPE = "leave_control_show_type";

    private boolean shouldChangeOriginTenClockScheduleAlarm;
    private String currentScheduleName;
    private String currentScheduleBaseId;
    private String currentScheduleId;
    private long scheduleCacheExpireTime;
    private int availableDay;
    /**
     * Maps an integer key to whether that tip was closed; it is kept in preferences as a JSON
     * string rather than as separate entries.
     */
    private Map<Integer, Boolean> coachTipsCloseFlag;
    private boolean isLeaveControlShow;
    private String leaveControlShowType;
    private boolean currentScheduleOfficial;


    public ScheduleProvider(Context context) {
        // loadData runs here so the fields hold stored values, or their defaults, as soon as
        // construction ends.
        sharedPreferences = context.getSharedPreferences("commen_sharepererence", Context.MODE_PRIVATE);
        loadData();
    }

    @Override
    public void saveData() {
        // Every field is written on each save, not only the ones that changed. Gson writes the
        // map's Integer keys as JSON strings, so {1=true} is stored as {"1":true}. apply commits
        // asynchronously, while the in-memory fields already hold the new values.
        sharedPreferences
                .edit()
                .putBoolean(CURRENT_SCHEDULE_OFFICIAL, currentScheduleOfficial)
                .putBoolean(SHOULD_CHANGE_ORIGIN_TEN_CLOCK_SCHEDULE_ALARM, shouldChangeOriginTenClockScheduleAlarm)
                .putString(CURRENT_SCHEDULE_NAME, currentScheduleName)
                .putString(CURRENT_SCHEDULE_BASE_ID, currentScheduleBaseId)
                .putString(CURRENT_SCHEDULE_ID, currentScheduleId)
                .putLong(SCHEDULE_CACHE_EXPIRE_TIME, scheduleCacheExpireTime)
                .putInt(TRAINING_LEAVE_AVAILABLE_DAY, availableDay)
                .putString(COACH_TIPS_CLOSE_FLAG, new Gson().toJson(coachTipsCloseFlag))
                .putBoolean(IS_LEAVE_CONTROL_SHOW, isLeaveControlShow)
                .putString(LEAVE_CONTROL_SHOW_TYPE, leaveControlShowType)
                .apply();
    }

    @Override
    protected void loadData() {
        shouldChangeOriginTenClockScheduleAlarm = sharedPreferences.getBoolean(SHOULD_CHANGE_ORIGIN_TEN_CLOCK_SCHEDULE_ALARM, false);
        currentScheduleName = sharedPreferences.getString(CURRENT_SCHEDULE_NAME, "");
        currentScheduleBaseId = sharedPreferences.getString(CURRENT_SCHEDULE_BASE_ID, "");
        currentScheduleId = sharedPreferences.getString(CURRENT_SCHEDULE_ID, "");
        scheduleCacheExpireTime = sharedPreferences.getLong(SCHEDULE_CACHE_EXPIRE_TIME, 0);
        // Integer.MAX_VALUE is returned when no day count was ever saved.
        availableDay = sharedPreferences.getInt(TRAINING_LEAVE_AVAILABLE_DAY, Integer.MAX_VALUE);
        isLeaveControlShow = sharedPreferences.getBoolean(IS_LEAVE_CONTROL_SHOW, false);
        leaveControlShowType = sharedPreferences.getString(LEAVE_CONTROL_SHOW_TYPE, "");
        // Official defaults to true when nothing is stored, unlike the other booleans, which
        // default to false.
        currentScheduleOfficial = sharedPreferences.getBoolean(CURRENT_SCHEDULE_OFFICIAL, true);
        // The "{}" default yields an empty map. The TypeToken makes Gson parse keys back into
        // Integer rather than String, so {"1":true} becomes key 1 mapped to true.
        coachTipsCloseFlag = new Gson().fromJson(sharedPreferences.getString(COACH_TIPS_CLOSE_FLAG, "{}"), new TypeToken<Map<Integer, Boolean>>() {
        }.getType());
    }

    public void clearScheduleData() {
        // Empty strings match the defaults loadData uses, so a cleared schedule reads back the
        // same as one never stored.
        currentScheduleId = "";
        currentScheduleBaseId = "";
        currentScheduleName = "";
        saveData();
    }

    public void saveCurrentScheduleNameAndBaseId(String scheduleName, String scheduleBaseId, String scheduleId) {
        currentScheduleName = scheduleName;
        currentScheduleBaseId = scheduleBaseId;
        currentScheduleId = scheduleId;
        saveData();
    }

    /**
     * Unlike saveCurrentScheduleNameAndBaseId, this leaves the base id as it was, in memory and in
     * storage.
     */
    public void saveCurrentScheduleNameAndId(String scheduleName, String scheduleId) {
        currentScheduleName = scheduleName;
        currentScheduleId = scheduleId;
        saveData();
    }

    public void clearCoachTipsCloseFlag(){
        // Empties the map in place and then saves it, so it is stored as "{}" and later loads also
        // start empty.
        coachTipsCloseFlag.clear();
        saveData();
    }
}
