package com.gartetro.keep.data.model.logdata

/**
 * Read-only workout summary; workoutDuration is private, so outside code reaches only the name,
 * the schema and the two counts.
 */
class WorkoutInfo {

    val workoutName: String? = null

    val planSchema: String? = null

    private val workoutDuration: Int = 0

    val exerciseCount: Int = 0

    val workoutFinishCount: Int = 0

}
