/*
 * Base stage item with a type string, timing, content, size, typed props, a filter name and
 * per-property keyframe lists holding string values. Subclasses pass one of the TYPE_ constants,
 * and the companion's sets sort those types into resource, timeline and draw groups.
 */
package com.gartetro.keep.data.model.vlog

import androidx.annotation.StringDef
import com.gartetro.keep.data.model.util.Size

/**
 * 舞台组件
 */
abstract class VLogItem<PropType : VLogItemProp>(@ItemType private val type: String) {

    companion object {
        const val TYPE_UNKNOWN = "unknown"
        const val TYPE_VIDEO = "video"
        const val TYPE_PHOTO = "photo"
        const val TYPE_IMAGE = "image"
        const val TYPE_TEXT = "text"
        const val TYPE_NUMBER = "number"
        const val TYPE_LOTTIE = "lottie"
        const val TYPE_BUBBLE = "bubble"

        // 素材采集类型
        internal val RESOURCE_TYPES = setOf(TYPE_VIDEO, TYPE_PHOTO, TYPE_IMAGE, TYPE_LOTTIE)
        // 用来标记需要出现在 timeline 上的组件
        internal val TIMELINE_TYPES = setOf(TYPE_VIDEO, TYPE_PHOTO)
        /**
         * Image and lottie are in both RESOURCE_TYPES and DRAW_TYPES, and unknown is in none of
         * the three sets.
         */
        internal val DRAW_TYPES = setOf(TYPE_IMAGE, TYPE_TEXT, TYPE_NUMBER, TYPE_LOTTIE, TYPE_BUBBLE)

        /**
         * Lint-only list of allowed item types, which includes TYPE_UNKNOWN.
         */
        @StringDef(TYPE_VIDEO, TYPE_PHOTO, TYPE_IMAGE, TYPE_TEXT, TYPE_NUMBER, TYPE_LOTTIE, TYPE_BUBBLE, TYPE_UNKNOWN)
        @Retention(AnnotationRetention.SOURCE)
        annotation class ItemType
    }

    // 组件名称
    private var desc: String? = null

    // 显示开始时间
    private var start: Long = 0

    // 组件本身的时长
    private var duration: Long = 0

    private var durationOffset: Long = 0

    /**
     * contentValue starts with an empty value and no postfixes, and content is the only public
     * field in this class.
     */
    private val contentValue = VLogContentValue("")
    var content = ""

    // 组件尺寸
    private var size = Size(0, 0)

    // 组件属性
    private var prop: PropType? = null

    //滤镜名称
    private var lutFilter: String? = null

    // ------- 属性集合 -------
    // 透明度
    private var alpha: List<Attribute<String>>? = null

    // lut滤镜强度
    private var lutStrength: List<Attribute<String>>? = null

    // 旋转
    private var rotation: List<Attribute<String>>? = null

    // 缩放
    private var scale: List<Attribute<String>>? = null

    // x缩放
    private var scaleX: List<Attribute<String>>? = null

    // y缩放
    private var scaleY: List<Attribute<String>>? = null

    // 偏移
    private var offsetX: List<Attribute<String>>? = null

    // 偏移
    private var offsetY: List<Attribute<String>>? = null

    // 进度
    private var progress: List<Attribute<String>>? = null

    // 位置
    private var position: List<Attribute<String>>? = null
    // ------- 属性集合结尾 -------

    private var necessary: Boolean  = false

    private var noAnimation: Boolean = false
}
