/*
 * Codec record of an Int current time and a timezone difference declared two bytes wide, with
 * equality, hashing and text form based on its values.
 */
package com.gartetro.keep.band.data.params

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

internal class TimeParam(
    @FieldLayout(order = 0)
    private var currentTime: Int = 0,
    @FieldLayout(order = 1, bytes = 2)
    private var timezoneDiff: Int = 0
) : CodecMarker {

    override fun equals(other: Any?): Boolean {
        return this === other || other is TimeParam && currentTime == other.currentTime &&
            timezoneDiff == other.timezoneDiff
    }

    /**
     * Hashes both fields with the multiplier 31; for example, currentTime 10 and timezoneDiff 2
     * give 312, and large values wrap in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = currentTime
        result = 31 * result + timezoneDiff
        return result
    }

    override fun toString(): String {
        return "TimeParam(currentTime=$currentTime, timezoneDiff=$timezoneDiff)"
    }
}
