/*
 * Holds optional step count, workout, step index, and active and paused flags.
 */
package app.tv.training.model

import com.gartetro.keep.data.model.home.DailyWorkout

class WorkoutState(
    val stepCount: Int? = null,
    val active: Boolean? = null,
    val workout: DailyWorkout? = null,
    val stepIndex: Int? = null,
    val paused: Boolean? = null
)
