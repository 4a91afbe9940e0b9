/*
 * Records the steps of target-based outdoor training under the tag "outdoor_run_target": starting
 * or recovering with a target type and value, the progress milestones for distance, duration and
 * calorie targets, and completion. Start, recovery and the three per-target finish lines go
 * through KLog.i. The check and milestone lines go through KLog.d, so the two levels can be told
 * apart when filtering. Each method writes exactly one fixed or formatted line and keeps no state.
 */
package com.gartetro.keep.domain.outdoor.logger;

import com.gartetro.keep.logger.KLog;

/**
 * 户外目标训练
 */
public class RunTargetLogger {
    private static final String LOG_TAG = "outdoor_run_target";

    /**
     * 开始目标训练
     *
     * @param runTargetType 跑步目标类型
     * @param targetValue   目标值
     */
    public static void logStartTrain(String runTargetType, int targetValue) {
        // The type and value are passed as arguments for the %s and %d placeholders rather than
        // concatenated into the message.
        KLog.i(LOG_TAG, "start with target: %s, %d", runTargetType, targetValue);
    }

    /**
     * 恢复目标数据
     *
     * @param runTargetType 跑步目标类型
     * @param targetValue   目标值
     */
    public static void logRecoveryTargetType(String runTargetType, int targetValue) {
        // Uses the same placeholders as the start line, with only the leading word different, so a
        // recovered session can be compared with how it first started.
        KLog.i(LOG_TAG, "recovery with target: %s, %d", runTargetType, targetValue);
    }

    /**
     * 检测目标跑步
     */
    public static void logCheckRunTarget() {
        KLog.d(LOG_TAG, "check run target");
    }

    /**
     * 距离目标已完成一半
     */
    public static void logDistanceHalf() {
        KLog.d(LOG_TAG, "run target, distance, half");
    }

    /**
     * 剩余距离提醒
     */
    public static void logDistanceRemain() {
        KLog.d(LOG_TAG, "run target, distance, remain");
    }

    /**
     * 剩余500m时
     */
    public static void logDistanceLast500() {
        KLog.d(LOG_TAG, "run target, distance, last 500m");
    }

    /**
     * 距离目标完成了
     */
    public static void logDistanceFinish() {
        KLog.i(LOG_TAG, "run target, distance, finish");
    }

    /**
     * 时间目标已完成一半
     */
    public static void logDurationHalf() {
        KLog.d(LOG_TAG, "run target, duration, half");
    }

    /**
     * 最后5分钟
     */
    public static void logDurationLast5Min() {
        KLog.d(LOG_TAG, "run target, duration, 5min");
    }

    /**
     * 时间目标完成了
     */
    public static void logDurationFinish() {
        KLog.i(LOG_TAG, "run target, duration, finish");
    }

    /**
     * 卡路里目标已完成一半
     */
    public static void logCalorieHalf() {
        KLog.d(LOG_TAG, "run target, calorie, half");
    }

    /**
     * 卡路里目标已完成75%
     */
    public static void logCalorieThreeQuarter() {
        KLog.d(LOG_TAG, "run target, calorie, 3/4");
    }

    /**
     * 卡路里目标完成
     */
    public static void logCalorieFinish() {
        KLog.i(LOG_TAG, "run target, calorie, finish");
    }

    /**
     * 完成跑步目标
     */
    public static void logRunTargetFinish() {
        // This overall-finish line uses KLog.d, unlike the distance, duration and calorie finish
        // lines, which use KLog.i.
        KLog.d(LOG_TAG, "run target finish");
    }

}
