/*
 * Turns each public call into an Android Message and hands it to the one EventProcessor built in
 * the constructor. The message's type code picks the action. Track calls carry an EventData
 * payload, and flush carries none. Each method returns once the message is sent. Message.obtain
 * takes messages from the platform pool, so no message is reused after sending.
 */
package com.gartetro.keep.analytics;

import android.content.Context;
import android.os.Message;

import com.gartetro.keep.analytics.config.AnalyticsConfig;
import com.gartetro.keep.analytics.data.EventData;

import java.util.Map;

class EventProcessorWrapper {

    private final EventProcessor eventProcessor;

    public EventProcessorWrapper(Context applicationContext, AnalyticsConfig config) {
        this.eventProcessor = new EventProcessor(applicationContext, config);
    }

    public void track(String eventId, Map<String, Object> params) {
        Message m = Message.obtain();
        m.what = EventProcessor.MSG_NORMAL_EVENT;
        m.obj = new EventData(eventId, params);
        eventProcessor.sendMessage(m);
    }

    public void trackWithHighPriority(String eventId, Map<String, Object> params) {
        Message m = Message.obtain();
        m.what = EventProcessor.MSG_HIGH_LEVEL_EVENT;
        m.obj = new EventData(eventId, params);
        eventProcessor.sendMessage(m);
    }

    public void flush() {
        Message m = Message.obtain();
        // Only the upload code is set here; no event data goes with it.
        m.what = EventProcessor.MSG_UPLOAD;
        eventProcessor.sendMessage(m);
    }
}
