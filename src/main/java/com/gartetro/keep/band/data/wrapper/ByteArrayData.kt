/*
 * Public codec wrapper around a byte array; getData returns the held array itself rather than a
 * copy.
 */
package com.gartetro.keep.band.data.wrapper

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class ByteArrayData(
    @FieldLayout(order = 0)
    private var data: ByteArray = byteArrayOf()
) : CodecMarker {

    fun getData(): ByteArray {
        return data
    }
}
