/*
 * Holds a list of action-bar buttons, each pairing an icon URL with a handler name.
 */
package com.gartetro.keep.data.model.webview;

import java.util.List;

/**
 * 设置js往前端action bar上添加按钮的数据
 */

public class JsActionBarRightItemEntity {
    public class ActionBarRightItem {
        private String iconURL;
        private String handlerName;
    }

    private List<ActionBarRightItem> rightButtons;
}
