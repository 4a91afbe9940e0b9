/*
 * One workout step. hasPlus is nullable, so null is distinct from false, and gap starts at 0.
 */
package com.gartetro.keep.data.model.course.detail

class WorkoutContentStepEntity {
    val name: String? = null

    val hasPlus: Boolean? = null

    val stepCapacityDesc: String? = null

    val gap: Int = 0

    val exerciseId: String? = null

    val thumbnail: String? = null
}
