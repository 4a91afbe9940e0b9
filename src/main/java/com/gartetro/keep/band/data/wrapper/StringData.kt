/*
 * Codec wrapper around a single String that defaults to an empty string.
 */
package com.gartetro.keep.band.data.wrapper

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

internal class StringData(
    @FieldLayout(order = 0)
    private var data: String = ""
) : CodecMarker {

}
