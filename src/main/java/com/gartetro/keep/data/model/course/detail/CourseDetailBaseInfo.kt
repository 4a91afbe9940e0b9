/*
 * Holds the core course facts: plan id and name, difficulty, categories, paid type, price,
 * resource gender, state and per-workout base info.
 */
package com.gartetro.keep.data.model.course.detail

class CourseDetailBaseInfo {

    val planId: String? = null

    val planName: String? = null

    val difficulty: Int? = null

    val category: String? = null

    val subCategory: String? = null

    val paidType: String? = null

    /**
     * price is a plain Int that starts at 0, while difficulty and stateValue stay null when no
     * value is set.
     */
    val price: Int = 0

    val resourceGender: String? = null

    val stateValue: Int? = null

    private val workoutBaseInfos: List<WorkoutBaseInfo>? = null

    val authorId: String? = null
}
