/*
 * Codec wrapper with a byte count followed by a list of TrackPoint records; the caller sets count,
 * and the class never derives it from points.
 */
package com.gartetro.keep.band.data.wrapper

import com.gartetro.keep.band.data.TrackPoint
import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

internal class TrackListData(
    @FieldLayout(order = 0)
    private var count: Byte = 0,
    @FieldLayout(order = 1)
    private var points: List<TrackPoint> = emptyList()
) : CodecMarker {

}
