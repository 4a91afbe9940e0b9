/*
 * Extended course data: training and finish counters, setup flags, paid state, intro media, the
 * last trained workout, a risk flag, heart rate switch and device types.
 */
package com.gartetro.keep.data.model.course.detail

import com.gartetro.keep.data.model.course.CourseResourceEntity

class CourseDetailExtendInfo {
    /**
     * 训练过的用户人数
     */
    val trainingUserCount: Int = 0

    val setup: PlanSetupEntity? = null

    val mood: String? = null

    val klassInfo: CourseDetailKlassInfo? = null

    val infoVideo: CourseResourceEntity? = null

    val moodSchema: String? = null

    /**
     * 累计完成课程多少次
     */
    val totalFinishedCount: Int = 0

    val lastTrainingWorkoutId: String? = null

    val picture: String? = null

    /**
     * hasPaid covers the course and klassHasPaid covers the klassInfo entry; both start as false.
     */
    val hasPaid: Boolean = false

    val klassHasPaid: Boolean = false

    val riskPrompt: Boolean = false

    /**
     * Each entry carries its own workoutId, which is how it is tied to a workout.
     */
    val workoutExtendInfos: List<WorkoutExtendInfo>? = null

    val heartRateSwitch: Boolean = false

    val deviceType: List<String>? = null
}
