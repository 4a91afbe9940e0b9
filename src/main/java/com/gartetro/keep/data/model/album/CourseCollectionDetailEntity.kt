/*
 * Holds a course collection's id, name, cover and plans, of which only name and plans are publicly
 * readable.
 */
package com.gartetro.keep.data.model.album

import com.gartetro.keep.data.model.suit.CoachDataEntity

class CourseCollectionDetailEntity {
    private val id: String? = null
    val name: String? = null
    private val cover: String? = null
    val plans: List<CoachDataEntity.JoinedWorkoutEntity>? = null
}
