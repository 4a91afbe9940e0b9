/*
 * Matches the request payload's first two fields but ends with an error byte in place of the data
 * array, so command, key and errorCode sit at layout orders 0, 1 and 2.
 */
package com.gartetro.keep.band.data.B2

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class BaseResponsePayload(command: Byte = 0xD1.toByte(),
                          key: Byte = 0.toByte(),
                          errorCode: Byte = 0.toByte()) : CodecMarker {
    @FieldLayout(order = 0)
    private var command: Byte = 0
    @FieldLayout(order = 1)
    private var key: Byte = 0
    @FieldLayout(order = 2)
    private var errorCode: Byte = 0

    init {
        this.command = command
        this.key = key
        this.errorCode = errorCode
    }
}
