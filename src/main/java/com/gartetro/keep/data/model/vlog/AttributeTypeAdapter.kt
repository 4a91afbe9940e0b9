/*
 * Gson adapter that writes a keyframe as an object holding time and value, and reads one back with
 * its value always held as a string.
 */
package com.gartetro.keep.data.model.vlog

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class AttributeTypeAdapter : TypeAdapter<Attribute<*>>() {

    override fun write(out: JsonWriter, value: Attribute<*>) {
        out.beginObject()
        out.name("time").value(value.time)
        // Only Float, String and Int values get a "value" field, so any other value type writes an
        // object with time alone.
        when (value.value) {
            is Float -> out.name("value").value(value.value as Float)
            is String -> out.name("value").value(value.value as String)
            is Int -> out.name("value").value(value.value as Int)
        }
        out.endObject()
    }

    override fun read(inReader: JsonReader): Attribute<*>? {
        inReader.beginObject()
        var time = 0L
        var value: String? = null
        var interpolator: String? = null
        // Unknown keys are skipped so that extra fields don't stop parsing; nextString also
        // accepts JSON numbers, so {"time":100,"value":0.5} gives Attribute(100, "0.5", null).
        while (inReader.hasNext()) {
            when (inReader.nextName()) {
                "time" -> time = inReader.nextLong()
                "value" -> value = inReader.nextString()
                "interpolator" -> interpolator = inReader.nextString()
                else -> inReader.skipValue()
            }
        }
        inReader.endObject()
        // An object with no "value" key yields null instead of a keyframe, and a missing "time"
        // leaves it at 0.
        return if (value != null) Attribute(time, value, interpolator) else null
    }

}
