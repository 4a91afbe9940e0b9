/*
 * Combines a list of course collection infos with a list of recently joined workouts, both
 * nullable.
 */
package com.gartetro.keep.data.model.album

import com.gartetro.keep.data.model.suit.CoachDataEntity

class MyCourseDataEntity {
    private val albumList: List<CoachDataEntity.CourseCollectionInfo>? = null
    private val recentCourseList: List<CoachDataEntity.JoinedWorkoutEntity>? = null
}
