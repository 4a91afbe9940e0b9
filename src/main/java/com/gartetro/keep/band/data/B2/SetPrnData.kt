/*
 * Wraps one byte, num, at layout order 0; the constructor default leaves it at zero.
 */
package com.gartetro.keep.band.data.B2

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class SetPrnData(num: Byte = 0) : CodecMarker {
    @FieldLayout(order = 0)
    private var num: Byte = 0

    init {
        this.num = num
    }
}
