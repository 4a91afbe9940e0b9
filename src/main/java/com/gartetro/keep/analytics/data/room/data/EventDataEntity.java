package com.gartetro.keep.analytics.data.room.data;

import com.gartetro.keep.analytics.data.EventData;
import com.google.gson.Gson;

/**
 * One queued analytics event, a row of the event_data table: the event as JSON, the user it was
 * tracked for, and its priority (1 for a high-priority event whose upload failed, else 0).
 */
public class EventDataEntity {
    private long id;
    private long time;
    private String userId;
    private int priority;
    private String eventData;

    public EventDataEntity() {
    }

    public EventDataEntity(String userId, EventData eventData, boolean highLevelEvent) {
        this.time = eventData.getTime();
        this.userId = userId;
        this.priority = highLevelEvent ? 1 : 0;
        this.eventData = new Gson().toJson(eventData);
    }

    public boolean isHighLevelEvent() {
        return priority == 1;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getEventData() {
        return eventData;
    }

    public void setEventData(String eventData) {
        this.eventData = eventData;
    }
}
