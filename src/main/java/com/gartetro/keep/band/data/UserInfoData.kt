/*
 * Gathers user profile values for the codec: five single bytes and a Boolean gender at orders 0 to
 * 5, followed by a list of heart-rate bytes at order 6. Init copies each constructor argument into
 * its private field.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class UserInfoData(height: Byte = 0,
                   weight: Byte = 0,
                   age: Byte = 0,
                   runningStepLength: Byte = 0,
                   gender: Boolean = false,
                   hikingStepLength: Byte = 0,
                   heartRates: List<Byte> = emptyList()) : CodecMarker {
    @FieldLayout(order = 0)
    private var height: Byte = 0
    @FieldLayout(order = 1)
    private var weight: Byte = 0
    @FieldLayout(order = 2)
    private var age: Byte = 0
    @FieldLayout(order = 3)
    private var runningStepLength: Byte = 0
    @FieldLayout(order = 4)
    private var gender: Boolean = false
    @FieldLayout(order = 5)
    private var hikingStepLength: Byte = 0
    /**
     * Declared nullable, but init always assigns the non-null constructor list, so the field holds
     * an empty list rather than null when no rates are passed.
     */
    @FieldLayout(order = 6)
    private var heartRates: List<Byte>? = null

    init {
        this.height = height
        this.weight = weight
        this.age = age
        this.runningStepLength = runningStepLength
        this.gender = gender
        this.hikingStepLength = hikingStepLength
        this.heartRates = heartRates
    }
}
