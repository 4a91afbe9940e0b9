/*
 * Holds a track set as an fps byte followed by an id byte.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class TrackSet(
    @FieldLayout(order = 0)
    private var fps: Byte = 0,
    @FieldLayout(order = 1)
    private var id: Byte = 0
) : CodecMarker
