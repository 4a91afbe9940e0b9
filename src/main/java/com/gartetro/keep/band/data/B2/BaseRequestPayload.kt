/*
 * Holds a command byte, a key byte and an optional byte array for the codec; init copies the
 * constructor arguments into private fields laid out at orders 0 to 2.
 */
package com.gartetro.keep.band.data.B2

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class BaseRequestPayload(command: Byte = 0xD1.toByte(),
                         key: Byte = 0.toByte(),
                         data: ByteArray? = null) : CodecMarker {
    @FieldLayout(order = 0)
    private var command: Byte = 0
    @FieldLayout(order = 1)
    private var key: Byte = 0
    @FieldLayout(order = 2)
    private var data: ByteArray? = null

    init {
        this.command = command
        this.key = key
        this.data = data
    }
}
