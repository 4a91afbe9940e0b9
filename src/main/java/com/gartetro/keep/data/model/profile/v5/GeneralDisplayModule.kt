/*
 * Describes one display module: its module name, a layout pattern string, a title, an ordered list
 * of content items and a more link. Each PATTERN constant's value equals its own suffix, for
 * example PATTERN_VERTICAL_ICON is VERTICAL_ICON, so a pattern string from the server can be
 * compared against them directly.
 */
package com.gartetro.keep.data.model.profile.v5

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.BaseModel

class GeneralDisplayModule : BaseModel() {

    private var module: String? = null
    private var pattern: String? = null
    private var title: String? = null
    private var items: List<ContentItem>? = null
    private var moreUrl: String? = null

    companion object {
        const val PATTERN_HORIZONTAL_NORMAL = "HORIZONTAL_NORMAL"
        const val PATTERN_HORIZONTAL_SINGLE_VIDEO = "HORIZONTAL_SINGLE_VIDEO"
        const val PATTERN_HORIZONTAL_PHOTO_SCREEN = "HORIZONTAL_PHOTO_SCREEN"
        const val PATTERN_VERTICAL_ICON = "VERTICAL_ICON"
        const val PATTERN_VERTICAL_NORMAL = "VERTICAL_NORMAL"
        const val PATTERN_VERTICAL_TEXT_BELOW = "VERTICAL_TEXT_BELOW"
        const val PATTERN_VERTICAL_TEXT_FLOAT_TALL = "VERTICAL_TEXT_FLOAT_TALL"
        const val PATTERN_VERTICAL_TEXT_FLOAT_SHORT = "VERTICAL_TEXT_FLOAT_SHORT"
    }

    /**
     * Every parameter has a default, so Kotlin also gives a no-argument constructor and keys
     * missing from the JSON keep these defaults. The note key fills price, extra is read as a
     * generic map whose numbers arrive as Double under Gson, and index is the only var, so it
     * alone can change after creation.
     */
    class ContentItem(
        private val cover: String? = null,
        private val name: String? = null,
        private val desc: String? = null,
        @SerializedName("note")
        private val price: String? = null,
        private val url: String? = null,
        private val video: String? = null,
        private val duration: Long = 0,
        private val id: String? = null,
        private val extra: Map<String, Any>? = null,
        private var index: Int = 0
    ) : BaseModel()

}
