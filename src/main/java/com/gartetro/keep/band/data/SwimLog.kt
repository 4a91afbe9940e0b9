/*
 * Holds a swim record of start and end times, a turn count byte, pool length and calorie, followed
 * by a list of turns, each with a start time, a Short stroke count and a type.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class SwimLog : CodecMarker {

    @FieldLayout(order = 0)
    private var startTime: Int = 0

    @FieldLayout(order = 1)
    private var endTime: Int = 0

    /**
     * This count is stored apart from turnsList and is not derived from its size.
     */
    @FieldLayout(order = 2)
    private var turns: Byte = 0

    @FieldLayout(order = 3)
    private var poolLength: Byte = 0

    @FieldLayout(order = 4)
    private var calorie: Int = 0

    @FieldLayout(order = 5)
    private val turnsList: List<SwimTurn> = emptyList()

    class SwimTurn : CodecMarker {

        @FieldLayout(order = 0)
        private var startTime: Int = 0

        @FieldLayout(order = 1)
        private var strokes: Short = 0

        @FieldLayout(order = 2)
        private var type: Byte = 0
    }
}
