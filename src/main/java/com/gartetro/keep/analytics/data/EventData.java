package com.gartetro.keep.analytics.data;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.Map;

public class EventData {

    private String event;

    private Map<String, Object> properties;

    private long time;

    private String ip;

    private String network;

    public EventData() {

    }

    public EventData(String event, Map<String, Object> properties) {
        this.event = event;
        this.properties = properties;
        this.time = System.currentTimeMillis();
    }

    /**
     * Reads an event back from the JSON that EventDataWrapper stored; null when it is unreadable.
     */
    public static EventData fromJson(String json) {
        try {
            return new Gson().fromJson(json, EventData.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public long getTime() {
        return time;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setNetwork(String network) {
        this.network = network;
    }
}
