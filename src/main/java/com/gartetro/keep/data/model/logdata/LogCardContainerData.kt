/*
 * Gathers into one flat constructor the fields for many kinds of log card, grouped by the inline
 * comments: exercise and feedback lists, live users and likes, calorie ranking, heart-rate curve
 * and score, device details, free-run steps and kilometre points, swim swolf and laps, cycling
 * averages, variation and ranks, and vlog segments. Every parameter has a default, so a caller may
 * supply any subset by name. LogCard holds one instance as its data.
 */
package com.gartetro.keep.data.model.logdata

import com.gartetro.keep.data.model.keloton.KelotonWorkoutResult
import com.gartetro.keep.data.model.keloton.KtPuncheurLogData
import com.gartetro.keep.data.model.obvetor.KitSwimLog
import com.gartetro.keep.data.model.obvetor.ObvetorSportType
import com.gartetro.keep.data.model.obvetor.SwimSwolfCardData
import com.gartetro.keep.data.model.ktcommon.obvetor.ObvetorTrainLog
import com.gartetro.keep.data.persistence.model.HeartRate
import com.gartetro.keep.data.persistence.model.OutdoorCrossKmPoint

/**
 * Only workoutId and heartRate are public, and heartbitAdjust is the only var. Numeric defaults
 * are zero except status, which starts at 20; booleans default to false, strings to empty, and
 * objects and lists to null.
 */
class LogCardContainerData(
    private val count: Int = 0,
    private val exerciseList: List<GroupLogData>? = null,
    private val feedbackList: List<FeedbackInfo>? = null,
    private val trainingFeelAdvice: String? = "",
    private val source: String? = "",
    private val userList: List<UserInfo>? = null,
    private val achievementList: List<AchievementInfo>? = null,
    private val feedback: FeedBackResultData? = null,
    private val entryInfo: EntryInfo? = null,
    private val liveSessionId: String? = "",
    private val buddyInfo: LiveUserListInfo? = null,
    private val likeInfo: LiveUserListInfo? = null,
    private val planId: String? = "",
    val workoutId: String? = "",
    private var heartbitAdjust: HeartbitAdjust? = null,
    private val obvetorSportType: ObvetorSportType? = null,
    //卡路里排行数据
    private val calorieRank: CalorieRankData? = null,
    private val kitWorkoutScore: ObvetorTrainLog? = null,

    //心率曲线相关
    val heartRate: HeartRate? = null,//心率数据
    private val duration: Float = 0.0f,

    private val userAge: Int = 0,
    private val openHeartRate: Boolean = false,

    private val deviceType: String? = "",
    private val deviceName: String? = "",

    //自由跑
    private val finished: Boolean = false,

    private val score: Double = 0.toDouble(),
    private val steps: List<KelotonWorkoutResult.KelotonWorkoutResultStep>? = null,
    private val stepFrequencies: String? = "",
    private val averageStepFrequency: Double = 0.toDouble(),
    private val status: Int = 20,
    private val crossKmPoints: List<OutdoorCrossKmPoint>? = null,

    private val heartRateScore: HeartRateScore? = null,
    //游泳
    private val swolfDetails: SwimSwolfCardData? = null,
    //游泳
    private val swimLaps: List<KitSwimLog.SwimSegment>? = null,

    //单车课程
    private val avg: Int = 0,
    private val max: Int = 0,
    private val variation: List<Int>? = null,
    private val rankItemList: List<KtPuncheurLogData.KtPuncheurLogRankItemData>? = null,

    //vlog中
    private val segmentList: List<KtPuncheurLogData.KtPuncheurLogSegmentData>? = null,
    private val completed: Boolean = false,
    private val userFollow: UgcFollow? = null
)
