/*
 * Holds the list of strings offered in a list-selection dialog.
 */
package com.gartetro.keep.data.model.webview;

import java.util.List;

/**
 * 前端弹出列表选择框时下发的数据格式
 * 
 */

public class JsListDialogDataEntity {
    private List<String> data;
}
