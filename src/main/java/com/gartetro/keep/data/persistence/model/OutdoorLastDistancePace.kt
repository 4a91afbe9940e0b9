/*
 * Holds a kilometre number with that kilometre's steps and pace.
 */
package com.gartetro.keep.data.persistence.model

class OutdoorLastDistancePace {
    private var kmNO: Int = 0
    private var kmSteps: Int = 0
    private var kmPace: Long = 0
}
