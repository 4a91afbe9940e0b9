/*
 * Extra data for one workout, tied to it by workoutId: finish count, motto and a live flag.
 */
package com.gartetro.keep.data.model.course.detail

import com.gartetro.keep.data.model.training.MottoEntity

class WorkoutExtendInfo {

    private val workoutId: String? = null

    val userFinishedCount: Int = 0

    val workoutMotto: MottoEntity.MottoData? = null

    val liveOn: Boolean = false
}
