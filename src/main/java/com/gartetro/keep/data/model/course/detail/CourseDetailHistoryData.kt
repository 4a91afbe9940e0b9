/*
 * A training history record: progress value, workout id and training model.
 */
package com.gartetro.keep.data.model.course.detail

class CourseDetailHistoryData {

    val progress: Long = 0L

    val workoutId: String? = null

    val trainingModel: String? = null
}
