/*
 * Codec-marked record that pairs a one-byte type with a mutable list of bytes for the sensor
 * configuration.
 */
package com.gartetro.keep.band.data.params

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

internal class AlgoAidTemplate : CodecMarker {
    @FieldLayout(order = 0)
    private var type: Byte = 0

    @FieldLayout(order = 1)
    private val sensorConfigurationList = mutableListOf<Byte>()
}
