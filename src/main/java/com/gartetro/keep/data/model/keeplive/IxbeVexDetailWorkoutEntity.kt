/*
 * Workout payload shared by the live and puncheur sections, holding both workout lists.
 */
package com.gartetro.keep.data.model.keeplive

class IxbeVexDetailWorkoutEntity : BaseDetailSectionEntity() {
    private var puncheurWorkouts: List<PuncheurWorkoutEntity>? = null
    private var liveWorkouts: List<LiveWorkoutEntity>? = null
}
