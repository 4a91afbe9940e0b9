/*
 * Classifies a CollectionPlanEntity from its source, dataType, engine control modes and the first
 * workout's play type. Each check compares a field against a private constant or a DailyWorkout
 * flag. It returns false when any link in the nullable chain is missing.
 */
package com.gartetro.keep.data.model.home.extendtions

import com.gartetro.keep.data.model.home.CollectionPlanEntity

private const val SOURCE_CUSTOM = "custom"
private const val DATA_TYPE_GYM_TRAINING = "traditionalGymTraining"
private const val TRAINING_MODE_GYM = "gym"
private const val SOURCE_SINGLE_EXERCISE_TRAINING = "singleExerciseTraining"

fun CollectionPlanEntity.isCustom(): Boolean =
    source == SOURCE_CUSTOM

fun CollectionPlanEntity.isGymTraining(): Boolean =
    dataType == DATA_TYPE_GYM_TRAINING
            || engineControlInfo?.supportedTrainingModes?.contains(TRAINING_MODE_GYM) == true

/**
 * Only the first workout decides, and a null or empty workouts list gives false.
 */
fun CollectionPlanEntity.isMultiVideoPlan(): Boolean =
    workouts?.firstOrNull()?.run { isMultiVideo } == true


fun CollectionPlanEntity.isNormalPlan(): Boolean =
    workouts?.firstOrNull()?.run { isNormalPlay } ?: false


fun CollectionPlanEntity.isSingleExercise(): Boolean =
    source == SOURCE_SINGLE_EXERCISE_TRAINING
