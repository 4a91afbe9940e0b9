/*
 * Keeps a set of app flags and small values in a private SharedPreferences file named
 * "NotDeleteWhenLogout", separate from any per-account storage. The constructor opens that file
 * and calls loadData, which copies every stored value into a matching field or uses a default when
 * the key is absent. Callers read and change the fields through Lombok-generated accessors, then
 * call saveData, which writes all fields back in one edit. Changing a field alone persists nothing
 * until saveData runs.
 */
package com.gartetro.keep.data.preference.provider;

import android.content.Context;

import com.gartetro.keep.data.preference.AbstractDataProvider;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates getters, setters, toString, equals and hashCode; callSuper = true makes equals
 * and hashCode also compare the inherited state.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class NotDeleteWhenLogoutDataProvider extends AbstractDataProvider {

    /**
     * These string values are the stored keys, so changing one makes an existing install lose that
     * value and fall back to the default in loadData.
     */
    private static final String KEY_CLEAR_PLAN_WORKOUT_26 = "ClearPlanWorkout26";
    private static final String KEY_CLEAR_DRAFT_3_14 = "clearDraft_3_14";
    private static final String KEY_SORT_TRAIN_3_6_GUIDE_SP_KEY = "sortTrainGuide36";
    private static final String KEY_IS_RANK_SELECT_MODE_OPEN = "rank_select_mode_open";
    private static final String KEY_SPLASH_ADS_INDEX = "splash_ads_index";
    private static final String KEY_SPLASH_LAST_MODIFY = "splash_ads_last_modify";
    private static final String KEY_IS_TRAINING_ROTATION_HINT_SHOWN = "isTrainingRotationHintShown";
    private static final String KEY_IS_FIRST_LAUNCH = "isFirstLaunch";
    private static final String KEY_IS_SHOW_RUN_MAP_GUIDE = "isShowMapGuide";
    private static final String KEY_LUNCH_INTERVAL_TIME = "lunch_interval_time";
    private static final String KEY_IS_MANAGER_BODY_DATA_GUIDE_SHOW = "is_manager_body_data_guide_show";
    private static final String KEY_LAST_OUTDOOR_TRAIN_TYPE = "last_outdoor_train_type";
    private static final String KEY_IS_OUTDOOR_TRAIN_GUIDE_SHOW = "is_outdoor_train_guide_show";
    private static final String KEY_IS_TREADMILL_GUIDE_SHOW = "is_treadmill_guide_show";
    private static final String KEY_IS_MAIN_PAGE_TIPS_DISCOVERY_SHOW = "is_main_page_tips_discovery_show";
    private static final String KEY_IS_ENTRY_SHARE_CARD_TIPS_SHOW = "is_entry_share_card_tips_show";
    private static final String KEY_IS_SET_ALARM_TYPE = "is_set_alarm_type";
    private static final String KEY_IS_EXPLAIN_PROMPTED = "isExplainPrompted";
    private static final String KEY_IS_OPEN_EXPLAIN_PROMPTED = "is_open_explain_prompted";
    private static final String KEY_GUIDE_TO_NOTIFICATION = "guide_to_notification";
    private static final String KEY_GUIDE_OUTDOOR_ROUTE = "guide_outdoor_route";
    private static final String KEY_SHOW_STEP_HISTORY_SETTINGS = "showStepHistorySettings";
    private static final String KEY_SHOW_RANKING_TIP = "showRankingTip";

    /**
     * Each field pairs with exactly one key above and is read in loadData and written in saveData;
     * a new field must be added to both methods or it will not persist.
     */
    private boolean clearPlanWorkout;
    private boolean clearDraft314;
    private boolean showSortTrainGuide;
    private boolean rankSelectModeOpen;
    private int splashAdsIndex;
    private String splashLastModify;
    /**
     * For boolean fields that start with "is", Lombok drops the prefix in accessor names, so
     * isFirstLaunch gets isFirstLaunch() and setFirstLaunch(boolean).
     */
    private boolean isTrainingRotationHintShown;
    private boolean isFirstLaunch;
    private boolean isShowRunGuide;
//    debug时用于测试的变量
    private int lunchIntervalTimeForTest;
    //    首页tab0或tab1添加运动计划管理页弹窗，此变量代表此窗口是否显示过
    private boolean isBodyDataGuideShow;
    private boolean isMainPageTipsDiscoveryShow;
    private boolean isSetAlarmType;
    private boolean isShareCardTipsShow;

    /**
     * Stored as an int and read with a default of 0 when the key has never been saved.
     */
    private int lastOutdoorTrainType;
    private boolean isOutdoorTrainGuideShow;
    private boolean isTreadmillGuideShow;

    private boolean isExplainPrompted;
    private boolean isOpenExplainPromptedShow;
    private boolean hadBeenGuideToEnableNotification;

    /**
     * These three default to true on first read, unlike most flags here, which default to false.
     */
    private boolean shouldOutdoorRouteGuideShow;
    private boolean showStepHistorySettings;
    private boolean showRankingTip;

    /**
     * Fields hold their stored or default values as soon as construction finishes, because loading
     * happens here.
     */
    public NotDeleteWhenLogoutDataProvider(Context context) {
        // The inherited preferences field must be assigned before loadData runs, since loadData
        // reads every value through it.
        sharedPreferences = context.getSharedPreferences("NotDeleteWhenLogout", Context.MODE_PRIVATE);
        loadData();
    }

    /**
     * The generated equals calls this on the other object, so any instance of this class or a
     * subclass passes the type check.
     */
    public boolean canEqual(Object other) {
        return other instanceof NotDeleteWhenLogoutDataProvider;
    }

    /**
     * Writes all 23 fields in a single editor, so the stored file always reflects the full
     * in-memory state at the time of the call.
     */
    @Override
    public void saveData() {

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later loadData in the same process sees the new values even before the write
        // finishes.
        sharedPreferences.edit()
                .putBoolean(KEY_CLEAR_PLAN_WORKOUT_26, clearPlanWorkout)
                .putBoolean(KEY_SORT_TRAIN_3_6_GUIDE_SP_KEY, showSortTrainGuide)
                .putBoolean(KEY_IS_RANK_SELECT_MODE_OPEN, rankSelectModeOpen)
                .putInt(KEY_SPLASH_ADS_INDEX, splashAdsIndex)
                .putString(KEY_SPLASH_LAST_MODIFY, splashLastModify)
                .putBoolean(KEY_IS_FIRST_LAUNCH, isFirstLaunch)
                .putBoolean(KEY_IS_TRAINING_ROTATION_HINT_SHOWN, isTrainingRotationHintShown)
                .putInt(KEY_LUNCH_INTERVAL_TIME, lunchIntervalTimeForTest)
                .putBoolean(KEY_IS_SHOW_RUN_MAP_GUIDE, isShowRunGuide)
                .putBoolean(KEY_IS_MANAGER_BODY_DATA_GUIDE_SHOW, isBodyDataGuideShow)
                .putBoolean(KEY_CLEAR_DRAFT_3_14, clearDraft314)
                .putBoolean(KEY_IS_MAIN_PAGE_TIPS_DISCOVERY_SHOW, isMainPageTipsDiscoveryShow)
                .putBoolean(KEY_IS_OUTDOOR_TRAIN_GUIDE_SHOW, isOutdoorTrainGuideShow)
                .putBoolean(KEY_IS_TREADMILL_GUIDE_SHOW, isTreadmillGuideShow)
                .putInt(KEY_LAST_OUTDOOR_TRAIN_TYPE, lastOutdoorTrainType)
                .putBoolean(KEY_IS_ENTRY_SHARE_CARD_TIPS_SHOW, isShareCardTipsShow)
                .putBoolean(KEY_IS_SET_ALARM_TYPE, isSetAlarmType)
                .putBoolean(KEY_IS_EXPLAIN_PROMPTED, isExplainPrompted)
                .putBoolean(KEY_IS_OPEN_EXPLAIN_PROMPTED, isOpenExplainPromptedShow)
                .putBoolean(KEY_GUIDE_TO_NOTIFICATION, hadBeenGuideToEnableNotification)
                .putBoolean(KEY_GUIDE_OUTDOOR_ROUTE, shouldOutdoorRouteGuideShow)
                .putBoolean(KEY_SHOW_STEP_HISTORY_SETTINGS, showStepHistorySettings)
                .putBoolean(KEY_SHOW_RANKING_TIP, showRankingTip)
                .apply();
    }

    /**
     * Overwrites every field from storage, so calling it again discards any unsaved changes made
     * through the setters.
     */
    @Override
    protected void loadData() {
        // The second argument is the value used when the key is absent, as on a new install or
        // after the file is cleared.
        clearPlanWorkout = sharedPreferences.getBoolean(KEY_CLEAR_PLAN_WORKOUT_26, false);
        showSortTrainGuide = sharedPreferences.getBoolean(KEY_SORT_TRAIN_3_6_GUIDE_SP_KEY, false);
        rankSelectModeOpen = sharedPreferences.getBoolean(KEY_IS_RANK_SELECT_MODE_OPEN, false);
        splashAdsIndex = sharedPreferences.getInt(KEY_SPLASH_ADS_INDEX, 0);
        // Defaults to an empty string instead of null when nothing has been stored.
        splashLastModify = sharedPreferences.getString(KEY_SPLASH_LAST_MODIFY, "");
        // Defaults to true, so on a new install isFirstLaunch reads true until something sets it
        // to false and calls saveData; after that it reads false on every later load.
        isFirstLaunch = sharedPreferences.getBoolean(KEY_IS_FIRST_LAUNCH, true);
        isTrainingRotationHintShown = sharedPreferences.getBoolean(KEY_IS_TRAINING_ROTATION_HINT_SHOWN, false);
        isShowRunGuide = sharedPreferences.getBoolean(KEY_IS_SHOW_RUN_MAP_GUIDE, true);
        // Defaults to 1000 when no value has been saved.
        lunchIntervalTimeForTest = sharedPreferences.getInt(KEY_LUNCH_INTERVAL_TIME, 1000);
        isBodyDataGuideShow = sharedPreferences.getBoolean(KEY_IS_MANAGER_BODY_DATA_GUIDE_SHOW, false);
        clearDraft314 = sharedPreferences.getBoolean(KEY_CLEAR_DRAFT_3_14, false);
        isMainPageTipsDiscoveryShow = sharedPreferences.getBoolean(KEY_IS_MAIN_PAGE_TIPS_DISCOVERY_SHOW, false);
        lastOutdoorTrainType = sharedPreferences.getInt(KEY_LAST_OUTDOOR_TRAIN_TYPE, 0);
        isOutdoorTrainGuideShow = sharedPreferences.getBoolean(KEY_IS_OUTDOOR_TRAIN_GUIDE_SHOW, false);
        isTreadmillGuideShow = sharedPreferences.getBoolean(KEY_IS_TREADMILL_GUIDE_SHOW, false);
        isShareCardTipsShow = sharedPreferences.getBoolean(KEY_IS_ENTRY_SHARE_CARD_TIPS_SHOW, false);
        isSetAlarmType = sharedPreferences.getBoolean(KEY_IS_SET_ALARM_TYPE, false);
        isExplainPrompted = sharedPreferences.getBoolean(KEY_IS_EXPLAIN_PROMPTED, false);
        isOpenExplainPromptedShow = sharedPreferences.getBoolean(KEY_IS_OPEN_EXPLAIN_PROMPTED, false);
        hadBeenGuideToEnableNotification = sharedPreferences.getBoolean(KEY_GUIDE_TO_NOTIFICATION, false);
        // These flags start true and only become false after a caller clears them and saves.
        shouldOutdoorRouteGuideShow = sharedPreferences.getBoolean(KEY_GUIDE_OUTDOOR_ROUTE, true);
        showStepHistorySettings = sharedPreferences.getBoolean(KEY_SHOW_STEP_HISTORY_SETTINGS, true);
        showRankingTip = sharedPreferences.getBoolean(KEY_SHOW_RANKING_TIP, true);
    }
}
