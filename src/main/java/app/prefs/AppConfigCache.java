/*
 * Holds the remote configuration and the tab, host and interval values derived from it, backed by
 * one JSON string under "common_config" in the "common_config_sharepererence" preferences.
 * onCleared reads that string and runs applyConfig, which fills every derived field from the
 * config's data, or from the hard-coded init and reset defaults when the config or its data is
 * null. updateConfig swaps in a new config, reapplies it, and then carries each personal sub tab's
 * clicked flag over from the stored copy. That stored copy still holds the previous config until
 * onInit writes the new one.
 */
package app.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.gartetro.keep.data.R;
import com.gartetro.keep.data.model.account.PrivacyEntity;
import com.gartetro.keep.data.model.config.ConfigEntity;
import com.gartetro.keep.data.model.config.ConfigEntity.DataEntity;
import com.gartetro.keep.data.model.config.ConfigEntity.DataEntity.PersonalTabEntity;
import com.gartetro.keep.data.model.config.ConfigEntity.DataEntity.TabInfo;
import com.gartetro.keep.data.model.ktcommon.TrainHeartrateGuideConfig;

import app.util4.AppResources;
import app.util4.CollectionUtils;
import app.util4.DateUtils;
import app.util4.NumberParser;
import app.util.json.GsonUtils;
import app.api.HostManager;
import cache.CacheBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppConfigCache extends CacheBase {
    public List<TabInfo> discoveryTabs;
    public List<TabInfo> timelineTabs;
    public ConfigEntity config;
    public List<String> whitelistHosts;
    public List<String> cdnHosts;
    public long uploadIntervalMs;
    public long reportIntervalMs;
    /**
     * Seconds; 120 is the value resetHeartRateInterval restores, and applyConfig falls back to it
     * when the server sends 0.
     */
    public int heartRateIntervalSeconds = 120;
    public List<String> apiHosts;

    public List<TabInfo> homeTabs = new ArrayList<TabInfo>();

    public AppConfigCache(Context context) {
        prefs = context.getSharedPreferences("common_config_sharepererence",
                Context.MODE_PRIVATE);
        // Loads the stored config and derives every field, so a new instance has tabs and hosts
        // before any fetch.
        onCleared();
    }

    /**
     * Pairs each flattened sub tab of the in-memory config with every stored sub tab of the same
     * scheme and passes each pair to syncPersonalTabItem. With no stored sub tabs there is nothing
     * to carry over. Duplicate schemes are matched pairwise, so the last matching stored tab
     * decides the flag.
     */
    public final void syncPersonalTabs() {
        List<PersonalTabEntity> configPersonalTabs = this.getConfigPersonalTabs();
        List<PersonalTabEntity> cachePersonalTabs = this.getCachedPersonalTabs();
        if (CollectionUtils.isEmpty(cachePersonalTabs))
            return;
        for (PersonalTabEntity configTab : configPersonalTabs) {
            for (PersonalTabEntity cacheTab : cachePersonalTabs) {
                // A config tab without a scheme can never match, so it is skipped; a stored tab
                // with a null scheme just fails the equals check.
                if (TextUtils.isEmpty(configTab.getScheme()))
                    continue;
                if (configTab.getScheme().equals(cacheTab.getScheme()))
                    this.syncPersonalTabItem(configTab, cacheTab);
            }
        }
    }

    /**
     * Keeps the old clicked flag only while the new start time is not after the old end time. If
     * the parsed start is 2000 and the stored end is 1000, the tab counts as new and clicked is
     * cleared; a start of 1000 against an end of 2000, or equal values, copies the stored flag. A
     * missing start or end leaves configTab's flag as the server sent it.
     */
    public final void syncPersonalTabItem(PersonalTabEntity configTab, PersonalTabEntity cacheTab) {
        if (TextUtils.isEmpty(configTab.getStartTime()))
            return;
        if (TextUtils.isEmpty(cacheTab.getEndTime()))
            return;
        if (DateUtils.parseDateTime(configTab.getStartTime()) > DateUtils.parseDateTime(cacheTab.getEndTime())) {
            configTab.setClicked(false);
        } else {
            configTab.setClicked(cacheTab.isClicked());
        }
    }

    @Override
    public void clearAll() {
    }

    @Override
    public void onCleared() {
        // A missing key yields "", which Gson turns into null, so applyConfig then falls back to
        // all defaults.
        config = new Gson().fromJson(prefs.getString("common_config", ""),
                ConfigEntity.class);
        applyConfig(config);
    }

    @Override
    public void onInit() {
        // Only the raw config is stored; derived fields are rebuilt by applyConfig on the next
        // load. A null config is written as the JSON text null, which reads back as null.
        prefs.edit().putString("common_config", new Gson().toJson(config))
                .apply();
    }

    /**
     * Parses the stored copy on every call instead of using the in-memory config, so after
     * updateConfig it still reflects the previous config. Only sub tabs are collected, not the
     * top-level tabs. Returns an empty list when nothing is stored or a level is missing.
     */
    public final List<PersonalTabEntity> getCachedPersonalTabs() {
        List<PersonalTabEntity> cachePersonalTabs = new ArrayList<>();
        ConfigEntity cacheConfig = new Gson().fromJson(prefs.getString("common_config", ""), ConfigEntity.class);
        if (cacheConfig == null || cacheConfig.getData() == null)
            return cachePersonalTabs;
        List<PersonalTabEntity> tabEntities = cacheConfig.getData().getPersonalTabs();
        if (CollectionUtils.isEmpty(tabEntities))
            return cachePersonalTabs;
        for (PersonalTabEntity tab : tabEntities) {
            List<PersonalTabEntity> subTabEntities = tab.getSubTabs();
            if (CollectionUtils.isEmpty(subTabEntities))
                continue;
            cachePersonalTabs.addAll(subTabEntities);
        }
        return cachePersonalTabs;
    }

    /**
     * Flattens sub tabs of the in-memory config the same way; config, its data and its personal
     * tab list must be set before calling it.
     */
    public final List<PersonalTabEntity> getConfigPersonalTabs() {
        List<PersonalTabEntity> configPersonalTabs = new ArrayList<>();
        List<PersonalTabEntity> tabEntities = config.getData().getPersonalTabs();
        for (PersonalTabEntity tab : tabEntities) {
            List<PersonalTabEntity> subTabEntities = tab.getSubTabs();
            if (CollectionUtils.isEmpty(subTabEntities))
                continue;
            configPersonalTabs.addAll(subTabEntities);
        }
        return configPersonalTabs;
    }

    public ConfigEntity getConfig() {
        return config;
    }

    public List<String> getApiHosts() {
        return apiHosts;
    }

    public List<String> getCdnHosts() {
        return cdnHosts;
    }

    public final PrivacyEntity parsePrivacy(String json) {
        return GsonUtils.fromJson(json, PrivacyEntity.class);
    }

    public List<String> getWhitelistHosts() {
        return whitelistHosts;
    }

    /**
     * Splits on commas without trimming: "a, b" gives "a" and " b", and String.split drops a
     * trailing empty part, so "a,b," gives just "a" and "b". Empty or null input returns a new
     * ArrayList; otherwise the result is the fixed-size list from Arrays.asList, on which add and
     * remove throw.
     */
    public final List<String> splitCommaList(String listString) {
        List<String> list = new ArrayList<String>();
        if (!TextUtils.isEmpty(listString))
            list = Arrays.asList(listString.split(","));
        return list;
    }

    public final TrainHeartrateGuideConfig parseHeartRateGuide(String guide) {
        return GsonUtils.fromJson(guide, TrainHeartrateGuideConfig.class);
    }

    public final void initNoop() {}

    public final void initNoopExtra(){}

    public final void initModelBlacklist() {
        Arrays.asList("GT-S6812i", "SM-W2014", "GT-S7568");
    }

    /**
     * Leaves whitelistHosts empty and sets cdnHosts to four fixed hosts in a fixed-size list.
     */
    public final void initHosts() {
        whitelistHosts = new ArrayList<String>();
        cdnHosts = new ArrayList<String>();
        cdnHosts = Arrays.asList("http://7q5agc.com2.z0.glb.qiniucdn.com",
                "http://gartetro.qiniudn.com", "http://content.gartetro.com",
                "https://dn-keep.qbox.me");
    }

    public final void initHomeTabs() {
        homeTabs = new ArrayList<>();
        homeTabs.add(new TabInfo(1, "推荐", 1, "keep://hottabs/hot", null));
    }

    /**
     * Ids are 1, 2 and 4 with labels from string resources. Order matters, since applyConfig takes
     * the first tab's scheme as the default entry tab.
     */
    public final void initTimelineTabs() {
        timelineTabs = new ArrayList<TabInfo>();
        timelineTabs.add(new TabInfo(1, AppResources.getString(R.string.hot), 1, "keep://timeline/hot", null));
        timelineTabs.add(new TabInfo(2,
                AppResources.getString(R.string.follow_string), 1, "keep://timeline/follow", null));
        timelineTabs.add(new TabInfo(4, AppResources.getString(R.string.recommend), 1,
                "keep://timeline/recommend", null));
        timelineTabs.get(0).getScheme();
    }

    public final void initApiHosts() {
        apiHosts = Arrays.asList("https://api.gartetro.com", "http://static1.gartetro.com");
    }

    /**
     * Five tabs with ids 1 to 5; three add a web address made by appending a path to HostManager's
     * show host, the other two pass null.
     */
    public final void initDiscoveryTabs() {
        discoveryTabs = new ArrayList<TabInfo>();
        discoveryTabs.add(new TabInfo(1,
                (AppResources.getString(R.string.choice)), 1,
                "keep://discovery/best", HostManager.INSTANCE.getShowHost() + "explore"));
        discoveryTabs.add(new TabInfo(2,
                AppResources.getString(R.string.train), 1, "keep://discovery/course",
                HostManager.INSTANCE.getShowHost() + "explore/training"));
        discoveryTabs.add(new TabInfo(3, AppResources.getString(R.string.diet), 1,
                "keep://discovery/diet", null));
        discoveryTabs.add(new TabInfo(4, AppResources.getString(R.string.store), 1,
                "keep://discovery/product", null));
        discoveryTabs.add(new TabInfo(5,
                AppResources.getString(R.string.guide), 1, "keep://discovery/guide", HostManager.INSTANCE.getShowHost() + "explore/guide"));
    }

    public final void initDeviceWhitelist() {
        List<String> deviceWhitelist = Arrays.asList("EVA-AL10", "DLI-AL10", "LLD-AL20");
    }

    /**
     * Both values become 5000; applyConfig uses this when the config has no general configs or
     * sends 0 for both.
     */
    public final void resetIntervals() {
        uploadIntervalMs = 5000;
        reportIntervalMs = 5000;
    }

    public final void resetHeartRateInterval() {
        heartRateIntervalSeconds = 120;
    }

    /**
     * Stores nothing; call onInit afterwards, and only after this returns, because
     * syncPersonalTabs compares with the previous config still in storage.
     */
    public void updateConfig(ConfigEntity config) {
        this.config = config;
        applyConfig(config);
        syncPersonalTabs();
    }

    public final void applyConfig(ConfigEntity config) {

        // With no config or no data, every derived field is rebuilt from the hard-coded defaults
        // and nothing below runs.
        if (config == null || config.getData() == null) {
            initDiscoveryTabs();
            initHosts();
            initTimelineTabs();
            initHomeTabs();
            initApiHosts();
            initModelBlacklist();
            initNoopExtra();
            initNoop();
            resetIntervals();
            resetHeartRateInterval();
            return;
        }

        DataEntity data = config.getData();

        data.getAndroidIjkList();


        // Host lists are taken from the server data as-is, with no fallback to the defaults.
        apiHosts = data.getNetDiagUrl();

        data.getTimelineCardShareStatus();

        data.getUninstallDetectOpen();

        data.getRefreshTokenPeriod();
        data.getPushes().getEntrance().getUrl();
        data.getPushes().getEntrance().getStatus();
        data.getPushes().getPreview().getUrl();
        data.getPushes().getPreview().getStatus();

        cdnHosts = data.getCdnHosts();

        this.whitelistHosts = data.getStaticDomains();
        if (data.getGeneralConfigs() != null) {
            if (!TextUtils.isEmpty(data.getGeneralConfigs().getNumericConfig())) {
                NumberParser.toDouble(data.getGeneralConfigs().getNumericConfig());
            }
            data.getGeneralConfigs().getOutdoorConfig();
            data.getGeneralConfigs().getAudioConfig();
            data.getGeneralConfigs().getBannerConfig();
            data.getGeneralConfigs().getSearchConfig();
            data.getGeneralConfigs().getShareConfig();
            data.getGeneralConfigs().getStoreConfig();
            data.getGeneralConfigs().getMapConfig();

            uploadIntervalMs = data.getGeneralConfigs().getUploadInterval();
            reportIntervalMs = data.getGeneralConfigs().getReportInterval();
            // Defaults return only when both are 0; upload 0 with report 3000 stays 0 and 3000.
            if (uploadIntervalMs == 0 && reportIntervalMs == 0) {
                resetIntervals();
            }
            heartRateIntervalSeconds = data.getGeneralConfigs().getHeartRateInterval();
            data.getGeneralConfigs().getHeartRateMaxValue();
            data.getGeneralConfigs().getHeartRateMinValue();
            // Only 0 is replaced by 120; any other value is kept.
            if (heartRateIntervalSeconds == 0) {
                resetHeartRateInterval();
            }
            data.getGeneralConfigs().getGoogleFitEnabled();

            if (!TextUtils.isEmpty(data.getGeneralConfigs().getEnableFlag())) {
                Boolean.parseBoolean(data.getGeneralConfigs().getEnableFlag());
            }
            splitCommaList(data.getGeneralConfigs().getCommaSeparatedItems());
            data.getGeneralConfigs().getCacheConfig();
            data.getGeneralConfigs().getEntryConfig();
            data.getGeneralConfigs().getLiveConfig();
            data.getGeneralConfigs().getMusicConfig();
            data.getGeneralConfigs().getRunConfig();
            data.getGeneralConfigs().getVideoConfig();

            parseHeartRateGuide(data.getGeneralConfigs().getHeartRateGuide());
            data.getGeneralConfigs().getUserConfig();
            parsePrivacy(data.getGeneralConfigs().getPrivacy());
        } else {
            resetIntervals();
            resetHeartRateInterval();
            initDeviceWhitelist();
        }

        // Each tab list is replaced by its defaults whenever CollectionUtils.isEmpty reports the
        // server list empty.
        discoveryTabs = data.getExploreTabsV2();
        if (CollectionUtils.isEmpty(discoveryTabs)) {
            initDiscoveryTabs();
        }
        if (!CollectionUtils.isEmpty(data.getEntryTabs())) {
            timelineTabs = data.getEntryTabs();
        } else {
            initTimelineTabs();
        }
        if (data.getBottomBarControl() != null) {
            data.getBottomBarControl();
        }

        if (!CollectionUtils.isEmpty(data.getHotTabs())) {
            homeTabs = data.getHotTabs();
        } else {
            initHomeTabs();
        }

        // Without a configured default entry tab, the first timeline tab's scheme is used;
        // timelineTabs was set just above from a server list that passed the isEmpty check or from
        // the three defaults.
        String defaultTabScheme = null;
        if (TextUtils.isEmpty(data.getDefaultEntryTab())) {
            defaultTabScheme = timelineTabs.get(0).getScheme();
        } else {
            defaultTabScheme = data.getDefaultEntryTab();
        }
        data.getCscEntryShowVersion();
        boolean courseScheduleShow;
        if (data.getGeneralConfigs() != null) {
            // True only for the exact string "1"; null, "" or "true" give false.
            courseScheduleShow = TextUtils.equals(data.getGeneralConfigs().getCourseScheduleShow(), "1");
            boolean courseProhibitUploadRaw = TextUtils.equals(data.getGeneralConfigs().getCourseProhibitUploadRaw(), "1");

            data.getGeneralConfigs().getSocialConfig();
            data.getGeneralConfigs().getHomeConfig();

            data.getGeneralConfigs().getTrainConfig();
            data.getGeneralConfigs().getPushConfig();
            data.getGeneralConfigs().getStepConfig();
        } else {
            initNoop();
        }
    }
}
