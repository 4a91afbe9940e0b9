/*
 * Codec record that carries a Short resourceId, an Int offset and nullable raw bytes, laid out in
 * that order.
 */
package com.gartetro.keep.band.data.params

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

internal class ResourceData(
    @FieldLayout(order = 0)
    private var resourceId: Short = 0,
    @FieldLayout(order = 1)
    private var offset: Int = 0,
    @FieldLayout(order = 2)
    private var data: ByteArray? = null
) : CodecMarker {
}
