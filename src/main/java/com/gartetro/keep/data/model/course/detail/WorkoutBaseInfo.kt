/*
 * Base facts for one workout in a plan: id, name, training mode, play type and categories.
 */
package com.gartetro.keep.data.model.course.detail

class WorkoutBaseInfo {

    private val workoutId: String? = null

    val workoutName: String? = null

    val trainingMode: String? = null

    val playType: String? = null

    val category: String? = null

    val subCategory: String? = null
}
