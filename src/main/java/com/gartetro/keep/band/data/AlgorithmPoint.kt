/*
 * Holds one motion sample as six Floats, laid out by FieldLayout order as accelerometer X, Y, Z
 * and then gyroscope X, Y, Z.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class AlgorithmPoint(
    @FieldLayout(order = 0)
    private var accelerometerX: Float = 0F,
    @FieldLayout(order = 1)
    private var accelerometerY: Float = 0F,
    @FieldLayout(order = 2)
    private var accelerometerZ: Float = 0F,
    @FieldLayout(order = 3)
    private var gyroscopeX: Float = 0F,
    @FieldLayout(order = 4)
    private var gyroscopeY: Float = 0F,
    @FieldLayout(order = 5)
    private var gyroscopeZ: Float = 0F
) : CodecMarker
