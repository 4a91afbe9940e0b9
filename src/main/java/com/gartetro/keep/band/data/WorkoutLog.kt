/*
 * Stores a leading type byte at order 0, then a nullable byte array at order 1.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class WorkoutLog : CodecMarker {
    @FieldLayout(order = 0)
    private var typeByte: Byte = 0

    @FieldLayout(order = 1)
    private var remainsBytes: ByteArray? = null
}
