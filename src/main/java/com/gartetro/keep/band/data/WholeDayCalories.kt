/*
 * Holds a list of calorie segments at order 0; each segment is a nested codec type of two Short
 * values, each declared with length = 2.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class WholeDayCalories : CodecMarker {
    @FieldLayout(order = 0)
    private var caloriesSegments: List<CaloriesSegmentData> = emptyList()

    class CaloriesSegmentData : CodecMarker {
        @FieldLayout(order = 0, length = 2)
        private var uRee: Short = 0

        @FieldLayout(order = 1, length = 2)
        private var uAee: Short = 0
    }
}
