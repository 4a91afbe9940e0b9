/*
 * Holds one raw-data record: a type byte, start and end time Ints, a tag byte, and start and end
 * address Ints; the class is also Serializable.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout
import java.io.Serializable

class RawDataSummary : CodecMarker, Serializable {

    @FieldLayout(order = 0)
    private var type: Byte = 0x00

    @FieldLayout(order = 1)
    private var startTime: Int = 0

    @FieldLayout(order = 2)
    private var endTime: Int = 0

    @FieldLayout(order = 3)
    private var tag: Byte = 0x00

    @FieldLayout(order = 4)
    private var startAddress: Int = 0x00000000

    @FieldLayout(order = 5, length = 4)
    private var endAddress: Int = 0x00000000
}
