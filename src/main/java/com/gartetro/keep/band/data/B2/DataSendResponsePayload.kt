/*
 * Carries command, key and error bytes followed by two Int fields, checkCode and offset, at layout
 * orders 0 to 4; unlike the base payloads, every constructor default here is zero.
 */
package com.gartetro.keep.band.data.B2

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class DataSendResponsePayload(command: Byte = 0,
                              key: Byte = 0,
                              errorCode: Byte = 0,
                              checkCode: Int = 0,
                              offset: Int = 0) : CodecMarker {
    @FieldLayout(order = 0)
    private var command: Byte = 0
    @FieldLayout(order = 1)
    private var key: Byte = 0
    @FieldLayout(order = 2)
    private var errorCode: Byte = 0
    @FieldLayout(order = 3)
    private var checkCode: Int = 0
    @FieldLayout(order = 4)
    private var offset: Int = 0

    /**
     * Runs after the zero field initializers, so the passed values replace them.
     */
    init {
        this.command = command
        this.key = key
        this.errorCode = errorCode
        this.checkCode = checkCode
        this.offset = offset
    }
}
