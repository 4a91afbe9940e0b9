/*
 * Holds a firmware event as one nullable list of Short values.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class FirmwareEventData : CodecMarker {

    @FieldLayout(order = 0)
    private var values: List<Short>? = null
}
