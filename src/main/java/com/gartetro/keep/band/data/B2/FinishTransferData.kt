/*
 * Wraps a single Int checkCode at layout order 0, copied from the constructor argument, which
 * defaults to zero.
 */
package com.gartetro.keep.band.data.B2

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class FinishTransferData(checkCode: Int = 0) : CodecMarker {
    @FieldLayout(order = 0)
    private var checkCode: Int = 0

    init {
        this.checkCode = checkCode
    }
}
