package lib.shared.kit.device.puncheur.workout.model

import com.gartetro.keep.data.model.home.DailyStep
import com.gartetro.keep.data.model.home.DailyWorkout
import com.gartetro.keep.data.model.home.DailyWorkoutTrainingGuide

/** One step of a bike workout: its place, its length in seconds and its target. */
class PuncheurStep(val index: Int, val duration: Int, val target: Target) {

    /** The resistance to set for the step and the range the rider keeps ([mode]: cadence or power). */
    class Target(val resistance: Int, val mode: ResistanceMode, val min: Int, val max: Int) {
        companion object {
            @JvmField val NONE = Target(0, ResistanceMode.NONE, 0, 0)
        }
    }

    companion object {
        /** The workout's steps, each with the target of its first training guide. */
        fun of(workout: DailyWorkout): List<PuncheurStep> =
            workout.steps.orEmpty().mapIndexed { i, step -> PuncheurStep(i, step.duration.toInt(), target(step)) }

        private fun target(step: DailyStep): Target {
            val guide = step.trainingGuides?.firstOrNull() ?: return Target.NONE
            val mode = when (guide.guideType) {
                DailyWorkoutTrainingGuide.GUIDE_TYPE_RPM -> ResistanceMode.RPM_RANGE
                DailyWorkoutTrainingGuide.GUIDE_TYPE_WATT -> ResistanceMode.WATT_RANGE
                else -> ResistanceMode.NONE
            }
            val range = guide.range
            return Target(guide.puncheurTrainingGuide?.defaultDrag ?: 0, mode, range?.left ?: 0, range?.right ?: 0)
        }
    }
}
