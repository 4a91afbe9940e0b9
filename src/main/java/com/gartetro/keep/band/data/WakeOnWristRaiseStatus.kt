/*
 * Holds a status byte and two night-mode hour bytes at layout orders 0 to 2; the class itself
 * never changes their zero defaults.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class WakeOnWristRaiseStatus : CodecMarker {
    @FieldLayout(order = 0)
    private var statusByte: Byte = 0

    @FieldLayout(order = 1)
    private var nightModeStartHour: Byte = 0

    @FieldLayout(order = 2)
    private var nightModeEndHour: Byte = 0
}
