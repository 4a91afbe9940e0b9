/*
 * One flat holder for every field any JS response might carry, so a given response fills only some
 * fields and the rest keep Java defaults of null, false or 0.
 */
package com.gartetro.keep.data.model.webview;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * js返回给前端的公共数据格式,包含几乎全部字段（并不是全部用到）
 */

public class JsResponseEntity {

    private String userName;
    private List<String> jsApi;
    private String event;
    private boolean visible;
    private boolean verified;
    private Map<String, Object> data;
    private double lat;
    private double lng;
    private String destinationName;
    private String url;
    private boolean canBack;
    private double opacity;
    private String title;
    private String eventId;
    private String entryId;
    private String challengeId;
    private String privilegeName;
    /**
     * Starts as the string "1", so it is non-null even when no value is ever assigned.
     */
    private String newWindow = "1";
    private String workOrderId;
    private String source;
    private ArrayList<String> imageList;
    private int index;
    private String msg;

    private String type;
    private String tag;
    private String phoneNumber;
    private String message;
}
