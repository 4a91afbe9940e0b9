/*
 * Logging facade whose public methods forward to tag-taking overloads with an empty tag, and every
 * one of those returns at once, so nothing is printed. initLogger would set up the Logger library
 * with a default tag and LogLevel.NONE.
 */
package com.gartetro.androidtv.utils.error;

import android.text.TextUtils;

import com.orhanobut.logger.AndroidLogTool;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

public class L {
    /**
     * Tag that initLogger uses when the given tag is null or empty.
     */
    private static final String TAG = "LogUtils";

    public static void v(String log) {
        v("", log);
    }

    private static void v(String tag, String log) {
        return;
    }

    public static void d(String log) {
        d("", log);
    }

    public static void d(String tag, String log) {
        return;
    }

    public static void i(String log) {
        i("", log);
    }

    private static void i(String tag, String log) {
        return;
    }

    public static void w(String log) {
        w("", log);
    }

    private static void w(String tag, String log) {
        return;
    }

    public static void e(String log) {
        e("", log);
    }

    public static void e(String tag, String log) {
        return;
    }

    /**
     * Differs from e(String, String) only in the second parameter type, so a call with a literal
     * null second argument is ambiguous and does not compile.
     */
    public static void e(String customMsg, Throwable throwable) {
        e("", customMsg, throwable);
    }

    private static void e(String tag, String customMsg, Throwable throwable) {
        return;
    }

    public static void json(String json) {
        json("", json);
    }

    private static void json(String tag, String json) {
        return;
    }

    public static void xml(String xml) {
        xml("", xml);
    }

    private static void xml(String tag, String xml) {
        return;
    }

    /**
     * Even when run, LogLevel.NONE keeps Logger silent; methodCount(1) and hideThreadInfo trim
     * each entry's header.
     */
    private static void initLogger(String tag) {
        Logger.init(TextUtils.isEmpty(tag) ? TAG : tag)
            .methodCount(1)
            .hideThreadInfo()
            .logLevel(LogLevel.NONE)
            .methodOffset(2)
            .logAdapter(new AndroidLogTool());
    }
}
