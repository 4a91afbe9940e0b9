/*
 * Groups configuration: do-not-disturb, user info, feature switches, dial state, general
 * thresholds, training reminders as bytes and alarm clocks.
 */
package com.gartetro.keep.data.model.obvetor;

import java.util.List;

import lombok.NonNull;

public class ObvetorConfig {
    private DoNotDisturbStatus doNotDisturbStatus;
    private UserInfo userInfo;
    private ObvetorFeatureStatus featuresStatus;
    private DialStatus dialStatus;
    private ObvetorGeneralConfigs generalConfigs;

    /**
     * Inner class, not static, so each instance is bound to an enclosing ObvetorConfig; its
     * thresholds are plain ints.
     */
    public class ObvetorGeneralConfigs {
        private int autoHikingTimeThreshold; //移动静止阈值
        private int latency;
        private int autoRunningTimeThreshold; // 跑步开始阈值
    }

    @NonNull
    private List<Byte> trainingReminds;
    private static final byte DEFAULT_REMIND_TYPE = -1;
    @NonNull
    private List<ObvetorAlarmClock> alarms;
}
