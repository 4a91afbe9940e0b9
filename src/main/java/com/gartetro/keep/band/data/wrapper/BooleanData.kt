/*
 * Codec wrapper around a single Boolean value, false by default.
 */
package com.gartetro.keep.band.data.wrapper

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

internal class BooleanData(
    @FieldLayout(order = 0)
    private var data: Boolean = false
) : CodecMarker {

}
