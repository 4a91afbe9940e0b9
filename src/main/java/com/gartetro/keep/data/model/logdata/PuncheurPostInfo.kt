/*
 * Mutable, Serializable set of workout results whose fields default to zero, false or an empty
 * string rather than null.
 */
package com.gartetro.keep.data.model.logdata

import java.io.Serializable

class PuncheurPostInfo : Serializable {
    var goalType: String = ""
    var duration: Int = 0
    var distance: Int = 0
    var aveStepFrequency: Int = 0
    var level: String = ""
    var courseFinished: Boolean = false
    var puncheurScore: Double = 0.0
    var puncheurDistance: Double = 0.0
    var puncheurAvePower: Int = 0
    var puncheurAveStepFrequency: Int = 0

    /**
     * Six letter constants, S then A to E; the empty default of level equals none of them.
     */
    companion object {
        const val LEVEL_S = "S"
        const val LEVEL_A = "A"
        const val LEVEL_B = "B"
        const val LEVEL_C = "C"
        const val LEVEL_D = "D"
        const val LEVEL_E = "E"
    }
}
