/*
 * Holds the charging state, a battery byte and another status byte, and reports the battery as a
 * fraction.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class SystemStatus : CodecMarker {

    @FieldLayout(order = 0)
    private var isCharging: Boolean = false

    @FieldLayout(order = 1)
    private var batteryByte: Byte = 0

    @FieldLayout(order = 2)
    private var otherStatus: Byte = 0

    fun getBatteryLevel(): Float {
        // Reads the byte unsigned and divides by 100, so 85 gives 0.85; nothing caps values above
        // 100, so 200 gives 2.0.
        return batteryByte.toUByte().toInt() / 100f
    }

    override fun toString(): String {
        return "isCharging:$isCharging,battery:${getBatteryLevel()}"
    }
}
