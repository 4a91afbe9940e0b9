/*
 * Holds a response as type and result bytes followed by optional data, all publicly settable.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class ResponsePayload(
    @FieldLayout(order = 0)
    var type: Byte = 0,
    @FieldLayout(order = 1)
    var result: Byte = 0,
    @FieldLayout(order = 2)
    var data: ByteArray? = null
) : CodecMarker
