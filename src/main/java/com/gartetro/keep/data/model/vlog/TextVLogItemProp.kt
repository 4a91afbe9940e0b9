/*
 * Text styling props for an item: size, color, weight, shadow, alignment, max width, fonts,
 * upper-casing and trailing rich text, with fixed defaults.
 */
package com.gartetro.keep.data.model.vlog

open class TextVLogItemProp : VLogItemProp() {

    private val textSize = 14f

    private val textColor = "#FF000000"

    private val textWeight = 400

    private var shadowRadius = 0f

    private val shadowColor = "#FF000000"

    private var shadowOffset = 0f

    /**
     * The alignment holds several flags joined by '|'.
     */
    private val alignment = "left|center_vertical"

    private val maxWidth = -1

    private var font: Array<String>? = null

    private var upper: Boolean = false

    private var richEndText: String? = null

}
