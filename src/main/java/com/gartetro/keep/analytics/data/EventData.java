package com.gartetro.keep.analytics.data;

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
