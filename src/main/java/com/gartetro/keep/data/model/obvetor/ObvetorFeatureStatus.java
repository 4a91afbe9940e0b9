/*
 * Feature switches and goals, with every scalar field boxed as Boolean or Integer so an unset
 * value stays null rather than false or zero. Gson maps wearOnRightHand and lowPowerNoticeEnable
 * to the JSON keys wearingOrientation and lowBatteryNoticeEnable; the other fields use their own
 * names. Two nested types group the wrist-raise screen and stand reminder settings.
 */
package com.gartetro.keep.data.model.obvetor;

import com.google.gson.annotations.SerializedName;

public class ObvetorFeatureStatus {
    /**
     * 来电通知
     */
    private Boolean incomingCallNoticeEnable;
    /**
     * 训练的通知
     */
    private Boolean trainingNoticeEnable;
    /**
     * 戴佩戴提醒通知
     */
    private Boolean wearingNoticeEnable;
    /**
     * 微信消息通知
     */
    private Boolean wechatNoticeEnable;
    /**
     * 心率监测
     */
    private Boolean heartRateMonitorEnable;
    /**
     * Heart rate warning switch and its Integer threshold value.
     */
    private Boolean heartRateWarningNoticeEnable;
    private Integer heartRateWarningValue;
    /**
     * 戴在右手
     */
    @SerializedName("wearingOrientation")
    private Boolean wearOnRightHand;
    /**
     * 表盘类型
     */
    private Integer dialSerial;
    /**
     * 目标提醒
     */
    private Boolean stepGoalNoticeEnable;
    /**
     * 低电量通知
     */
    @SerializedName("lowBatteryNoticeEnable")
    private Boolean lowPowerNoticeEnable;
    /**
     * 步数目标
     */
    private Integer stepGoalValue;
    /**
     * 睡眠目标
     */
    private Integer sleepGoalValue;
    /**
     * 抬腕亮屏
     */
    private WakeOnWristRaiseStatus wakeOnWristRaiseStatus;
    /**
     * 久坐提醒
     */
    private StandReminderStatus standReminderStatus;

    /**
     * Stand reminder window in start and end hours, plus a lunch break window with its own flag.
     */
    public static class StandReminderStatus {
        /**
         * 久坐提醒启用
         */
        private Boolean enable;
        private Integer startHour;
        private Integer endHour;
        /**
         * 午休时段启用
         */
        private Boolean lunchBreakEnable;
        private Integer lunchBreakStartHour;
        private Integer lunchBreakEndHour;
    }

    /**
     * Wrist-raise wake: an enable flag, an Integer duration and a night-mode window with its own
     * flag and hours.
     */
    public static class WakeOnWristRaiseStatus {
        private Boolean enable;
        private Integer duration;
        /**
         * 夜间模式抬腕亮屏
         */
        private Boolean nightModeEnable;
        private Integer nightModeStartHour;
        private Integer nightModeEndHour;
    }
}
