/*
 * Groups recent motion entries with a schema and a total duration that starts at 0.
 */
package com.gartetro.keep.data.model.sports

class TrainRecentSectionInfoEntity {
    private var schema: String? = null
    private var totalDuration = 0
    private var recentMotionInfos: List<TrainRecentMotionEntity>? = null
}
