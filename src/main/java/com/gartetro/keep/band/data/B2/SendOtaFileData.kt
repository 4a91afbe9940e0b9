/*
 * Pairs an error byte with an optional byte array at layout orders 0 and 1; with no arguments,
 * both stay at zero and null.
 */
package com.gartetro.keep.band.data.B2

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class SendOtaFileData(errCode: Byte = 0,
                      data: ByteArray? = null) : CodecMarker {
    @FieldLayout(order = 0)
    private var errCode: Byte = 0
    @FieldLayout(order = 1)
    private var data: ByteArray? = null

    init {
        this.errCode = errCode
        this.data = data
    }
}
