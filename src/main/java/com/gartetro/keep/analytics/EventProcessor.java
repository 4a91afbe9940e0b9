/*
 * Runs analytics event handling on one background HandlerThread. Callers post messages through
 * sendMessage. Normal events are stored. High-priority events are uploaded at once and stored only
 * if that upload fails. Upload messages flush stored events in batches. The database helper and
 * uploader are created lazily on the worker thread, so the Realm stays on that thread. After each
 * message the handler either uploads straight away, when the backlog reaches the limit, or
 * schedules one delayed flush. Any exception shuts the worker down for good.
 */
package com.gartetro.keep.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.gartetro.keep.analytics.config.AnalyticsConfig;
import com.gartetro.keep.analytics.data.EventData;
import com.gartetro.keep.analytics.data.EventDataWrapper;
import com.gartetro.keep.common.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

class EventProcessor {

    /**
     * Values for Message.what. Any other value only triggers the post-message backlog check.
     */
    static final int MSG_NORMAL_EVENT = 0;
    static final int MSG_HIGH_LEVEL_EVENT = 1;
    static final int MSG_UPLOAD = 2;

    private final Context applicationContext;
    private final AnalyticsConfig config;
    /**
     * Guards handler, so sendMessage never races with stopLooper clearing it.
     */
    private final Object handlerLock = new Object();
    private Handler handler;
    private AnalyticsDbHelper dbHelper;

    private EventUploader eventUploader;

    /**
     * 上传错误次数
     */
    private int errorUploadCount;

    EventProcessor(Context applicationContext, AnalyticsConfig config) {
        this.applicationContext = applicationContext;
        this.config = config;
        initHandler();
    }

    private void initHandler() {
        HandlerThread handlerThread = new HandlerThread("com.gartetro.analytics.EventProcessor", 1);
        handlerThread.start();
        // The handler uses the new thread's looper, so every handleMessage call runs on that
        // thread.
        handler = new AnalyticsHandler(handlerThread.getLooper());
    }

    /**
     * After the worker has died, messages are logged and dropped instead of queued.
     */
    public void sendMessage(Message message) {
        synchronized (handlerLock) {
            if (handler != null) {
                handler.sendMessage(message);
            } else {
                LogUtils.logV("handler dead, drop msg:" + message.what);
            }
        }
    }

    private void fillEventData(EventData eventData) {
        //network ip
        eventData.setIp(NetUtils.getIp());
        eventData.setNetwork(NetUtils.getNetTypeForAnalytics(applicationContext));
    }

    private void initUploaderIfNeed() {
        if (eventUploader == null) {
            eventUploader = new EventUploader(config);
        }
    }

    /**
     * The first creation also purges expired events.
     */
    private void initDbHelperIfNeed() {
        if (dbHelper == null) {
            dbHelper = new AnalyticsDbHelper(config);
            dbHelper.clearExpiredData();
        }
    }

    /**
     * Runs on the worker thread, so myLooper is the handler thread's looper. Clearing handler
     * first makes later sendMessage calls drop their messages.
     */
    private void stopLooper(Throwable e) {
        handler = null;
        try {
            Looper looper = Looper.myLooper();
            if (looper != null) {
                looper.quit();
            }
            LogUtils.logE("quit looper success", e);
        } catch (Exception quitException) {
            LogUtils.logE("Could not quit looper", quitException);
        }
    }

    /**
     * Uploads batches until no rows are left or a batch fails. On failure it stops at once,
     * keeping the rows for a later flush.
     */
    private void uploadAllEvent() {
        String userId = config.getUserInfoProvider().getUserId();
        while (dbHelper.isNotEmpty(config.getUserInfoProvider().getUserId())) {
            List<EventDataWrapper> eventDataWrapperList = dbHelper.getLimitEventListToUpload(userId);
            List<EventData> eventDataList = new ArrayList<>();
            LogUtils.logV("begin upload event in db, include:");
            for (EventDataWrapper eventDataWrapper : eventDataWrapperList) {
                EventData eventData = EventData.fromJson(eventDataWrapper.getEventData());
                if (eventData != null) {
                    eventDataList.add(eventData);
                }
                LogUtils.logEvent(eventData);
            }
            if (eventUploader.uploadNormalEvents(eventDataList)) {
                errorUploadCount = 0;
                LogUtils.logV("remove event in db after upload success");
                // Rows are deleted only after the server accepted the batch.
                dbHelper.removeEvents(eventDataWrapperList);
            } else {
                errorUploadCount++;
                break;
            }
        }
    }

    private class AnalyticsHandler extends Handler {

        AnalyticsHandler(Looper loop) {
            super(loop);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                initDbHelperIfNeed();
                initUploaderIfNeed();
                if (msg.what == MSG_NORMAL_EVENT) {
                    EventData eventData = (EventData) msg.obj;
                    fillEventData(eventData);
                    LogUtils.logV("receive normal event");
                    LogUtils.logEvent(eventData);
                    LogUtils.logV("add normal event to db");
                    dbHelper.addEventData(config.getUserInfoProvider().getUserId(), eventData);
                } else if (msg.what == MSG_HIGH_LEVEL_EVENT) {
                    EventData eventData = (EventData) msg.obj;
                    fillEventData(eventData);
                    LogUtils.logV("receive high priority event");
                    LogUtils.logEvent(eventData);
                    LogUtils.logV("try to upload high priority event");
                    // Stored only when the immediate upload fails, so it goes out with the next
                    // batch.
                    if (!eventUploader.uploadHighPriorityEvents(eventData)) {
                        //localize event
                        dbHelper.addEventData(config.getUserInfoProvider().getUserId(), eventData);
                    }

                } else if (msg.what == MSG_UPLOAD) {
                    LogUtils.logV("receive msg upload");
                    uploadAllEvent();
                }

                long totalEventCount = dbHelper.getUserEventCount(config.getUserInfoProvider().getUserId());
                // With a limit of 100 and 100 stored events, it uploads now, but only if the last
                // batch did not fail.
                if (totalEventCount >= config.getMaxNumberUploadLimit() && errorUploadCount == 0) {
                    LogUtils.logV("local event count beyond upload limit");
                    uploadAllEvent();
                } else {
                    // Checking for a pending flush first keeps at most one delayed upload queued.
                    if (!hasMessages(MSG_UPLOAD)) {
                        LogUtils.logV("add flush msg");
                        // a negative interval disables automatic upload
                        if (config.getUploadIntervalInSeconds() >= 0) {
                            // Seconds are converted to milliseconds, so 60 becomes a 60,000 ms
                            // delay.
                            sendEmptyMessageDelayed(MSG_UPLOAD, config.getUploadIntervalInSeconds() * 1000L);
                        }
                    }
                }
            } catch (Throwable t) {
                LogUtils.logE("Worker threw an unhandled exception", t);

                synchronized (handlerLock) {
                    stopLooper(t);
                }
            }
        }
    }
}
