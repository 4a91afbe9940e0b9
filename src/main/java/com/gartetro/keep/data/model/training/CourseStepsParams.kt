/*
 * Pairs a workout id with the ids of the steps requested from it.
 */
package com.gartetro.keep.data.model.training

class CourseStepsParams {
    private var workoutId: String? = null
    private var stepIds: List<String>? = null
}
