/*
 * Vlog template config: version, name, title, description, durations, stage items, replaceable
 * slots and options, plus two processing flags.
 */
package com.gartetro.keep.data.model.vlog

class VLogConfig {

    // 模板版本
    private var version: String? = null

    // 模板名
    private var name: String? = null

    private var title: String? = null

    // 模板描述
    private var desc: String? = null

    // vlog长度
    private var duration: Long = 0

    // 视频时长
    private var videoDuration: Long = 0

    private var photoDuration: Long = 0

    // 内容Item
    private var items: List<VLogItem<*>>? = null

    // 可替换内容
    private var slots: List<Slot>? = null

    // 可配置选项
    private var options: List<VLogOptionItems>? = null

    /**
     * Both flags start as false, and the same holds for every duration, which starts at 0.
     */
    private var needPreProcess: Boolean = false

    private var useExtraSource: Boolean = false

}
