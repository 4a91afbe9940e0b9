/*
 * Builds and holds one instance of each preference data provider, all from the same Context, and
 * hands them out through getters. Construction order matters in one place:
 * notDeleteWhenLogoutDataProvider is created first so the int from its getLastOutdoorTrainType can
 * pick the OutdoorTrainType that outdoorThemeDataProvider is built with. Every field is assigned
 * in the constructor, and afterwards only userLocalSettingDataProvider is replaced, by
 * reloadUserSharedPreference. clearAll resets the providers in one pass but leaves
 * notDeleteWhenLogoutDataProvider and searchHistoryProvider untouched.
 */
package com.gartetro.keep.data.preference;

import android.content.Context;

import com.gartetro.keep.data.model.outdoor.OutdoorTrainType;
import com.gartetro.keep.data.preference.provider.CommentaryDataProvider;
import com.gartetro.keep.data.preference.provider.CommonConfigProvider;
import com.gartetro.keep.data.preference.provider.CycleSettingsDataProvider;
import com.gartetro.keep.data.preference.provider.DailyInfoProvider;
import com.gartetro.keep.data.preference.provider.GroupCacheProvider;
import com.gartetro.keep.data.preference.provider.LocalPushConfigProvider;
import com.gartetro.keep.data.preference.provider.MultiProcessDataProvider;
import com.gartetro.keep.data.preference.provider.NotDeleteWhenLogoutDataProvider;
import com.gartetro.keep.data.preference.provider.OutdoorConfigProvider;
import com.gartetro.keep.data.preference.provider.OutdoorEventsProvider;
import com.gartetro.keep.data.preference.provider.OutdoorGSensorConfigProvider;
import com.gartetro.keep.data.preference.provider.OutdoorRouteDataProvider;
import com.gartetro.keep.data.preference.provider.OutdoorThemeDataProvider;
import com.gartetro.keep.data.preference.provider.PushProvider;
import com.gartetro.keep.data.preference.provider.RunSettingsDataProvider;
import com.gartetro.keep.data.preference.provider.ScheduleProvider;
import com.gartetro.keep.data.preference.provider.SearchHistoryProvider;
import com.gartetro.keep.data.preference.provider.SettingsDataProvider;
import com.gartetro.keep.data.preference.provider.SystemDataProvider;
import com.gartetro.keep.data.preference.provider.TrainDataProvider;
import com.gartetro.keep.data.preference.provider.TreadmillSettingsDataProvider;
import com.gartetro.keep.data.preference.provider.UserInfoDataProvider;
import com.gartetro.keep.data.preference.provider.UserLocalSettingDataProvider;

public class SharedPreferenceProvider {

    private UserInfoDataProvider userInfoDataProvider;

    private SettingsDataProvider settingsDataProvider;

    private SystemDataProvider systemDataProvider;

    private TrainDataProvider trainDataProvider;

    /**
     * The only field reassigned after construction, so code that kept a reference from the getter
     * still holds the instance from before a reload.
     */
    private UserLocalSettingDataProvider userLocalSettingDataProvider;

    private CommentaryDataProvider commentaryDataProvider;

    private OutdoorConfigProvider outdoorConfigProvider;

    /**
     * Left out of clearAll, so what it stores outlasts a reset; it is also read during
     * construction to configure outdoorThemeDataProvider.
     */
    private NotDeleteWhenLogoutDataProvider notDeleteWhenLogoutDataProvider;

    private RunSettingsDataProvider runSettingsDataProvider;

    private CycleSettingsDataProvider cycleSettingsDataProvider;

    private TreadmillSettingsDataProvider treadmillSettingsDataProvider;

    private ScheduleProvider scheduleProvider;

    /**
     * Also left out of clearAll, so its contents outlast a reset.
     */
    private SearchHistoryProvider searchHistoryProvider;

    private GroupCacheProvider groupCacheProvider;

    /**
     * Bound to one OutdoorTrainType chosen at construction; nothing here rebuilds it if that
     * stored type changes later.
     */
    private OutdoorThemeDataProvider outdoorThemeDataProvider;

    private PushProvider pushProvider;

    private CommonConfigProvider commonConfigProvider;

    private OutdoorEventsProvider outdoorEventsProvider;

    private OutdoorGSensorConfigProvider outdoorGSensorConfigProvider;

    private LocalPushConfigProvider localPushConfigProvider;

    private DailyInfoProvider dailyInfoProvider;

    private OutdoorRouteDataProvider outdoorRouteDataProvider;

    private MultiProcessDataProvider multiProcessDataProvider;

    public UserInfoDataProvider getUserInfoDataProvider() {
        return userInfoDataProvider;
    }

    public SystemDataProvider getSystemDataProvider() {
        return systemDataProvider;
    }

    public TrainDataProvider getTrainDataProvider() {
        return trainDataProvider;
    }

    /**
     * Returns whichever instance is current, so fetch it again after reloadUserSharedPreference
     * instead of keeping the result across a reload.
     */
    public UserLocalSettingDataProvider getUserLocalSettingDataProvider() {
        return userLocalSettingDataProvider;
    }

    public SettingsDataProvider getSettingsDataProvider() {
        return settingsDataProvider;
    }

    public CommentaryDataProvider getCommentaryDataProvider() {
        return commentaryDataProvider;
    }

    public OutdoorConfigProvider getOutdoorConfigProvider() {
        return outdoorConfigProvider;
    }

    public NotDeleteWhenLogoutDataProvider getNotDeleteWhenLogoutDataProvider() {
        return notDeleteWhenLogoutDataProvider;
    }

    public RunSettingsDataProvider getRunSettingsDataProvider() {
        return runSettingsDataProvider;
    }

    public CycleSettingsDataProvider getCycleSettingsDataProvider() {
        return cycleSettingsDataProvider;
    }

    public ScheduleProvider getScheduleProvider() {
        return scheduleProvider;
    }

    public GroupCacheProvider getGroupCacheProvider() {
        return groupCacheProvider;
    }

    public SearchHistoryProvider getSearchHistoryProvider() {
        return searchHistoryProvider;
    }

    /**
     * The returned provider keeps the train type chosen when this object was built.
     */
    public OutdoorThemeDataProvider getOutdoorThemeDataProvider() {
        return outdoorThemeDataProvider;
    }

    public PushProvider getPushProvider() {
        return pushProvider;
    }

    public CommonConfigProvider getCommonConfigProvider() {
        return commonConfigProvider;
    }

    public OutdoorEventsProvider getOutdoorEventsProvider() {
        return outdoorEventsProvider;
    }

    public OutdoorGSensorConfigProvider getOutdoorGSensorConfigProvider() {
        return outdoorGSensorConfigProvider;
    }

    public LocalPushConfigProvider getLocalPushConfigProvider() {
        return localPushConfigProvider;
    }

    public TreadmillSettingsDataProvider getTreadmillSettingsDataProvider() {
        return treadmillSettingsDataProvider;
    }

    public DailyInfoProvider getDailyInfoProvider() {
        return dailyInfoProvider;
    }

    public OutdoorRouteDataProvider getOutdoorRouteDataProvider() {
        return outdoorRouteDataProvider;
    }

    public MultiProcessDataProvider getMultiProcessDataProvider() {
        return multiProcessDataProvider;
    }

    /**
     * Every provider gets the same Context, which this class does not keep. If any provider
     * constructor throws, no instance of this class is produced, so callers never see one with
     * unassigned fields.
     */
    public SharedPreferenceProvider(Context context) {
        settingsDataProvider = new SettingsDataProvider(context);
        userInfoDataProvider = new UserInfoDataProvider(context);
        systemDataProvider = new SystemDataProvider(context);
        trainDataProvider = new TrainDataProvider(context);
        userLocalSettingDataProvider = new UserLocalSettingDataProvider(context);
        commentaryDataProvider = new CommentaryDataProvider(context);
        notDeleteWhenLogoutDataProvider = new NotDeleteWhenLogoutDataProvider(context);
        outdoorConfigProvider = new OutdoorConfigProvider(context);
        runSettingsDataProvider = new RunSettingsDataProvider(context);
        cycleSettingsDataProvider = new CycleSettingsDataProvider(context);
        treadmillSettingsDataProvider = new TreadmillSettingsDataProvider(context);
        scheduleProvider = new ScheduleProvider(context);
        searchHistoryProvider = new SearchHistoryProvider(context);
        groupCacheProvider = new GroupCacheProvider(context);
        // Must follow the assignment of notDeleteWhenLogoutDataProvider above, or this call would
        // dereference a null field.
        int type = notDeleteWhenLogoutDataProvider.getLastOutdoorTrainType();
        // Turns the stored int into the OutdoorTrainType that OutdoorThemeDataProvider takes.
        OutdoorTrainType outdoorTrainType = OutdoorTrainType.getOutdoorTrainTypeWithOrdinal(type);
        outdoorThemeDataProvider = new OutdoorThemeDataProvider(context, outdoorTrainType);
        pushProvider = new PushProvider(context);
        commonConfigProvider = new CommonConfigProvider(context);
        outdoorGSensorConfigProvider = new OutdoorGSensorConfigProvider(context);
        localPushConfigProvider = new LocalPushConfigProvider(context);
        outdoorEventsProvider = new OutdoorEventsProvider(context);
        dailyInfoProvider = new DailyInfoProvider(context);
        outdoorRouteDataProvider = new OutdoorRouteDataProvider(context);
        multiProcessDataProvider = new MultiProcessDataProvider(context);
    }

    public void reloadUserSharedPreference(Context context) {
        // Builds a new provider from the given context so it reads the current stored user
        // settings; every other field keeps its existing instance.
        userLocalSettingDataProvider = new UserLocalSettingDataProvider(context);
    }

    /**
     * Calls clearAll on 21 of the 23 providers, skipping notDeleteWhenLogoutDataProvider and
     * searchHistoryProvider. The calls run one after another with nothing caught, so an exception
     * from one leaves the providers after it uncleared. The fields still point to the same
     * provider objects afterwards.
     */
    public void clearAll() {
        // reset
        settingsDataProvider.clearAll();
        userInfoDataProvider.clearAll();
        systemDataProvider.clearAll();
        trainDataProvider.clearAll();
        userLocalSettingDataProvider.clearAll();
        commentaryDataProvider.clearAll();
        outdoorConfigProvider.clearAll();
        runSettingsDataProvider.clearAll();
        cycleSettingsDataProvider.clearAll();
        treadmillSettingsDataProvider.clearAll();
        scheduleProvider.clearAll();
        groupCacheProvider.clearAll();
        // Clears the theme provider built for the train type chosen at construction; it is not
        // rebuilt here.
        outdoorThemeDataProvider.clearAll();
        pushProvider.clearAll();
        outdoorGSensorConfigProvider.clearAll();
        localPushConfigProvider.clearAll();
        commonConfigProvider.clearAll();
        outdoorEventsProvider.clearAll();
        dailyInfoProvider.clearAll();
        outdoorRouteDataProvider.clearAll();
        multiProcessDataProvider.clearAll();
    }
}
