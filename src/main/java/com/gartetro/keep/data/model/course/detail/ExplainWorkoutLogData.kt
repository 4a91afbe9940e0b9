/*
 * Pairs a workout id with its plan id for an explain workout log.
 */
package com.gartetro.keep.data.model.course.detail

class ExplainWorkoutLogData {

    val workoutId: String? = null

    val planId: String? = null
}
