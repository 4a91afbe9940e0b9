/*
 * Base for loggers that, when enabled, append each line to a file named by the subclass tag and
 * echo it to Logcat; when disabled, no writer is created and nothing is written.
 */
package com.gartetro.keep.common.utils;

import android.content.Context;
import android.util.Log;

public abstract class FileAbstractLogger {

    private final boolean enabled;
    protected final Context context;

    private LogFileWriter logFileWriter;

    protected FileAbstractLogger(boolean enabled, Context context) {
        this.enabled = enabled;
        this.context = context;
        if (enabled) {
            // getLogTag runs here, inside the base constructor and before subclass fields are
            // assigned, so its result must not depend on them.
            logFileWriter = new LogFileWriter(getLogTag(), context);
            // init
            logContent("init");
        }
    }

    protected abstract String getLogTag();

    /**
     * Passes the line to the writer's appendLineWithCurrentTime, then logs it at debug level under
     * the same tag.
     */
    protected void logContent(String content) {
        if (enabled && logFileWriter != null) {
            logFileWriter.appendLineWithCurrentTime(content);
            Log.d(getLogTag(), content);
        }
    }
}
