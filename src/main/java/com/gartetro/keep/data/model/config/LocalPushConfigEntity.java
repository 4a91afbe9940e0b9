/*
 * Holds local push settings: LocalPushInfo items, training reminders of type ReminderEntity and a
 * new-user push switch, all mapped from JSON.
 */
package com.gartetro.keep.data.model.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocalPushConfigEntity {

    private List<LocalPushInfo> localPushes;

    private List<ReminderEntity> trainingReminders;
    private boolean newUserPushSwitch;

    public static class LocalPushInfo {
        @SerializedName("scheme")
        private String schema; //跳转协议

        private int pushPeriod;
        private String pushTime;
        private int index;
        private int id;
        private String name;
    }
}
