/*
 * Holds a workout record as six Int fields (start and end time, duration, distance, step count and
 * calorie), followed by a nullable array of remaining bytes.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class CommonWorkoutLog : CodecMarker {

    @FieldLayout(order = 0)
    private var startTime: Int = 0

    @FieldLayout(order = 1)
    private var endTime: Int = 0

    @FieldLayout(order = 2)
    private var duration: Int = 0

    @FieldLayout(order = 3)
    private var distance: Int = 0

    @FieldLayout(order = 4)
    private var stepCount: Int = 0

    @FieldLayout(order = 5)
    private var calorie: Int = 0

    @FieldLayout(order = 6)
    private var remains: ByteArray? = null
}
