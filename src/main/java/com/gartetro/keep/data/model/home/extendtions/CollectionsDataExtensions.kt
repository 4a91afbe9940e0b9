package com.gartetro.keep.data.model.home.extendtions

import com.gartetro.keep.data.model.home.CollectionPlanEntity

private const val SOURCE_CUSTOM = "custom"
private const val DATA_TYPE_GYM_TRAINING = "traditionalGymTraining"
private const val TRAINING_MODE_GYM = "gym"
private const val SOURCE_SINGLE_EXERCISE_TRAINING = "singleExerciseTraining"

val CollectionPlanEntity.isCustom: Boolean
    get() = source == SOURCE_CUSTOM

/**
 * True for the gym data type or when gym is a supported mode; a null engine info or mode list
 * counts as false.
 */
val CollectionPlanEntity.isGymTraining: Boolean
    get() = dataType == DATA_TYPE_GYM_TRAINING
            || engineControlInfo?.supportedTrainingModes?.contains(TRAINING_MODE_GYM) == true

/**
 * Only the first workout decides; null or empty workouts give false.
 */
val CollectionPlanEntity.isMultiVideoPlan: Boolean
    get() = workouts?.firstOrNull()?.run { isMultiVideo } == true


/**
 * Same first-workout rule as isMultiVideoPlan.
 */
val CollectionPlanEntity.isNormalPlan: Boolean
    get() = workouts?.firstOrNull()?.run { isNormalPlay } ?: false


val CollectionPlanEntity.isSingleExercise: Boolean
    get() = source == SOURCE_SINGLE_EXERCISE_TRAINING
