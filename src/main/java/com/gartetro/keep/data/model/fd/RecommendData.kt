/*
 * Aggregates a recommendation payload: guide, coach user info, a doodle motion section,
 * recommended tabs and recent motion, each nullable.
 */
package com.gartetro.keep.data.model.fd

import com.gartetro.keep.data.model.suit.CoachDataEntity

class RecommendData {
    val guide: GuideInfo? = null
    val userInfo: CoachDataEntity.UserInfoEntity? = null
    val recommendTitle: String? = null
    val doodleMotion: CoachDataEntity.SectionsItemEntity? = null
    val recommendTabs: List<TabsMotionInfo>? = null
    val recentMotion: RecentMotionInfo? = null
}
