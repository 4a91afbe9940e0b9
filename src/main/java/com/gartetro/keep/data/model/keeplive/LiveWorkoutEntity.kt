/*
 * One live workout: a name and a Long duration defaulting to zero.
 */
package com.gartetro.keep.data.model.keeplive

import java.io.Serializable

class LiveWorkoutEntity : Serializable {
    private var workoutName: String? = null
    private var workoutDuration: Long = 0
}
