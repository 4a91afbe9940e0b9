/*
 * Holds an alarm's time as one Short, followed by a repeat byte, in FieldLayout order 0 then 1.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class AlarmClockData : CodecMarker {
    @FieldLayout(order = 0)
    private var time: Short = 0x0000

    @FieldLayout(order = 1)
    private var repeatByte: Byte = 0
}
