/*
 * Turns a daily workout into the list of step models for the workout detail screen, built from its
 * shown multi-videos or from those of its steps that have an exercise. Every resulting item holds
 * the whole list as its sub-steps.
 */
package app.util.training

import app.tv.workout.detail.model.WorkoutStepModel
import app.util.step.StepUtils
import com.gartetro.keep.data.model.home.DailyMultiVideo
import com.gartetro.keep.data.model.home.DailyStep
import com.gartetro.keep.data.model.home.DailyWorkout
import com.gartetro.keep.data.model.home.extendtions.isMultiVideo

private fun DailyMultiVideo.DailyVideoEntity.toWorkoutStepModel(
    index: Int,
    isPrime: Boolean,
    source: String?,
    planId: String?
) = WorkoutStepModel(
    stepId = id,
    name = name,
    imageUrl = picture,
    description = description,
    index = index,
    premium = isPrime,
    sourceType = source,
    courseId = planId
)

private fun DailyStep.toWorkoutStepModel(
    index: Int,
    purchasedGif: String?,
    isPrime: Boolean,
    source: String?,
    planId: String?
) = WorkoutStepModel(
    stepId = exercise.id,
    tag = purchasedGif,
    name = exercise.name,
    info = StepUtils.getInfo(this),
    infoUnit = StepUtils.getInfoUnit(this),
    imageUrl = exercise?.primaryVideo?.thumbnail,
    videoUrl = exercise?.primaryVideo?.url,
    description = exercise.description,
    index = index,
    premium = isPrime,
    sourceType = source,
    courseId = planId
)

fun DailyWorkout.buildWorkoutItems(
    purchasedGif: String? = null, isPrime: Boolean = false, planId: String? = null, source: String? = null
): List<WorkoutStepModel> {
    val list = if (isMultiVideo()) {
        // Indices are assigned after filtering, so they run 0, 1, 2 with no gaps: videos [hidden,
        // B, C] give B index 0 and C index 1.
        multiVideo
            ?.videos
            ?.orEmpty()
            ?.filter { it.isShow }
            ?.mapIndexed { index, it -> it.toWorkoutStepModel(index, isPrime, source, planId) }
            .orEmpty()
    } else {
        // Only step items are given purchasedGif, as their tag; video items do not receive it.
        steps
            .orEmpty()
            .filter { it.exercise != null }
            .mapIndexed { index, it -> it.toWorkoutStepModel(index, purchasedGif, isPrime, source, planId) }
    }
    // Each model's subSteps points to this same list, including the model itself.
    list.forEach {
        it.subSteps = list
    }
    return list
}
