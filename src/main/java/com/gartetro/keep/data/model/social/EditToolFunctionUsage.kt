/*
 * Serializable holder of two maps, functionMap and tempMap, each mapping a string to a mutable set
 * of strings; both start empty. The companion holds string constants for four tools and for a list
 * of functions.
 */
package com.gartetro.keep.data.model.social

import java.io.Serializable

class EditToolFunctionUsage(
        private val functionMap: HashMap<String, MutableSet<String>> = HashMap(),
        private val tempMap: HashMap<String, MutableSet<String>> = HashMap()
) : Serializable {

    companion object {
        /**
         * The fixed serialVersionUID keeps earlier serialized copies readable after recompiling,
         * provided the field shapes stay compatible.
         */
        private const val serialVersionUID = 1L

        // EditTool
        const val TOOL_VIDEO_SHOOT = "video_shoot_tool"
        const val TOOL_VIDEO_EDIT = "video_edit_tool"
        const val TOOL_PHOTO_SHOOT = "photo_shoot_tool"
        const val TOOL_PHOTO_EDIT = "photo_edit_tool"

        const val FUNCTION_EFFECT = "effect"
        const val FUNCTION_STICKER = "sticker"
        const val FUNCTION_MUSIC = "music"
        const val FUNCTION_FILTER = "filter"
        const val FUNCTION_CUT = "cut"
        const val FUNCTION_COUNTDOWN = "count_down"
        const val FUNCTION_DELETE = "delete"

        /**
         * FUNCTION_TEMPLATE's value is "short", not "template", so compare against the constant
         * rather than its name.
         */
        const val FUNCTION_TEMPLATE = "short"
        const val FUNCTION_MAGIC = "magic"
        const val FUNCTION_VOLUME = "volume"
        const val FUNCTION_TAILOR = "tailor"
        const val FUNCTION_BEAUTY = "beauty"
        const val FUNCTION_PLAY = "play"    // 播放
        const val FUNCTION_ADD = "add"      // 添加
        const val FUNCTION_TITLE = "title"  // 标题
        const val FUNCTION_POSE = "pose"    //体位模板
        const val FUNCTION_DATA = "data"    //数据
    }
}
