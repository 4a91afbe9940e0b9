package com.gartetro.keep.data.model.keeplive

/**
 * Shares IxbeVexDetailWorkoutEntity with the puncheur section; only sectionType differs.
 */
class IxbeVexDetailLiveWorkoutSectionEntity :
    IxbeVexDetailSectionEntity<IxbeVexDetailWorkoutEntity>("liveWorkout")
