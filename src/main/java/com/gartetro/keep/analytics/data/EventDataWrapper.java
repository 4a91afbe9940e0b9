/*
 * Stores one event as a Realm row, holding the Gson JSON of the event next to its time and user id
 * so stored events can be selected by those columns.
 */
package com.gartetro.keep.analytics.data;

import com.google.gson.Gson;

import io.realm.RealmObject;

public class EventDataWrapper extends RealmObject {
    private String eventData;

    private long time;

    private String userId;

    /**
     * Copies time out of eventData as its own column before the whole object is turned into JSON.
     */
    public EventDataWrapper(String userId, EventData eventData) {
        this.time = eventData.getTime();
        this.userId = userId;
        this.eventData = new Gson().toJson(eventData);
    }

    /**
     * Realm needs a public no-argument constructor to create instances when it reads rows.
     */
    public EventDataWrapper() {
        // keep this construct method to make RealmObject happy
    }

    public String getEventData() {
        return eventData;
    }
}
