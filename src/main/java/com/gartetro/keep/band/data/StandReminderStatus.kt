/*
 * Holds stand reminder settings as five bytes: a status byte, then start, end, lunch-break start
 * and lunch-break end hours.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class StandReminderStatus : CodecMarker {

    @FieldLayout(order = 0)
    private var statusByte: Byte = 0

    @FieldLayout(order = 1)
    private var startHour: Byte = 0

    @FieldLayout(order = 2)
    private var endHour: Byte = 0

    @FieldLayout(order = 3)
    private var lunchBreakStartHour: Byte = 0

    @FieldLayout(order = 4)
    private var lunchBreakEndHour: Byte = 0
}
