package com.gartetro.keep.logger;

import app.log.Logger;

/**
 * The older generation's log calls; they go to the app logger (android.util.Log).
 */
public final class KLog {

    private KLog() {
    }

    public static void d(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Logger.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Logger.w(tag, msg);
    }

    public static void w(String tag, Throwable throwable, String msg) {
        Logger.appLog.w(tag, throwable, msg);
    }
}
