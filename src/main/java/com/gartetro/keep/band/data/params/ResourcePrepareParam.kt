/*
 * Codec record with a Short id at order 0 and an Int size at order 1.
 */
package com.gartetro.keep.band.data.params

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

internal class ResourcePrepareParam(
    @FieldLayout(order = 0)
    private var id: Short = 0,
    @FieldLayout(order = 1)
    private var size: Int = 0
) : CodecMarker {

}
