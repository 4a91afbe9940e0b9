/*
 * Holds the client configuration response: a CommonResponse wrapper whose data field carries a
 * DataEntity. DataEntity groups CDN and domain lists, tab lists for several screens, push
 * settings, personal-center tabs and a GeneralConfigs block made up mostly of string switches.
 * JSON mapping fills the private fields, and @SerializedName is used wherever the key is dotted or
 * differs from the field name. After that, the only methods here that write fields are
 * PersonalTabEntity.setClicked and the TabInfo constructors. Callers read values through getters,
 * and a few of them normalize raw input: getCalorieCoefficient clamps its value, and several
 * GeneralConfigs getters turn string flags into booleans.
 */
package com.gartetro.keep.data.model.config;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Getter;

/**
 * 客户端配置
 */
public class ConfigEntity extends CommonResponse {

    /**
     * Payload of the response. It is null when the response has no data key, and equals and
     * hashCode both handle that case.
     */
    private DataEntity data;

    /**
     * Lets a subclass that overrides canEqual refuse equality with a plain ConfigEntity. equals
     * calls it on the other object so the relation stays symmetric across the class hierarchy.
     */
    @Override
    public boolean canEqual(Object o) {
        return o instanceof ConfigEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ConfigEntity)) {
            return false;
        }
        ConfigEntity other = (ConfigEntity) o;
        // Asking the other side keeps equals symmetric. If the other object is a subclass with a
        // stricter canEqual, both a.equals(b) and b.equals(a) return false.
        if (!other.canEqual(this)) {
            return false;
        }
        // The inherited CommonResponse state is compared first, and the payload is compared only
        // if that matches.
        if (!super.equals(o)) {
            return false;
        }
        DataEntity thisData = getData();
        DataEntity otherData = other.getData();
        // Null-safe payload check: two null payloads match, one null and one non-null do not, and
        // otherwise DataEntity.equals decides.
        if (thisData == null ? otherData != null : !thisData.equals(otherData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        DataEntity entity = getData();
        return hashCode * 59 + (entity == null ? 43 : entity.hashCode());
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Body of the config. A missing JSON key leaves objects and lists null and primitives 0 or
     * false, and the getters return these as they are. Only getCalorieCoefficient substitutes a
     * value.
     */
    public static class DataEntity {
        /**
         * Returned by getCalorieCoefficient whenever the stored value is zero or negative,
         * including when a missing key leaves the float at 0.
         */
        public static final float DEFAULT_CALORIE_COEFFICIENT = 0.80f;
        private static final String HOT_CHANNEL_SCHEMA = "keep://hottabs/";
        /**
         * Upper bound applied by getCalorieCoefficient to any larger stored value.
         */
        private static final float MAX_CALORIE_COEFFICIENT = 1.0f;


        private List<String> cdnHosts;
        private List<String> staticDomains;

        private List<String> androidIjkList;

        //训练成绩分享
        private int timelineCardShareStatus;

        //首页底部导航
        private BottomTabEntity bottomBarControl;
        //首页标签页
        private List<TabInfo> entryTabs;
        //频道Tab数据
        private List<TabInfo> exploreTabsV2;
        //热门 Class Tabs
        private List<TabInfo> hotTabs;

        //新首页标签页
        private List<TabInfo> homepageTabs;

        private String cscEntryShowVersion;

        //一般配置信息
        private GeneralConfigs generalConfigs;

        private String expTags;

        //首页默认tab
        private String defaultEntryTab;

        private int physicalRecordStatus;

        private int isUninstallDetectOpen;

        //延迟探测urls
        private List<String> netDiagUrl;

        //推送设置
        private PushEntity pushes;
        //个人中心Tab
        private List<PersonalTabEntity> personalTabs;

        private boolean miTvCannotGotoSellPage;

        private long nextPushDuration;

        //需要预热的js
        private List<String> preloadJs;

        private int refreshTokenPeriod;

        /**
         * Raw value as delivered. Read it through getCalorieCoefficient, which substitutes the
         * default at or below 0 and caps values above 1.0.
         */
        private float calorieCoefficient;

        private int disableClassVideoPlayLog;
        private int age;

        private List<ReminderEntity> trainingReminders;
        private int rebornFlag=0;

        public List<String> getAndroidIjkList() {
            return androidIjkList;
        }


        public BottomTabEntity getBottomBarControl() {
            return bottomBarControl;
        }

        /**
         * Clamps the raw coefficient in two checks. 0 or below gives 0.80, above 1.0 gives 1.0,
         * and anything in between is returned unchanged. For example, 0 (key missing) returns
         * 0.80, -2 returns 0.80, 1.25 returns 1.0 and 0.6 returns 0.6.
         */
        public float getCalorieCoefficient() {
            if (calorieCoefficient <= 0) {
                return DEFAULT_CALORIE_COEFFICIENT;
            } else if (calorieCoefficient > MAX_CALORIE_COEFFICIENT) {
                return MAX_CALORIE_COEFFICIENT;
            }
            return calorieCoefficient;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes show up in this
         * DataEntity. The same holds for every list getter in this class.
         */
        public List<String> getCdnHosts() {
            return cdnHosts;
        }


        public String getCscEntryShowVersion() {
            return cscEntryShowVersion;
        }

        public String getDefaultEntryTab() {
            return defaultEntryTab;
        }

        public List<TabInfo> getEntryTabs() {
            return entryTabs;
        }

        public List<TabInfo> getExploreTabsV2() {
            return exploreTabsV2;
        }

        public GeneralConfigs getGeneralConfigs() {
            return generalConfigs;
        }

        public List<TabInfo> getHotTabs() {
            return hotTabs;
        }

        public List<TabInfo> getHomepageTabs() {
            return homepageTabs;
        }

        /**
         * Returns an int, not a boolean, despite the is prefix of the field, so callers compare
         * the number themselves.
         */
        public int getUninstallDetectOpen() {
            return isUninstallDetectOpen;
        }

        public List<String> getNetDiagUrl() {
            return netDiagUrl;
        }

        public List<PersonalTabEntity> getPersonalTabs() {
            return personalTabs;
        }

        public PushEntity getPushes() {
            return pushes;
        }

        public int getRefreshTokenPeriod() {
            return refreshTokenPeriod;
        }

        public List<String> getStaticDomains() {
            return staticDomains;
        }

        public int getTimelineCardShareStatus() {
            return timelineCardShareStatus;
        }

        public boolean isMiTvCannotGotoSellPage() {
            return miTvCannotGotoSellPage;
        }

        // 一些常量的开关
        @Getter
        public class GeneralConfigs {
            /**
             * monitorEnable
             * 1: 监控所有的http接口
             * 0: 不监控任何http接口
             */
            public static final double MONITOR_ENABLE_ALL = 1.0;
            /**
             * This constant and MONITOR_ENABLE_ALL are doubles, while monitorEnable is stored as a
             * string. A comparison between them needs a numeric parse first.
             */
            public static final double MONITOR_ENABLE_NONE = 0.0;

            //http接口监控开关
            private String monitorEnable;

            private String cpuMonitorConfig;
            private String memoryMonitorConfig;


            private String cdnMonitorConfig;

            @SerializedName("cdn.monitor.list")
            private String cdnMonitorList;


            private int videoDurationFloor;
            private int videoDurationCeil;

            private int videoRecordDurationCeil;
            private int exerciseCapacityAdjustRatio;
            private int minorAgreementAgeLimit;
            private long minorAgreementDialogInterval;
            private boolean minorAgreementFlag;

            private int extendedGap;
            private int initHeartRateSectionUpper;
            private String exitTrainingReasonProbability;

            /**
             * The field name differs from its key notify.tab.channels, and the value is kept as
             * one unparsed string.
             */
            @SerializedName("notify.tab.channels")
            private String stepNotificationChannels;

            private String privacy;


            /**
             * mall home url
             */
            private String mallHomeUrl;
            /*
            * 用户关注按钮持续时间
            * */
            private long followButtonAppear;
            private long followButtonLast;
            private String cdnHostList;

            @SerializedName("train.heartrate.guide")
            private String trainHeartrateGuide;
            private String useCameraGetHeartRate;
            private String trainBackstageBlacklist;

            @SerializedName("su.meishe.android.resource")
            private String meisheResourceUrl;
            private int configRefreshInterval;

            /** 是否走新版的点评页 */
            private String useNewReviewList;

            private String globalGluttonDietPlanId;
            private String globalGluttonHomeIsChangeNew;
            //动作解说是否下载zip包，而不是动作解说单独的包
            private boolean downloadCommentaryByZip;

            private int obvetorRSSIDefaultValue;

            private String kitHostIPList;

            private String apiHostIPList;
            /**
             * useOldPlayer and useScriptColdBoot map straight to booleans. The next field,
             * httpDNSDisabled, stays a string and is returned unparsed by its generated getter.
             */
            private boolean useOldPlayer;
            private boolean useScriptColdBoot;
            private String httpDNSDisabled;

            private String storeShareTips;
            private String storeShareTipsShowMaxTimes;

            /**
             * The key free.data.switch is stored as a string in dateFreeSwitch and is read as a
             * boolean only through isDateFreeSwitch.
             */
            @SerializedName("free.data.switch")
            private String dateFreeSwitch;
            @SerializedName("free.data.url")
            private String dataFreeSchema;
            @SerializedName("free.data.title")
            private String dataFreeTitle;

            /**
             * Maps straight into a boolean, unlike the nearby string switches that the isXxx
             * getters parse.
             */
            @SerializedName("neural.offline.switch")
            private boolean isNeuralOffline;

            private String obvetorSyncStatusEnabled;

            @SerializedName("kit.config.full.log.enabled")
            private String kitFullLogEnabledSwitch;

            @SerializedName("accomplish.type.experiment.id")
            private String accomplishExperimentId;

            private String userFastLoginFlag;

            /**
             * The kPlayer fields take their values from the player.tv and kplayer.tv keys, and
             * their explicit getters below spell the prefix with a capital K.
             */
            @SerializedName("player.tv.surfaceview.blacklist")
            private String kPlayerSurfaceBlackList;

            @SerializedName("player.tv.core.conf")
            private String kPlayerPlayerConfig;

            @SerializedName("player.tv.sdk.conf")
            private String kPlayerSdkConfig;

            @SerializedName("player.tv.264.hw")
            private String kPlayer264hw;

            @SerializedName("kplayer.tv.core.kxnet")
            private String kPlayerKXnet;

            @SerializedName("kplayer.tv.core.kxnet2")
            private String kPlayerKXnet2;


            /**
             * This key is mixed case and must match the JSON exactly, because the mapping is
             * case-sensitive.
             */
            @SerializedName("AD.link.download.source")
            private String webviewDownloadSwitch;


            @SerializedName("splash.warm.boot.interval")
            private int warmBootInterval;

            // Read by app.prefs.AppConfigCache.updateConfig.
            @Getter private long uploadInterval;
            @Getter private long reportInterval;
            @Getter private int heartRateInterval;
            @Getter private int heartRateMaxValue;
            @Getter private int heartRateMinValue;
            /**
             * A boxed Boolean, so a missing key leaves it null rather than false, and callers must
             * allow for null.
             */
            @Getter private Boolean googleFitEnabled;
            @Getter private String numericConfig;
            @Getter private String outdoorConfig;
            @Getter private String audioConfig;
            @Getter private String bannerConfig;
            @Getter private String searchConfig;
            @Getter private String shareConfig;
            @Getter private String storeConfig;
            @Getter private String mapConfig;
            @Getter private String enableFlag;
            @Getter private String commaSeparatedItems;
            @Getter private String cacheConfig;
            @Getter private String entryConfig;
            @Getter private String liveConfig;
            @Getter private String musicConfig;
            @Getter private String runConfig;
            @Getter private String videoConfig;
            @Getter private String heartRateGuide;
            @Getter private String userConfig;
            @Getter private String courseScheduleShow;
            @Getter private String courseProhibitUploadRaw;
            @Getter private String socialConfig;
            @Getter private String homeConfig;
            @Getter private String trainConfig;
            @Getter private String pushConfig;
            @Getter private String stepConfig;

            public int getVideoRecordDurationCeil() {
                return videoRecordDurationCeil;
            }

            public int getWarmBootInterval() {
                return warmBootInterval;
            }

            public String getKPlayerKXnet() {
                return kPlayerKXnet;
            }

            public String getKPlayerKXnet2() {
                return kPlayerKXnet2;
            }

            /**
             * Matches "true" ignoring case. "TRUE" or "True" give true, while null, "1" or "yes"
             * give false, so a missing key means off.
             */
            public boolean isDateFreeSwitch() {
                return "true".equalsIgnoreCase(dateFreeSwitch);
            }


            public boolean isDownloadCommentaryByZip() {
                return downloadCommentaryByZip;
            }

            /**
             * Same string rule as isDateFreeSwitch: only "true" in any casing enables it, and a
             * missing key reads as false.
             */
            public boolean isKitFullLogEnabled() {
                return "true".equalsIgnoreCase(kitFullLogEnabledSwitch);
            }

            /**
             * Same rule again for the sync flag: anything other than "true" in some casing, null
             * included, returns false.
             */
            public boolean isObvetorSyncStatusEnabled() {
                return "true".equalsIgnoreCase(obvetorSyncStatusEnabled);
            }

            public boolean isNeuralOffline() {
                return isNeuralOffline;
            }

            public boolean isUseOldPlayer() {
                return useOldPlayer;
            }

            public boolean isUseScriptColdBoot() {
                return useScriptColdBoot;
            }

            /**
             * Defaults to on. A null or empty value returns true, as does "true" in any casing,
             * and only another non-empty value such as "false" or "0" returns false. This is the
             * reverse of isDateFreeSwitch, where a missing key means off.
             */
            public boolean isUserFastLoginFlag() {
                return TextUtils.isEmpty(userFastLoginFlag) || "true".equalsIgnoreCase(userFastLoginFlag);
            }

            public String getDataFreeSchema() {
                return dataFreeSchema;
            }

            public String getDataFreeTitle() {
                return dataFreeTitle;
            }

            public int getExerciseCapacityAdjustRatio() {
                return exerciseCapacityAdjustRatio;
            }

            /**
             * Returned as raw text, so a caller must parse it before treating it as a probability.
             */
            public String getExitTrainingReasonProbability() {
                return exitTrainingReasonProbability;
            }

            public int getExtendedGap() {
                return extendedGap;
            }

            public long getFollowButtonAppear() {
                return followButtonAppear;
            }

            public long getFollowButtonLast() {
                return followButtonLast;
            }

            public String getGlobalGluttonDietPlanId() {
                return globalGluttonDietPlanId;
            }

            public String getGlobalGluttonHomeIsChangeNew() {
                return globalGluttonHomeIsChangeNew;
            }

            public int getInitHeartRateSectionUpper() {
                return initHeartRateSectionUpper;
            }


            public String getKPlayer264hw() {
                return kPlayer264hw;
            }

            public String getKPlayerPlayerConfig() {
                return kPlayerPlayerConfig;
            }

            public String getKPlayerSdkConfig() {
                return kPlayerSdkConfig;
            }

            public String getKPlayerSurfaceBlackList() {
                return kPlayerSurfaceBlackList;
            }

            public int getObvetorRSSIDefaultValue() {
                return obvetorRSSIDefaultValue;
            }

            public String getMallHomeUrl() {
                return mallHomeUrl;
            }

            public String getPrivacy() {
                return privacy;
            }


            public String getStepNotificationChannels() {
                return stepNotificationChannels;
            }

            public String getStoreShareTips() {
                return storeShareTips;
            }

            /**
             * Returns the limit as unparsed text, so a caller must convert it to a number before
             * comparing counts.
             */
            public String getStoreShareTipsShowMaxTimes() {
                return storeShareTipsShowMaxTimes;
            }

            public String getTrainBackstageBlacklist() {
                return trainBackstageBlacklist;
            }


            public String getTrainHeartrateGuide() {
                return trainHeartrateGuide;
            }

            public String getUseCameraGetHeartRate() {
                return useCameraGetHeartRate;
            }

            public String getUseNewReviewList() {
                return useNewReviewList;
            }

            public int getVideoDurationCeil() {
                return videoDurationCeil;
            }

            public int getVideoDurationFloor() {
                return videoDurationFloor;
            }
        }

        /**
         * A personal-center tab entry. subTabs holds entries of the same type, so a tree of any
         * depth can arrive, and code that walks it must handle a null list at each level.
         */
        public static class PersonalTabEntity {
            private String endTime;
            private boolean clicked;
            private int id;
            private String icon;
            private String name;
            private String scheme;
            private String startTime;
            private int status;
            private boolean subTab;
            private List<PersonalTabEntity> subTabs;

            public String getEndTime() {
                return endTime;
            }

            public String getScheme() {
                return scheme;
            }

            public String getStartTime() {
                return startTime;
            }

            public List<PersonalTabEntity> getSubTabs() {
                return subTabs;
            }

            public boolean isClicked() {
                return clicked;
            }

            /**
             * clicked is the only field in this class that code can change after parsing. This
             * setter overwrites whatever value the server sent.
             */
            public void setClicked(boolean clicked) {
                this.clicked = clicked;
            }
        }

        /**
         * Tab definition shared by the entryTabs, exploreTabsV2, hotTabs and homepageTabs lists.
         */
        public static class TabInfo {
            public static final int TAB_STATE_ENABLE = 1;

            //id
            private long id;
            //tab名
            private String name;
            private int status;
            //scheme
            private String scheme;
            //url
            private String webUrl;

            /**
             * The JSON key is tabType, not tabId.
             */
            @SerializedName("tabType")
            private String tabId;
            private boolean defaultShow;

            /**
             * A built-in tab, opened by its scheme alone.
             */
            public TabInfo(long id, String name, int status, String scheme) {
                // Delegates with webUrl set to null.
                this(id, name, status, scheme, null);
            }

            /**
             * Sets only the five given fields. tabId and defaultShow keep their Java defaults,
             * null and false, because no constructor takes them.
             */
            public TabInfo(long id, String name, int status, String scheme, String webUrl) {
                this.id = id;
                this.name = name;
                this.status = status;
                this.scheme = scheme;
                this.webUrl = webUrl;
            }

            public String getScheme() {
                return scheme;
            }
        }

        /**
         * Groups two push detail settings and two link entries. Each nested object is null when
         * its key is missing.
         */
        public static class PushEntity {
            private PushDetailEntity defaultPush;
            private PushDetailEntity schedulePush;

            public PushDetailEntity getDefaultPush() {
                return defaultPush;
            }

            public PushDetailEntity getSchedulePush() {
                return schedulePush;
            }

            // The links app.prefs.AppConfigCache.updateConfig reads.
            @Getter private PushLinkEntity entrance;
            @Getter private PushLinkEntity preview;

            public static class PushLinkEntity {
                @Getter private String url;
                @Getter private String status;
            }

            /**
             * pushTime stays a string and pushPeriod an int, and both are returned unchanged, so
             * any parsing of the time text is left to callers.
             */
            public static class PushDetailEntity {
                private String pushTime;
                private int pushPeriod;

                public int getPushPeriod() {
                    return pushPeriod;
                }

                public String getPushTime() {
                    return pushTime;
                }
            }

        }
    }
}
