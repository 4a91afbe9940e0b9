package lib.app.tv.business.puncheur.workout

import com.gartetro.keep.data.model.home.DailyWorkout

/** A workout the bike can ride: one with steps. */
object WorkoutUtils {
    fun isSupported(workout: DailyWorkout?) = !workout?.steps.isNullOrEmpty()
}
