/*
 * Describes one workout in a course: identity, training and play modes, pay mode, plus info,
 * duration, video variants and its sections of steps.
 */
package com.gartetro.keep.data.model.course.detail

class CourseContentSingleWorkoutEntity {

    val id: String? = null

    val name: String? = null

    val trainingMode: String? = null

    val playType: String? = null

    val payMode: String? = null

    val plusInfo: WorkoutPlusEntity? = null

    /**
     * This is the only var field here, so callers can set it after the object is built.
     */
    var finished: Boolean = false

    val duration: Int = 0

    val multiVideo: MultiVideoEntity? = null

    val sectionList: List<WorkoutContentSectionEntity>? = null
}
