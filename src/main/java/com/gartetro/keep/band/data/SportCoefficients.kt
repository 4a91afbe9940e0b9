/*
 * Holds four one-byte sport settings: a calorie coefficient, auto-hiking and auto-running time
 * thresholds, and a latency value.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class SportCoefficients : CodecMarker {

    @FieldLayout(order = 0)
    private var calorieCoefficient: Byte = 0

    @FieldLayout(order = 1)
    private var autoHikingTimeThreshold: Byte = 0

    @FieldLayout(order = 2)
    private var autoRunningTimeThreshold: Byte = 0

    @FieldLayout(order = 3)
    private var latency: Byte = 0
}
