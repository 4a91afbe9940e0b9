/*
 * Holds immutable settings for event upload, built through the nested Builder. The constructor
 * copies each Builder field once, so changes to the Builder after build() do not reach a config
 * that already exists. The Builder takes the channel, URL prefix and header provider as required
 * arguments and fills every other value with a default. Of those defaults, only debug mode, the
 * user-info provider and the data encrypter can be replaced through setters.
 */
package com.gartetro.keep.analytics.config;

import com.gartetro.keep.common.interf.RequestHeaderProvider;

/**
 * Keep Analytics 配置
 */
public class AnalyticsConfig {

    /**
     * UserId 的默认空值
     */
    public static final String EMPTY_USER_ID = "-";

    // 一次上传event的最大数量
    private final int maxNumberUploadLimit;
    // 每两次上传间的时间间隔，单位为秒
    private final long uploadIntervalInSeconds;
    // 对于未上传的event，在数据库中保存时长，单位为天数
    private final int expireTimeInDays;
    // 是否为debug模式
    private final boolean enableDebugMode;
    // 上传失败后，重试的次数
    private final int uploadRetryTimes;
    /**
     * Always ends with "/", because the Builder adds one when it is missing.
     */
    private final String urlPrefix;
    private final String channel;

    private final RequestHeaderProvider requestHeaderProvider;
    private final UserInfoProvider userInfoProvider;
    private final DataEncrypter dataEncrypter;


    /**
     * Private, so instances come only from Builder.build(); the provider and encrypter references
     * are shared with the Builder, not copied.
     */
    private AnalyticsConfig(Builder builder) {
        this.uploadRetryTimes = builder.uploadRetryTimes;
        this.maxNumberUploadLimit = builder.maxNumberUploadLimit;
        this.uploadIntervalInSeconds = builder.uploadIntervalInSeconds;
        this.requestHeaderProvider = builder.requestHeaderProvider;
        this.enableDebugMode = builder.enableDebugMode;
        this.userInfoProvider = builder.userInfoProvider;
        this.dataEncrypter = builder.dataEncrypter;
        this.channel = builder.channel;
        this.expireTimeInDays = builder.expireTimeInDays;
        this.urlPrefix = builder.urlPrefix;
    }

    public int getUploadRetryTimes() {
        return uploadRetryTimes;
    }

    public DataEncrypter getDataEncrypter() {
        return dataEncrypter;
    }

    public int getExpireTimeInDays() {
        return expireTimeInDays;
    }

    public int getMaxNumberUploadLimit() {
        return maxNumberUploadLimit;
    }

    public long getUploadIntervalInSeconds() {
        return uploadIntervalInSeconds;
    }

    public boolean isEnableDebugMode() {
        return enableDebugMode;
    }

    public UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public RequestHeaderProvider getRequestHeaderProvider() {
        return requestHeaderProvider;
    }

    public static class Builder {
        // 一次上传event的最大数量
        private int maxNumberUploadLimit;

        // 每两次上传间的时间间隔，单位为秒
        private long uploadIntervalInSeconds;

        // 对于未上传的event，在数据库中保存时长，单位为天数
        private int expireTimeInDays;

        // 是否为debug模式
        private boolean enableDebugMode;

        // 上传失败后，重试的次数
        private final int uploadRetryTimes;


        private final String channel;
        // 数据上传url前缀
        private final String urlPrefix;
        private final RequestHeaderProvider requestHeaderProvider;

        private UserInfoProvider userInfoProvider;
        private DataEncrypter dataEncrypter;

        /**
         * Required for Data Upload
         *
         * @param urlPrefix : 数据上传地址前缀，末尾缺少 "/" 时自动补上
         */
        public Builder(String channel, String urlPrefix, RequestHeaderProvider requestHeaderProvider) {
            this.channel = channel;
            // Appends a slash only when it is missing, e.g. "api/v1" becomes "api/v1/" and
            // "api/v1/" is kept as is; a null prefix throws NullPointerException here.
            this.urlPrefix = urlPrefix.endsWith("/") ? urlPrefix : urlPrefix + "/";
            this.requestHeaderProvider = requestHeaderProvider;
            // Defaults are 50 events per upload, 300 seconds (5 * 60) between uploads, 2 retries
            // after a failure, 7 days of retention and debug mode off.
            this.maxNumberUploadLimit = 50;
            this.uploadIntervalInSeconds = 5 * 60;
            this.enableDebugMode = false;
            this.uploadRetryTimes = 2;
            this.expireTimeInDays = 7;
            // By default the user-info provider yields an empty string and the encrypter returns
            // the JSON array text unchanged, so data stays as plain JSON unless dataEncrypter is
            // set.
            this.userInfoProvider = () -> "";
            this.dataEncrypter = eventDataInJsonArrayString -> eventDataInJsonArrayString;
        }

        /**
         * Each setter returns this, so calls can be chained before build().
         */
        public Builder enableDebugMode(boolean enableDebugMode) {
            this.enableDebugMode = enableDebugMode;
            return this;
        }

        public Builder userInfoProvider(UserInfoProvider userInfoProvider) {
            this.userInfoProvider = userInfoProvider;
            return this;
        }

        public Builder dataEncrypter(DataEncrypter dataEncrypter) {
            this.dataEncrypter = dataEncrypter;
            return this;
        }


        /**
         * Can be called more than once; each call makes a new config from the Builder's current
         * values.
         */
        public AnalyticsConfig build() {
            return new AnalyticsConfig(this);
        }
    }
}
