/*
 * Timber tree that turns log calls into EventInfo records and hands them to EventDataProvider for
 * background storage. Each record carries the time, priority, tag, message, thread name, a caller
 * class and method read from the current stack, and a session string. The session is built from
 * the tree's creation time, optional user info and the app version; updateSession can rebuild it
 * later so that records made afterwards carry the new value.
 */
package com.gartetro.keep.logger.sqlite;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.gartetro.keep.logger.model.EventInfo;

import java.text.SimpleDateFormat;
import java.util.Locale;

import timber.log.Timber;

public class SQLiteTree extends Timber.Tree {

    private static final int STACK_TRACE_INDEX = 9;
    private static final SimpleDateFormat TIME_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private final EventDataProvider eventDataProvider;
    private final Context context;
    private final boolean debugLogEnabled;
    /**
     * Fixed at construction, so every session string rebuilt later keeps the same start time.
     */
    private final String applicationStartTime;

    private String session;

    public SQLiteTree(String userInfo, boolean debugLogEnabled, EventDataProvider eventDataProvider, Context context) {
        this.debugLogEnabled = debugLogEnabled;
        this.eventDataProvider = eventDataProvider;
        this.context = context;
        this.applicationStartTime = TIME_FORMAT.format(System.currentTimeMillis());
        updateSession(userInfo);
    }

    /**
     * Gives e.g. start time, then user info if non-empty, then versionName.versionCode; if the
     * package lookup fails, session keeps its previous value, which is null on the first call.
     */
    public void updateSession(String userInfo) {
        try {
            StringBuilder sessionContent = new StringBuilder();
            sessionContent.append(applicationStartTime);
            if (!TextUtils.isEmpty(userInfo)) {
                sessionContent.append(" ").append(userInfo);
            }
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                sessionContent.append(" ")
                        .append(packageInfo.versionName)
                        .append(".")
                        .append(packageInfo.versionCode);
            }
            session = sessionContent.toString();
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    @Override
    protected void log(final int priority, String tag, String message, Throwable t) {
        // VERBOSE and lower are always dropped.
        if (priority <= Log.VERBOSE) {
            return;
        }
        // DEBUG is stored only when debugLogEnabled; INFO and higher are always stored, e.g.
        // priority 3 with the flag off fails both tests.
        if (debugLogEnabled || priority > Log.DEBUG) {
            EventInfo eventInfo = createEventInfo(priority, tag, message);
            eventDataProvider.saveEventInfo(eventInfo);
        }
    }

    private EventInfo createEventInfo(int priority, String tag, String message) {
        EventInfo eventInfo = new EventInfo();
        eventInfo.setTimestamp(System.currentTimeMillis());
        eventInfo.setLevel(priority);
        eventInfo.setTag(tag);
        eventInfo.setMessage(message);
        Thread thread = Thread.currentThread();
        eventInfo.setThread(thread.getName());
        StackTraceElement[] stackTraces = thread.getStackTrace();
        // The frame at STACK_TRACE_INDEX is taken as the caller; on a shallower stack, class,
        // method and session are all left unset.
        if (stackTraces.length > STACK_TRACE_INDEX) {
            StackTraceElement callerFrame = stackTraces[STACK_TRACE_INDEX];
            eventInfo.setNameOfClass(callerFrame.getClassName());
            eventInfo.setNameOfMethod(callerFrame.getMethodName());
            eventInfo.setSession(session);
        }
        return eventInfo;
    }
}
