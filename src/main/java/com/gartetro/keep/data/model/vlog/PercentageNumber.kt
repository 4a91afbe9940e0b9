/*
 * A number that is either a plain float or a fraction parsed from a percent string, and Gson
 * converts it to and from a JSON string.
 */
package com.gartetro.keep.data.model.vlog

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

@JsonAdapter(PercentageNumber.Serializer::class)
class PercentageNumber(
    val number: Float,
    val isPercentage: Boolean
) {

    private var targetSize = 0

    /**
     * "50%" gives 0.5 with isPercentage true, "1.5" gives 1.5 with isPercentage false, and text
     * that can't be parsed gives 0.
     */
    constructor(value: String) : this(
        if (value.contains('%')) {
            // Only whole percents parse here: "12.5%" fails toIntOrNull and becomes 0f, yet
            // isPercentage is still true.
            value.substring(0, value.length - 1).toIntOrNull()?.let {
                it / 100f
            } ?: 0f
        } else {
            value.toFloatOrNull() ?: 0f
        },
        value.contains('%')
    )

    class Serializer : JsonSerializer<PercentageNumber>, JsonDeserializer<PercentageNumber> {
        override fun serialize(value: PercentageNumber?, type: Type?, context: JsonSerializationContext): JsonElement {
            return value?.let {
                if (it.isPercentage) {
                    // A percentage is written back as the whole percent it is read from, e.g. 0.5
                    // becomes "50%".
                    context.serialize("${Math.round(it.number * 100)}%")
                } else {
                    // Non-percentages are written through Float.toString, so 2 is written as
                    // "2.0".
                    context.serialize(it.number.toString())
                }
            } ?: JsonNull.INSTANCE
        }

        override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext): PercentageNumber {
            // A null element gives the number 0 with isPercentage false.
            return PercentageNumber(element?.asString ?: "")
        }
    }
}
