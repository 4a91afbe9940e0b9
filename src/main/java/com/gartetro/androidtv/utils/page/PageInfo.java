/*
 * Page name plus a params map of tracking fields; Lombok @Data generates the accessors, equals,
 * hashCode and toString. Each helper setter creates the map on first use, so it is only null when
 * nothing has been set.
 */
package com.gartetro.androidtv.utils.page;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;

@Data
public class PageInfo {
    private String name;
    private Map<String, Object> params;

    public PageInfo() {
    }

    public PageInfo(String name, Map<String, Object> params) {
        this.name = name;
        this.params = params;
    }

    /**
     * Relies on setPlanId to create the map; status is added even when the id is empty and plan_id
     * is skipped.
     */
    public void addIdAndStatus(String id, boolean isJoin) {
        setPlanId(id);
        this.params.put("status", isJoin ? "join" : "unjoin");
    }

    public void setPlanId(String id) {
        if(this.params == null) {
            this.params = new HashMap<>();
        }
        // An empty or null id leaves plan_id out, but the map is still created.
        if(!TextUtils.isEmpty(id)) {
            this.params.put("plan_id", id);
        }
    }

    public void setScheduleId(String id) {
        if(this.params == null) {
            this.params = new HashMap<>();
        }
        if(!TextUtils.isEmpty(id)) {
            this.params.put("schedule_id", id);
        }
    }

    public void setLogin(boolean isLogin) {
        if(this.params == null) {
            this.params = new HashMap<>();
        }
        // Stored as a Boolean object, not a string.
        this.params.put("login", isLogin);
    }

    public void addRefer(String refer) {
        if(this.params == null) {
            this.params = new HashMap<>();
        }
        // Put even when refer is null, since HashMap accepts null values.
        this.params.put("refer", refer);
    }
}
