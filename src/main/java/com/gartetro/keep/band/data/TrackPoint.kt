/*
 * Holds one track point as three Short coordinates, laid out x, y then z.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class TrackPoint : CodecMarker {

    @FieldLayout(order = 0)
    private var xShort: Short = 0

    @FieldLayout(order = 1)
    private var yShort: Short = 0

    @FieldLayout(order = 2)
    private var zShort: Short = 0
}
