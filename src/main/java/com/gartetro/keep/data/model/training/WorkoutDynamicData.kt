/*
 * Extends BaseDynamicData with live status, pioneers, a user count and a motto, and is
 * Serializable. Code outside the class can read count and motto, but only the class itself can set
 * them.
 */
package com.gartetro.keep.data.model.training

import com.gartetro.keep.data.model.training.workout.WorkoutCountData
import com.gartetro.keep.data.model.training.workout.WorkoutPioneer
import java.io.Serializable

class WorkoutDynamicData : BaseDynamicData(), Serializable {
    private var liveOn: Boolean = false
    private var pioneer: List<WorkoutPioneer>? = null
    var count: WorkoutCountData? = null
        private set
    private var trainingUserCount: Int = 0
    var motto: MottoEntity.MottoData? = null
        private set

}
