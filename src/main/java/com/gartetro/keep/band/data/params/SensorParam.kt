/*
 * Codec record that pairs a byte type with a Short value; SensorConfiguration holds lists of
 * these.
 */
package com.gartetro.keep.band.data.params

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

internal class SensorParam : CodecMarker {
    @FieldLayout(order = 0)
    private var type: Byte = 0

    @FieldLayout(order = 1)
    private var value: Short = 0
}
