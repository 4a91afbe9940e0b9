/*
 * Holds fixed-width device identity fields, namely two 16-byte strings and 2-byte and 3-byte
 * version arrays, and formats the firmware version as dotted text.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class DeviceInfo(
    @FieldLayout(bytes = 16, order = 0)
    private val manufacturerName: String? = null,
    @FieldLayout(bytes = 16, order = 1)
    val serialNumber: String? = null,
    @FieldLayout(bytes = 2, order = 2)
    private val hardwareVersionBytes: ByteArray? = null,
    @FieldLayout(bytes = 3, order = 3)
    private val firmwareVersionBytes: ByteArray? = null
) : CodecMarker {

    val firmwareVersion: String? get() {
        // The bytes are reversed and each one is shown unsigned, so [0x05, 0x00, 0x01] becomes
        // "1.0.5"; null bytes give a null version.
        return firmwareVersionBytes?.let { nonNullFirmwareVersionBytes ->
            nonNullFirmwareVersionBytes.reversedArray()?.let { list ->
                list.map {
                    it.toUByte()
                }.joinToString(".")
            }
        }
    }
}
