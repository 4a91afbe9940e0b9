/*
 * Plain field holder for a dialog's title, message, button texts and showCancel flag.
 */
package com.gartetro.keep.data.model.webview;

/**
 * 前端弹出对话框时下发的数据格式
 * 
 */
public class JsDialogDataEntity {
    private String title;
    private String msg;
    private String confirmText;
    private boolean showCancel;
    private String cancelText;
}
