/*
 * Models a paged response of activity logs, where the content holds the records, a last-page flag
 * and a last timestamp. Each record groups one date's logs with calorie and duration sums, and
 * each log carries stats, steps or a physical record along with a type string. The is-properties
 * compare type, subtype or trainingCourseType with fixed words, ignoring case, so a null field
 * gives false.
 */
package com.gartetro.keep.data.model.person

import com.gartetro.keep.data.model.common.CommonResponse
import java.io.Serializable

/**
 * 日志列表数据
 *
 */
class DataCenterLogDetailEntity(val data: DataCenterLogDetailContent? = null) : CommonResponse() {
    class DataCenterLogDetailContent(val lastPage: Boolean = false,
                                     val lastTimestamp: Long = 0,
                                     val records: List<RecordsEntity>? = null)

    class RecordsEntity(val date: String? = null,
                        val calorieSum: Int = 0,
                        val durationSum: Int = 0,
                        val logs: List<LogsEntity>? = null)

    class LogsEntity {
        var stats: LogsStatsDetailContent? = null
        private var steps: TodayStepResponse.TodayStepEntity? = null
        private var physicalRecord: LogsStatsDetailContent? = null
        private var type: String? = null

        /**
         * True for type "stats" in any letter case, such as "Stats"; a null type gives false.
         */
        val isStats: Boolean
            get() = "stats".equals(type, ignoreCase = true)
    }

    class LogsStatsDetailContent {
        var id: String? = null
        var name: String? = null
        private var type: String? = null
        private var subtype: String? = null
        private var trainingCourseType: String? = null
        var trackWaterMark: String? = null
        var calorie: Int = 0
        var kmDistance: Double = 0.toDouble()
        private var intervalRun: Boolean = false
        private var isDoubtful: Boolean = false
        var averageSpeed: String? = null
        var averagePace: Float = 0.toFloat()
        var duration: Int = 0
        var workoutFinishTimes: Long = 0
        var steps: Int = 0
        var exerciseInfo: ExerciseInfoContent? = null
        private var doneDate: String? = null
        private var status: Int = 0
        private var score: Int = 0
        var icon: String? = null
        private var schema: String? = null
        var isMultiTraining: Boolean = false

        val isYoga: Boolean
            get() = "yoga".equals(type, ignoreCase = true)

        /**
         * Three subtypes count as treadmill: "treadmill", "treadmillInterval" and "keloton". For
         * example, "TREADMILL" gives true and "treadmill_run" gives false.
         */
        val isTreadmill: Boolean
            get() = "treadmill".equals(subtype, ignoreCase = true) || "treadmillInterval".equals(subtype, ignoreCase = true) || "keloton".equals(subtype, ignoreCase = true)

        val isCycling: Boolean
            get() = "cycling".equals(type, ignoreCase = true)

        val isHiking: Boolean
            get() = "hiking".equals(type, ignoreCase = true)

        val isTraining: Boolean
            get() = "training".equals(type, ignoreCase = true)

        /**
         * Reads trainingCourseType rather than type, so one entry can be both training and
         * exercise.
         */
        val isExerciseType: Boolean
            get() = "exercise".equals(trainingCourseType, ignoreCase = true)
    }

    /**
     * Unlike the other nested classes here, this one implements Serializable, so it can be written
     * with Java serialization by itself.
     */
    class ExerciseInfoContent(val count: Int = 0,
                              val duration: Int = 0,
                              private val exerciseId: String? = null,
                              val useType: String? = null) : Serializable
}
