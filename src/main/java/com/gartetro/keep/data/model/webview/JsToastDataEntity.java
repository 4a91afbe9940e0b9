/*
 * Holds a toast's message, type and duration as set from JS.
 */
package com.gartetro.keep.data.model.webview;

/**
 * @desc js控制前端toast弹出时长和位置参数
 */

public class JsToastDataEntity {
    private String msg;
    private String type;
    private int duration;
}
