/*
 * Holds a sleep record: fall-asleep and wakeup times, a segment count byte, and segments that each
 * have a type byte and a Short duration.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class SleepData(
    @FieldLayout(order = 0)
    private var fallAsleepTime: Int = 0,
    @FieldLayout(order = 1)
    private var wakeupTime: Int = 0,
    @FieldLayout(order = 2)
    private var segmentsCountByte: Byte = 0,
    @FieldLayout(order = 3)
    private var sleepSegments: List<SleepSegmentData> = emptyList()
) : CodecMarker {
    class SleepSegmentData : CodecMarker {

        @FieldLayout(order = 0)
        private var typeByte: Byte = 0

        @FieldLayout(order = 1)
        private var durationTime: Short = 0
    }
}
