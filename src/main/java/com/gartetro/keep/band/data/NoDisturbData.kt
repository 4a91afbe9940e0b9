/*
 * Holds two do-not-disturb windows, a main one and a noon one, each stored as an enable byte
 * followed by start hour, start minute, end hour and end minute bytes.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class NoDisturbData : CodecMarker {

    @FieldLayout(order = 0)
    private var enable: Byte = 0

    @FieldLayout(order = 1)
    private var startHour: Byte = 0

    @FieldLayout(order = 2)
    private var startMinute: Byte = 0

    @FieldLayout(order = 3)
    private var endHour: Byte = 0

    @FieldLayout(order = 4)
    private var endMinute: Byte = 0

    /**
     * The noon window repeats the main window's five-byte pattern at orders 5 to 9.
     */
    @FieldLayout(order = 5)
    private var noonEnable: Byte = 0

    @FieldLayout(order = 6)
    private var noonStartHour: Byte = 0

    @FieldLayout(order = 7)
    private var noonStartMinute: Byte = 0

    @FieldLayout(order = 8)
    private var noonEndHour: Byte = 0

    @FieldLayout(order = 9)
    private var noonEndMinute: Byte = 0
}
