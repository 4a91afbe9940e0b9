/*
 * Public codec wrapper around a single byte that defaults to zero and is read through getData.
 */
package com.gartetro.keep.band.data.wrapper

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class ByteData(
    @FieldLayout(order = 0)
    private var data: Byte = 0
) : CodecMarker {

    fun getData(): Byte {
        return data
    }
}
