/*
 * Holds a swim workout laid out like SwimLog but with a duration Int after the end time, and with
 * its own turn type.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class SwimWorkoutLog : CodecMarker {

    @FieldLayout(order = 0)
    private var startTime: Int = 0

    @FieldLayout(order = 1)
    private var endTime: Int = 0

    @FieldLayout(order = 2)
    private var duration: Int = 0

    @FieldLayout(order = 3)
    private var turns: Byte = 0

    @FieldLayout(order = 4)
    private var poolLength: Byte = 0

    @FieldLayout(order = 5)
    private var calorie: Int = 0

    @FieldLayout(order = 6)
    private val turnsList: List<SwimTurn> = emptyList()

    /**
     * Differs from SwimLog.SwimTurn: it stores a finish time and a one-byte stroke count, so the
     * two turn layouts are not interchangeable.
     */
    class SwimTurn : CodecMarker {
        @FieldLayout(order = 0)
        private var finishTime: Int = 0

        @FieldLayout(order = 1)
        private var strokes: Byte = 0

        @FieldLayout(order = 2)
        private var typeByte: Byte = 0
    }
}
