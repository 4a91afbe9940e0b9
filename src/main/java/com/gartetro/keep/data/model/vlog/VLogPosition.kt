/*
 * Packs a horizontal and a vertical alignment into one Int and converts it to and from a
 * "|"-separated token string such as "left|top". The JsonAdapter annotation makes Gson use the
 * nested Serializer, so in JSON a position is always a token string: deserialize passes it through
 * parsePosition, and serialize maps the bits back to tokens with toTokens.
 */
package com.gartetro.keep.data.model.vlog

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * 多维度位置参数
 */
@JsonAdapter(VLogPosition.Serializer::class)
class VLogPosition(private val position: Int) {

    companion object {
        /**
         * Horizontal values use the low two bits, and center is 0, so a missing horizontal token
         * means centered.
         */
        const val POSITION_CENTER_INT = 0x0

        const val POSITION_LEFT_INT = 0x1

        const val POSITION_RIGHT_INT = 0x2

        const val POSITION_CENTER_HORIZONTAL_INT = 0x0

        /**
         * Vertical values use bits 2 and 3, so they can be or-ed with a horizontal value without
         * overlapping.
         */
        const val POSITION_TOP_INT = 0x4

        const val POSITION_BOTTOM_INT = 0x8

        const val POSITION_CENTER_VERTICAL_INT = 0x0

        /**
         * These are the tokens parsePosition accepts and toTokens writes; parsing ignores any
         * other token.
         */
        const val POSITION_CENTER = "center"
        const val POSITION_LEFT = "left"
        const val POSITION_RIGHT = "right"
        const val POSITION_CENTER_HORIZONTAL = "center_horizontal"
        const val POSITION_TOP = "top"
        const val POSITION_BOTTOM = "bottom"
        const val POSITION_CENTER_VERTICAL = "center_vertical"

        private const val POSITION_VERTICAL_OFFSET = 2
        /**
         * Masks pick out one axis: value and 0x3 gives the horizontal part, and value and 0xc
         * gives the vertical part.
         */
        const val POSITION_HORIZONTAL_MASK = 0x3
        const val POSITION_VERTICAL_MASK = 0xc

        /**
         * 解析以 "|" 分隔的位置字符串，末尾的空段会被忽略
         */
        fun parsePosition(position: String?): Int {
            // A null string means centered on both axes.
            if (position == null) {
                return 0
            }
            val split = position.split('|')
            // Drops trailing empty segments, so "left|top||" becomes [left, top]; an input of ""
            // gives an empty list.
            val clip = split.run {
                for (i in indices.reversed()) {
                    if (get(i).isNotEmpty()) {
                        return@run take(i + 1)
                    }
                }
                return@run emptyList()
            }
            var horizontal = 0
            var vertical = 0
            // Tokens are applied in order, so a later token on the same axis wins: "left|right"
            // gives right, and "top|center" resets both axes to 0.
            for (pos in clip) {
                when (pos) {
                    POSITION_CENTER -> {
                        horizontal = POSITION_CENTER_HORIZONTAL_INT
                        vertical = POSITION_CENTER_VERTICAL_INT
                    }
                    POSITION_CENTER_HORIZONTAL -> horizontal = POSITION_CENTER_HORIZONTAL_INT
                    POSITION_CENTER_VERTICAL -> vertical = POSITION_CENTER_VERTICAL_INT
                    POSITION_LEFT -> horizontal = POSITION_LEFT_INT
                    POSITION_RIGHT -> horizontal = POSITION_RIGHT_INT
                    POSITION_TOP -> vertical = POSITION_TOP_INT
                    POSITION_BOTTOM -> vertical = POSITION_BOTTOM_INT
                }
            }
            // Example: "right|bottom" gives 2 or 8 = 10.
            return horizontal or vertical
        }
    }

    constructor(position: String) : this(parsePosition(position))

    /**
     * Gson 序列化/反序列化
     */
    class Serializer : JsonSerializer<VLogPosition>, JsonDeserializer<VLogPosition> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): VLogPosition {
            // A missing element becomes "", which parses to 0 (center).
            return VLogPosition(json?.asString ?: "")
        }

        override fun serialize(src: VLogPosition?, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement {
            return context.serialize(src?.let { toTokens(it.position) })
        }

        private fun toTokens(value: Int): String {
            val tokens = ArrayList<String>()
            when (value and POSITION_HORIZONTAL_MASK) {
                POSITION_LEFT_INT -> tokens.add(POSITION_LEFT)
                POSITION_RIGHT_INT -> tokens.add(POSITION_RIGHT)
            }
            when (value and POSITION_VERTICAL_MASK) {
                POSITION_TOP_INT -> tokens.add(POSITION_TOP)
                POSITION_BOTTOM_INT -> tokens.add(POSITION_BOTTOM)
            }
            // Example: 10 gives "right|bottom" and 0 gives "center"; since center values are 0,
            // the center_horizontal and center_vertical tokens are never written.
            return if (tokens.isEmpty()) POSITION_CENTER else tokens.joinToString("|")
        }
    }
}
