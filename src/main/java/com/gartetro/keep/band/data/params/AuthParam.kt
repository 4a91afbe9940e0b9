/*
 * Codec record that holds a nullable id string and nullable code bytes, declared 24 and 6 bytes
 * wide.
 */
package com.gartetro.keep.band.data.params

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

internal class AuthParam(
    @FieldLayout(order = 0, bytes = 24)
    private var id: String? = null,
    @FieldLayout(order = 1, bytes = 6)
    private var code: ByteArray? = null
) : CodecMarker {

}
