/*
 * Describes one grid tab: its type, name, icon and schema, and whether and what notification it
 * shows.
 */
package com.gartetro.keep.data.model.profile

class GridTabDataInfo {
    // tab类型，表示tab类型，e.g. 训练，日历，跑步...
    private var type: String? = null
    // tab内容，表示tab内容，e.g. 课程，跑步...
    private var name: String? = null
    // 默认图标
    private var icon: String? = null
    // tab跳转协议
    private var schema: String? = null
    // 是否显示通知图标
    private var notify: Boolean = false
    /**
     * notify starts as false, and notifyId and notifyContent start as null until set.
     */
    private var notifyId: String? = null
    private var notifyContent: String? = null
}
