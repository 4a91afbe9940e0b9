/*
 * Models an achievement's level ladder: a title, finished and unfinished progress icons, the
 * current position and the list of levels. CurrentEntity holds the current level, value, a double
 * progressBar and one nested SingleAchievementData, while each LevelEntity keeps its threshold,
 * unit, condition and picture as strings. All three classes implement Serializable so the whole
 * graph can pass through Java serialization.
 */
package com.gartetro.keep.data.model.achievement

import java.io.Serializable

class LevelsDataEntity : Serializable {
    private val title: String? = null
    private val finishedProgressIcon: String? = null
    private val unFinishedProgressIcon: String? = null
    private val current: CurrentEntity? = null
    private val levels: List<LevelEntity>? = null

    class CurrentEntity : Serializable {
        private val level: String? = null
        private val value: String? = null
        private val progressBar = 0.0
        /**
         * Java serialization of a CurrentEntity with a non-null achievement fails at runtime
         * unless SingleAchievementData is Serializable too.
         */
        private val achievement: SingleAchievementData? = null
    }

    class LevelEntity : Serializable {
        private val doneDay: String? = null
        private val levelType: String? = null
        private val levelName: String? = null
        private val thresholdNumber: String? = null
        private val thresholdUnit: String? = null
        private val condition: String? = null
        private val picture: String? = null
        private val achievedCountInfo: String? = null
    }
}
