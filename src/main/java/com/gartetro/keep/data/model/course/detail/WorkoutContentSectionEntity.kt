/*
 * A named group of workout steps; stepList may be null.
 */
package com.gartetro.keep.data.model.course.detail

class WorkoutContentSectionEntity {
    val sectionName: String? = null

    val stepList: List<WorkoutContentStepEntity>? = null
}
