/*
 * Plain field holder for one training reminder: text, jump scheme, time strings, push period, week
 * and inactive-day count.
 */
package com.gartetro.keep.data.model.config;

import com.google.gson.annotations.SerializedName;

public class ReminderEntity {
    private String content;
    /**
     * 跳转协议
     */
    @SerializedName("scheme")
    private String schema;
    private String fromTime;
    private String toTime;
    private int pushPeriod;
    private String pushTime;
    private int week;
    /**
     * 不活跃天数
     */
    private int inactiveDay;
}
