package app.tv.course.model

import app.tv.workout.detail.model.WorkoutStepModel
import java.io.Serializable

/**
 * What the step preview opens with: the steps and the one shown first.
 */
class TvWorkoutStepContentModel(val steps: ArrayList<WorkoutStepModel>, val index: Int) : Serializable
