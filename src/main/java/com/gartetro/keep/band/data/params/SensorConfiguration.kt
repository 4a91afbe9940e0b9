/*
 * Codec record with two bytes, dataLength and sensorType, followed by a nested list of SensorParam
 * records that is empty by default.
 */
package com.gartetro.keep.band.data.params

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

internal class SensorConfiguration : CodecMarker {
    @FieldLayout(order = 0)
    private var dataLength: Byte = 0

    @FieldLayout(order = 1)
    private var sensorType: Byte = 0

    @FieldLayout(order = 2)
    private var paramList: List<SensorParam> = emptyList()
}
