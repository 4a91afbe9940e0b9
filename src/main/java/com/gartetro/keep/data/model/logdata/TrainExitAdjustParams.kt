/*
 * Mutable exit parameters with an optional nested TrainingSendLogData; only firstExit is non-null,
 * defaulting to false.
 */
package com.gartetro.keep.data.model.logdata

class TrainExitAdjustParams {

    var workoutId: String? = null

    var suitId: String? = null

    var exitReasonId: String? = null

    var firstExit: Boolean = false

    var trainingExitLog: TrainingSendLogData? = null
}
