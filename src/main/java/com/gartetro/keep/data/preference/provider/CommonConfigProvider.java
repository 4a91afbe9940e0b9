/*
 * Keeps the app's common remote configuration in memory and stores it as one JSON string under a
 * single preference key. On construction the stored JSON is parsed with Gson and unpacked into
 * flat fields: tab lists, host lists, alarm times and the token refresh interval. When nothing
 * usable is stored, built-in tab and host lists are filled in instead. setConfigEntity unpacks a
 * new entity the same way, but nothing reaches disk until saveData is called, and saveData writes
 * configEntity alone, not the flat fields.
 */
package com.gartetro.keep.data.preference.provider;

import android.content.Context;

import com.google.gson.Gson;
import com.gartetro.keep.common.utils.RR;
import com.gartetro.keep.data.R;
import com.gartetro.keep.data.model.config.ConfigEntity;
import com.gartetro.keep.data.preference.AbstractDataProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString
public class CommonConfigProvider extends AbstractDataProvider {
    /**
     * The whole ConfigEntity lives under this one key; the individual fields below have no keys of
     * their own.
     */
    private static final String KEY_COMMON_CONFIG = "common_config";
    public static final int INT_SWITCH_OPEN = 1;
    /**
     * The last entity that was set or loaded; this is the only state that saveData writes.
     */
    private ConfigEntity configEntity;
    private List<String> diagnoseDomainList;
    private int timelineCardShareStatus;
    private int isUninstallDetectOpen;
    /**
     * These initial values apply only until an entity with data is unpacked. The fallback branch
     * leaves this field and the four alarm fields below unchanged, so they keep whatever they held
     * before.
     */
    private int updateTokenIntervalValue = 360;
    private String defaultAlarmTriggerTime = "20:00";
    private int defaultAlarmPushInterval = 30;
    private String scheduleAlarmTriggerTime = "22:00";
    private int scheduleAlarmPushInterval = 30;
    private List<String> imageServerList;
    private List<String> staticDomainList;
    private List<ConfigEntity.DataEntity.TabInfo> communityTabs;
    private List<ConfigEntity.DataEntity.TabInfo> exploreTabs;
    private List<ConfigEntity.DataEntity.TabInfo> homePageTabs;
    private List<String> androidIjkList;

    public CommonConfigProvider(Context context) {
        // The preference store must be assigned before loadData, because loadData reads from it.
        this.sharedPreferences = context.getSharedPreferences("common_config_sharepererence", Context.MODE_PRIVATE);
        loadData();
    }

    /**
     * Part of Lombok's equality contract: the generated equals calls other.canEqual(this), so an
     * object compares equal only with instances of this class or its subclasses.
     */
    public boolean canEqual(Object other) {
        return other instanceof CommonConfigProvider;
    }

    public int getUpdateTokenIntervalValue() {
        return updateTokenIntervalValue;
    }

    public void setUpdateTokenIntervalValue(int updateTokenIntervalValue) {
        this.updateTokenIntervalValue = updateTokenIntervalValue;
    }

    public String getDefaultAlarmTriggerTime() {
        return defaultAlarmTriggerTime;
    }

    public void setDefaultAlarmTriggerTime(String defaultAlarmTriggerTime) {
        this.defaultAlarmTriggerTime = defaultAlarmTriggerTime;
    }

    public int getDefaultAlarmPushInterval() {
        return defaultAlarmPushInterval;
    }

    public void setDefaultAlarmPushInterval(int defaultAlarmPushInterval) {
        this.defaultAlarmPushInterval = defaultAlarmPushInterval;
    }

    public String getScheduleAlarmTriggerTime() {
            return scheduleAlarmTriggerTime;
        }

    public void setScheduleAlarmTriggerTime(String scheduleAlarmTriggerTime) {
        this.scheduleAlarmTriggerTime = scheduleAlarmTriggerTime;
    }

    public int getScheduleAlarmPushInterval() {
        return scheduleAlarmPushInterval;
    }

    public void setScheduleAlarmPushInterval(int scheduleAlarmPushInterval) {
        this.scheduleAlarmPushInterval = scheduleAlarmPushInterval;
    }

    public List<String> getImageServerList() {
        return imageServerList;
    }

    public void setImageServerList(List<String> imageServerList) {
        this.imageServerList = imageServerList;
    }

    public List<String> getStaticDomainList() {
        return staticDomainList;
    }

    public void setStaticDomainList(List<String> staticDomainList) {
        this.staticDomainList = staticDomainList;
    }

    public List<ConfigEntity.DataEntity.TabInfo> getCommunityTabs() {
        return communityTabs;
    }

    public void setCommunityTabs(List<ConfigEntity.DataEntity.TabInfo> communityTabs) {
        this.communityTabs = communityTabs;
    }

    public List<ConfigEntity.DataEntity.TabInfo> getExploreTabs() {
        return exploreTabs;
    }

    public void setExploreTabs(List<ConfigEntity.DataEntity.TabInfo> exploreTabs) {
        this.exploreTabs = exploreTabs;
    }

    public List<ConfigEntity.DataEntity.TabInfo> getHomePageTabs() {
        return homePageTabs;
    }

    public void setHomePageTabs(List<ConfigEntity.DataEntity.TabInfo> homePageTabs) {
        this.homePageTabs = homePageTabs;
    }

    public List<String> getAndroidIjkList() {
        return androidIjkList;
    }

    public void setAndroidIjkList(List<String> androidIjkList) {
        this.androidIjkList = androidIjkList;
    }

    public ConfigEntity getConfigEntity() {
        return configEntity;
    }

    /**
     * Replaces the entity and refreshes the derived fields in one step. A null entity, or one
     * without data, sends the lists back to the built-in defaults. The change is kept in memory
     * only until saveData runs.
     */
    public void setConfigEntity(ConfigEntity configEntity) {
        this.configEntity = configEntity;
        updateDataInCommonConfig(configEntity);
    }

    private void updateDataInCommonConfig(ConfigEntity configEntity) {
        // Either the data section is present and used in full, or the fallback lists are built; no
        // values are mixed between the two.
        if (configEntity != null && configEntity.getData() != null) {
            ConfigEntity.DataEntity data = configEntity.getData();
            androidIjkList = data.getAndroidIjkList();
            diagnoseDomainList = data.getNetDiagUrl();
            timelineCardShareStatus = data.getTimelineCardShareStatus();
            isUninstallDetectOpen = data.getUninstallDetectOpen();
            updateTokenIntervalValue = data.getRefreshTokenPeriod();
            // When data is present, pushes and both its default and schedule entries are
            // dereferenced without checks, so the entity must carry all three.
            defaultAlarmTriggerTime = data.getPushes().getDefaultPush().getPushTime();
            defaultAlarmPushInterval = data.getPushes().getDefaultPush().getPushPeriod();
            scheduleAlarmTriggerTime = data.getPushes().getSchedulePush().getPushTime();
            scheduleAlarmPushInterval = data.getPushes().getSchedulePush().getPushPeriod();
            imageServerList = data.getCdnHosts();
            staticDomainList = data.getStaticDomains();
            communityTabs = data.getEntryTabs();
            exploreTabs = data.getExploreTabsV2();
            homePageTabs = data.getHomepageTabs();
        } else {
            // 本地兜底
            initExploreTabs();
            initCdnHost();
            initCommunityTabs();
            initDiagnoseDomainList();
            initHomepageTabs();
            initAndroidIjkList();
        }
    }

    @Override
    public void saveData() {
        // Values changed through the individual setters are not included, so they are lost on the
        // next load. Gson turns a null entity into the text null. apply() updates the in-memory
        // preferences at once and writes to disk in the background.
        sharedPreferences.edit().putString(KEY_COMMON_CONFIG, new Gson().toJson(configEntity)).apply();
    }

    @Override
    protected void loadData() {
        // Gson returns null for the empty default string, and also for a stored null. So on a
        // first run configEntity stays null and the fallback branch fills in the defaults.
        this.configEntity = new Gson().fromJson(sharedPreferences.getString(KEY_COMMON_CONFIG, ""), ConfigEntity.class);
        updateDataInCommonConfig(configEntity);
    }

    public List<String> getDiagnoseDomainList() {
        return diagnoseDomainList;
    }

    public void setDiagnoseDomainList(List<String> diagnoseDomainList) {
        this.diagnoseDomainList = diagnoseDomainList;
    }

    public int getTimelineCardShareStatus() {
        return timelineCardShareStatus;
    }

    public void setTimelineCardShareStatus(int timelineCardShareStatus) {
        this.timelineCardShareStatus = timelineCardShareStatus;
    }

    public int getIsUninstallDetectOpen() {
        return isUninstallDetectOpen;
    }

    public void setIsUninstallDetectOpen(int isUninstallDetectOpen) {
        this.isUninstallDetectOpen = isUninstallDetectOpen;
    }

    private void initExploreTabs() {
        // Fallback explore tabs with ids 1 to 4. Titles are resolved from string resources at the
        // time of the call, and each tab is given 1 as its third argument.
        exploreTabs = new ArrayList<>();
        exploreTabs.add(new ConfigEntity.DataEntity.TabInfo(
                1L, RR.getString(R.string.choice), 1, "keep://discover_web"));
        exploreTabs.add(new ConfigEntity.DataEntity.TabInfo(
                2L, RR.getString(R.string.train), 1, "keep://discover_course"));
        exploreTabs.add(new ConfigEntity.DataEntity.TabInfo(
                3L, RR.getString(R.string.diet), 1, "keep://discover_food"));
        exploreTabs.add(new ConfigEntity.DataEntity.TabInfo(
                4L, RR.getString(R.string.store), 1, "keep://discover_store"));
    }

    private void initCommunityTabs() {
        // Fallback community tabs with ids 1 to 3, built the same way as the explore tabs.
        communityTabs = new ArrayList<>();
        communityTabs.add(new ConfigEntity.DataEntity.TabInfo(
                1L, RR.getString(R.string.hot), 1, "keep://timeline/hot"));
        communityTabs.add(new ConfigEntity.DataEntity.TabInfo(
                2L, RR.getString(R.string.follow_string), 1, "keep://timeline/follow"));
        communityTabs.add(new ConfigEntity.DataEntity.TabInfo(
                3L, RR.getString(R.string.same_city), 1, "keep://timeline/geo"));
    }

    private void initCdnHost() {
        // staticDomainList falls back to an empty, growable list.
        staticDomainList = new ArrayList<>();
        imageServerList = new ArrayList<>();
        // The ArrayList assigned just above is replaced at once by a fixed-size list from
        // Arrays.asList. Calling add or remove on imageServerList then throws
        // UnsupportedOperationException.
        imageServerList = Arrays.asList(
                "http://cdn1.fitapp.example",
                "http://cdn2.fitapp.example",
                "http://content.fitapp.example",
                "https://cdn3.fitapp.example"
        );
    }

    private void initDiagnoseDomainList() {
        // This is also a fixed-size list, with the two hosts in this order.
        diagnoseDomainList = Arrays.asList(
                "https://api.fitapp.example",
                "http://static1.fitapp.example"
        );
    }

    private void initHomepageTabs() {
        // Fallback homepage tabs with ids 1 to 4. Each schema's tabId query value is kept exactly
        // as written.
        homePageTabs = new ArrayList<>();
        homePageTabs.add(new ConfigEntity.DataEntity.TabInfo(
                1L, RR.getString(R.string.tab_today), 1, "keep://homepage/content?tabId=cGFydENvbnRlbnQ="));
        homePageTabs.add(new ConfigEntity.DataEntity.TabInfo(
                2L, RR.getString(R.string.tab_training), 1, "keep://homepage/content?tabId=dHJhaW5pbmdPbmx5"));
        homePageTabs.add(new ConfigEntity.DataEntity.TabInfo(
                3L, RR.getString(R.string.tab_running), 1, "keep://homepage/running?tabId=cnVubmluZw=="));
        homePageTabs.add(new ConfigEntity.DataEntity.TabInfo(
                4L, RR.getString(R.string.tab_cycling), 1, "keep://homepage/cycling?tabId=Y3ljbGluZw=="));
    }

    private void initAndroidIjkList() {
        // A fixed-size list of three entries, used only when no config data exists.
        androidIjkList = Arrays.asList("GT-S6812i", "SM-W2014", "GT-S7568");
    }
}
