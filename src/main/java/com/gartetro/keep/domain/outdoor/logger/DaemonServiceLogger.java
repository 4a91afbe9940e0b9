/*
 * Writes daemon service lifecycle and trigger events through FileAbstractLogger. This subclass
 * supplies a fixed tag through getLogTag and turns each event into a line passed to the inherited
 * logContent. The constructor hands the debug flag and context to the superclass, and logOnCreate
 * reads that inherited context to look up the current process name.
 */
package com.gartetro.keep.domain.outdoor.logger;

import android.content.Context;

import com.gartetro.keep.common.utils.FileAbstractLogger;
import com.gartetro.keep.domain.utils.SystemUtils;

public class DaemonServiceLogger extends FileAbstractLogger {

    private static final String LOG_TAG = "outdoor_daemon_service";

    public DaemonServiceLogger(boolean isDebug, Context context) {
        super(isDebug, context);
    }

    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }

    public void logOnCreate() {
        // Records which process and thread ran onCreate.
        String threadName = Thread.currentThread().getName();
        String processName = SystemUtils.getProcessName(context);
        logContent("onCreate, process: " + processName + ", thread: " + threadName);
    }

    /**
     * Every argument is concatenated as is; a null action prints as "null".
     */
    public void logOnStartCommand(String action, boolean needQuit, boolean isThreadNull) {
        logContent("onStartCommand. action: " + action + " , shouldQuit: " + needQuit + " , is thread null: " + isThreadNull);
    }

    public void logTrigger() {
        logContent("trigger");
    }

    public void logOnBind() {
        logContent("onBind");
    }

    public void logOnDestroy() {
        logContent("onDestroy");
    }

    public void logTimeBig(long delta) {
        // The delta is logged raw, with no unit conversion.
        logContent("timeBig: " + delta);
    }

    public void logOnCreateThread() {
        logContent("onCreateThread");
    }

    public void logActivityStart() {
        logContent("activityStart");
    }

    public void logActivityStop() {
        logContent("activityStop");
    }

    public void logStartOutdoorBackgroundService() {
        logContent("try to start outdoor background service");
    }

    public void logFetchStep() {
        logContent("try to fetch step");
    }
}
