/*
 * Mutable parameters: two Int codes, adjustLevel and adjustType, both 0 by default, plus optional
 * workoutId and suitId strings.
 */
package com.gartetro.keep.data.model.suit

class SuitLevelAdjustParams {
    var adjustLevel = 0
    var adjustType = 0
    var workoutId: String? = null
    var suitId: String? = null
}
