/*
 * Codec record that wraps a single byte id, which defaults to zero.
 */
package com.gartetro.keep.band.data.params

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

internal class MotionParam : CodecMarker {
    @FieldLayout(order = 0)
    private var id: Byte = 0
}
