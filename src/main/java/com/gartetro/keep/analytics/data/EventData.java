/*
 * Holds one analytics event: its name, property map, time, device ip and network, session id and a
 * monitor flag. The two-argument constructor stamps the current time, while the no-argument one
 * leaves defaults so Gson can fill every field through fromJson. Setters later attach device info,
 * session and monitor state, and setTimestamp can replace the time.
 */
package com.gartetro.keep.analytics.data;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

public class EventData {

    private String event;

    private Map<String, Object> properties;

    private long time;

    private String ip;

    private String network;

    private String sessionId;

    private boolean monitor;

    public EventData() {

    }

    public EventData(String event, Map<String, Object> properties) {
        this.event = event;
        this.properties = properties;
        // Epoch milliseconds at construction; setTimestamp can overwrite this.
        this.time = System.currentTimeMillis();
    }

    /**
     * The event as stored in the queue (Gson JSON), or null when the text is no event.
     */
    public static EventData fromJson(String json) {
        try {
            return new Gson().fromJson(json, EventData.class);
        } catch (JsonSyntaxException e) {
            // Malformed text yields null instead of throwing, so callers must null-check.
            return null;
        }
    }

    public long getTime() {
        return time;
    }

    public void setTimestamp(long time) {
        this.time = time;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    /**
     * The device fields the log server reads beside each event: "ip" and "network".
     */
    public void setDeviceInfo(Map<String, String> deviceInfo) {
        // A missing key leaves that field null; a null map throws NullPointerException.
        this.ip = deviceInfo.get("ip");
        this.network = deviceInfo.get("network");
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isMonitor() {
        return monitor;
    }

    public void setMonitor(boolean monitor) {
        this.monitor = monitor;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setNetwork(String network) {
        this.network = network;
    }
}
