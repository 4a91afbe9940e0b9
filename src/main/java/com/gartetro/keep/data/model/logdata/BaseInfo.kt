/*
 * Holds a log's base summary: the user's avatar, name and id, calorie, duration, level, heart
 * rate, times, steps and distance, with optional workout, exercise and device info objects.
 */
package com.gartetro.keep.data.model.logdata

/**
 * Every constructor parameter has a default, so a no-argument instance is possible; nine are
 * public read-only properties.
 */
class BaseInfo(
        val avatar: String? = "",
        val averageHeartRate: Float? = 0f,
        private val userId: String? = "",
        val calorie: Int = 0,
        val duration: Int = 0,
        val level: Int = 0,
        val username: String? = "",
        val backgroundPicture: String? = "",
        private val endTimeText: String? = "",
        private val obvetorInfo: ObvetorInfo? = null,
        private val puncheurInfo: PuncheurPostInfo? = null,
        val workoutInfo: WorkoutInfo? = null,
        private val browseType: String? = "",
        private val exerciseRecordInfo: ExerciseInfo? = null,
        private val startTime: Long = 0L,
        val endTime: Long = 0L,
        private val totalSteps: Int = 0,
        private val distance: Int = 0,
        private val bottomText: String? = ""
)
