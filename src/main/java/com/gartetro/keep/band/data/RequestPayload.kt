/*
 * Holds a request as a type byte followed by optional data bytes.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class RequestPayload(
    @FieldLayout(order = 0)
    private var type: Byte = 0,
    @FieldLayout(order = 1)
    private var data: ByteArray? = null
) : CodecMarker
