/*
 * Codec record of two Int fields: size at order 0, then offset at order 1.
 */
package com.gartetro.keep.band.data.params

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

internal class LogParam(
    @FieldLayout(order = 0)
    private var size: Int = 0,
    @FieldLayout(order = 1)
    private var offset: Int = 0
) : CodecMarker {

}
