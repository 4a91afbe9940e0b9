/*
 * Codec record of two bytes, seconds then type, both zero unless they are given.
 */
package com.gartetro.keep.band.data.params

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

internal class VibrationData(
    @FieldLayout(order = 0)
    private var seconds: Byte = 0,
    @FieldLayout(order = 1)
    private var type: Byte = 0
) : CodecMarker {

}
