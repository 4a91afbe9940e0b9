/*
 * Codec wrapper around a single Int value, zero by default.
 */
package com.gartetro.keep.band.data.wrapper

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

internal class IntData(
    @FieldLayout(order = 0)
    private var data: Int = 0
) : CodecMarker {

}
