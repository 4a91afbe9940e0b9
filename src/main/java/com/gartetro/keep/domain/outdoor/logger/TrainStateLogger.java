/*
 * Records changes in outdoor training state under the tag "outdoor_train_state": entering
 * training, after training, pause, automatic finish, and notices passed to the UI. It also logs
 * the auto-complete time limit. Every method writes one line through KLog.i.
 */
package com.gartetro.keep.domain.outdoor.logger;

import com.gartetro.keep.logger.KLog;

/**
 * 户外训练状态
 */
public class TrainStateLogger {
    private static final String LOG_TAG = "outdoor_train_state";

    /**
     * @param autoCompleteLimitInMills 训练自动完成的时长限制，单位：毫秒
     */
    public static void logAutoCompleteLimitInMills(long autoCompleteLimitInMills) {
        // The value is logged raw in milliseconds, so 3600000 appears as is and stands for one
        // hour.
        KLog.i(LOG_TAG, "autoCompleteLimitInMills: " + autoCompleteLimitInMills);
    }

    /**
     * set in train
     */
    public static void logSetInTrain() {
        KLog.i(LOG_TAG, "set in train");
    }

    /**
     * set after train
     */
    public static void logSetAfterTrain() {
        KLog.i(LOG_TAG, "set after train");
    }

    /**
     * set pause
     */
    public static void logSetPause() {
        KLog.i(LOG_TAG, "set pause");
    }

    /**
     * auto finish
     */
    public static void logAutoFinish() {
        // The message reads "set auto finish" rather than matching the method name, so search the
        // log for that text.
        KLog.i(LOG_TAG, "set auto finish");
    }

    /**
     * notify ui
     */
    public static void logNotifyUI(String desc) {
        // desc is concatenated after the prefix, so a null desc prints as "null".
        KLog.i(LOG_TAG, "notify ui: " + desc);
    }

}
