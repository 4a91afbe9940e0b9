/*
 * Codec record of an Int current time followed by a byte list for the timezone offset, which is
 * empty by default.
 */
package com.gartetro.keep.band.data.params

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

internal class TimeWithOffsetParam : CodecMarker {
    @FieldLayout(order = 0)
    private var currentTime: Int = 0
    @FieldLayout(order = 1)
    private var timezoneOffsetBytes: List<Byte> = emptyList()
}
