/*
 * Codec wrapper around a single Short value, zero by default.
 */
package com.gartetro.keep.band.data.wrapper

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

internal class ShortData(
    @FieldLayout(order = 0)
    private var data: Short = 0
) : CodecMarker {

}
