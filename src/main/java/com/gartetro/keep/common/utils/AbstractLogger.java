/*
 * Base logger that, when enabled, writes each message both to a file through LogFileWriter and to
 * Android's debug log under the subclass's tag.
 */
package com.gartetro.keep.common.utils;

import android.content.Context;
import android.util.Log;

public abstract class AbstractLogger {

    private final boolean enabled;

    private LogFileWriter logFileWriter;

    protected final Context context;

    protected AbstractLogger(boolean enabled, Context context) {
        this.enabled = enabled;
        this.context = context;

        if (enabled) {
            // getLogTag runs here inside the super constructor, before subclass fields are set, so
            // it must not depend on them.
            logFileWriter = new LogFileWriter(getLogTag(), context);
            logContent("init");
        }
    }

    public void logContent(String content) {
        // When disabled no writer is created, so every call does nothing.
        if (enabled && logFileWriter != null) {
            logFileWriter.appendLineWithCurrentTime(content);
            Log.d(getLogTag(), content);
        }
    }

    protected abstract String getLogTag();
}
