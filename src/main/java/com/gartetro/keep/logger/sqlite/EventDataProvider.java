/*
 * Stores log events in a LitePal-backed SQLite table and exports them to text files, doing all
 * database work on one background HandlerThread. Saving, export queries and the pruning of
 * month-old rows are all posted to the same handler, so they run one at a time in the order they
 * were posted. Exports write one JSON array per event line and report the outcome through a
 * callback posted back to the thread that started the export.
 */
package com.gartetro.keep.logger.sqlite;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.Gson;
import com.gartetro.keep.logger.KLog;
import com.gartetro.keep.logger.model.EventInfo;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.litepal.crud.DataSupport;

public class EventDataProvider {

    private static final SimpleDateFormat TIME_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
    private static final String THREAD_NAME = "thread_log";
    private static final long REDUCE_DELAY_MILLIS = 20000L;
    /**
     * Indexed directly by the Android log priority, so VERBOSE (2) through ASSERT (7) map to their
     * names.
     */
    private static String[] LOG_LEVEL = {"0", "1", "VERBOSE", "DEBUG", "INFO", "WARN", "ERROR", "ASSERT"};

    /**
     * Single queue for all database access, so LitePal calls never run concurrently with each
     * other.
     */
    private final Handler dbThreadHandler;

    public EventDataProvider() {
        HandlerThread handlerThread = new HandlerThread(THREAD_NAME);
        handlerThread.start();
        dbThreadHandler = new Handler(handlerThread.getLooper());
        // release the event earlier than a month ago
        reduceDBSize();
    }

    /**
     * Only queues the save; the row is written later on the database thread, in posting order.
     */
    void saveEventInfo(final EventInfo eventInfo) {
        dbThreadHandler.post(() -> eventInfo.save());
    }

    public void export(final long startTimestamp, final long endTimestamp, final String targetFilePath,
                       final int maxLogBackups, final KLog.Callback exportCallback) {
        // Bound to the calling thread's Looper, so export must be called from a Looper thread and
        // the callback runs there.
        final Handler callerHandler = new Handler();
        dbThreadHandler.post(() -> {
            List<EventInfo> eventInfoList = DataSupport
                    .where("timestamp between ? and ? ", String.valueOf(startTimestamp), String.valueOf(endTimestamp))
                    .find(EventInfo.class);
            if (maxLogBackups > 0) {
                // Keeps only the last maxLogBackups entries in query order, e.g. 120 found with a
                // limit of 100 gives start 20 and keeps 100 entries.
                int start = Math.max(eventInfoList.size() - maxLogBackups, 0);
                // Copied because subList is only a view onto the query result.
                eventInfoList = new ArrayList<>(eventInfoList.subList(start, eventInfoList.size()));
            }
            doExportToFile(eventInfoList, targetFilePath, callerHandler, exportCallback);
        });
    }

    public void exportAll(final String targetFilePath, final KLog.Callback exportCallback) {
        final Handler callerHandler = new Handler();
        dbThreadHandler.post(() -> {
            List<EventInfo> eventInfoList = DataSupport.findAll(EventInfo.class);
            doExportToFile(eventInfoList, targetFilePath, callerHandler, exportCallback);
        });
    }

    private void doExportToFile(final List<EventInfo> eventInfoList, final String targetFilePath,
                                final Handler callerHandler, final KLog.Callback exportCallback) {
        PrintWriter printWriter = null;
        try {
            // A path that cannot be opened throws FileNotFoundException, which is an IOException
            // and so reaches the failure callback.
            printWriter = new PrintWriter(targetFilePath);
            for (EventInfo eventInfo : eventInfoList) {
                printWriter.println(formatEventInfo(eventInfo));
            }
            printWriter.flush();
            // PrintWriter hides write errors, so checkError is the only way to learn that the
            // output failed.
            if (printWriter.checkError()) {
                throw new IOException("Failed to write " + targetFilePath);
            }
            if (exportCallback != null) {
                callerHandler.post(() -> exportCallback.onSuccess());
            }
        } catch (IOException e1) {
            if (exportCallback != null) {
                callerHandler.post(() -> exportCallback.onFailure(e1.getMessage()));
            }
        } finally {
            if (printWriter != null) {
                printWriter.close();
            }
        }
    }

    /**
     * Produces an eight-element JSON string array: time, level name, tag, class, method, thread,
     * session and message.
     */
    private String formatEventInfo(final EventInfo eventInfo) {
        List<String> info = new ArrayList<>();
        info.add(TIME_FORMAT.format(new Date(eventInfo.getTimestamp())));
        info.add(LOG_LEVEL[eventInfo.getLevel()]);
        info.add(eventInfo.getTag());
        info.add(eventInfo.getNameOfClass());
        info.add(eventInfo.getNameOfMethod());
        info.add(eventInfo.getThread());
        info.add(eventInfo.getSession());
        info.add(eventInfo.getMessage());
        return new Gson().toJson(info);
    }

    private void reduceDBSize() {
        // Runs once, 20 seconds after construction, on the database thread.
        dbThreadHandler.postDelayed(() -> {
            Calendar oneMonthAgo = Calendar.getInstance();
            oneMonthAgo.add(Calendar.MONTH, -1);
            DataSupport.deleteAll(EventInfo.class, "timestamp < ?", String.valueOf(oneMonthAgo.getTimeInMillis()));
        }, REDUCE_DELAY_MILLIS);
    }
}
