/*
 * Builds and sends tracking data for live courses, from either the course detail entity or the
 * live config course info. Each public function starts from a private analyticsParams map, then
 * adds event-specific fields before passing it to the page tracker or the event logger. Several
 * private formatTo overloads exist, and Kotlin picks one by receiver type (nullable String,
 * nullable button state, CourseInfo, Boolean), so a call's result depends on what it is called on.
 */
package app.util.training

import app.marker.PageInfo
import com.gartetro.keep.data.model.keeplive.KeepLiveConfigEntity.CourseInfo
import com.gartetro.keep.data.model.keeplive.KeepLiveConfigEntity.LiveStreamStatus
import com.gartetro.keep.data.model.keeplive.LiveBottomButtonState
import com.gartetro.keep.data.model.keeplive.IxbeVexDetailEntity
import log.upload.EventLogger
import log.upload.PageTracker
import tv.account.manager.TvAccountManager

/**
 * 点击进入课程详情的埋点
 * type 直播回看类型，live是直播，vod是回看
 * membership_status VIP状态
 * purchase_type 购买类型，free是免费，prime是Prime
 * source 点击入口
 **/
internal fun tsLogLivingCourseInfo(courseDetail: IxbeVexDetailEntity, source: String) {
    val logMap = courseDetail.analyticsParams()
    logMap["source"] = source
    logMap["membership_status"] = TvAccountManager.isPrimeUser()// 是否VIP
    // Uses the String? overload: "free" stays "free", "charge" becomes "prime", and any other
    // value or null logs null.
    logMap["purchase_type"] = courseDetail.baseInfo?.paidType.formatTo()    // 付费类型
    // Reported as a page view named tv_page_plan, not through EventLogger.
    PageTracker.trackPage(PageInfo("tv_page_plan", logMap))
}

// 详情页免费和收费显示
private fun String?.formatTo(): String? = when (this) {
    "free" -> "free"
    "charge" -> "prime"
    else -> null
}


/**
 * 直播课详情数据转化为埋点数据
 */
private fun IxbeVexDetailEntity.analyticsParams(): HashMap<String, Any?> {
    // Null parts of the detail keep their keys in the map with null values; the keys are not
    // dropped.
    return hashMapOf(
        "plan_id" to baseInfo?.ixbeVexId,
        "course_type" to "keeplive",
        "category" to baseInfo?.category,
        "subtype" to baseInfo?.subCategory,
        "title" to baseInfo?.name,
        "coach_id" to extendInfo?.coachUserId,
        "status" to extendInfo?.buttonState.formatTo(),
        "type" to if (extendInfo?.buttonState.isReplay()) "vod" else "live",
        "vip_status" to liveUser?.userMemberStatus,
        "paid_type" to baseInfo?.paidType
    )
}

/**
 * Maps the detail button state to a course status; a null state falls to "notstart".
 */
private fun LiveBottomButtonState?.formatTo(): String = when (this) {
    LiveBottomButtonState.EARLY_INTO, LiveBottomButtonState.LIVING -> "live"
    LiveBottomButtonState.PROCESS_VIDEO, LiveBottomButtonState.REPLAY, LiveBottomButtonState.EXPIRED -> "finished"
    else -> "notstart"
}

/**
 * Only REPLAY counts as playback, so "type" is "vod" for REPLAY and "live" for every other state,
 * including EXPIRED or null.
 */
private fun LiveBottomButtonState?.isReplay() = this == LiveBottomButtonState.REPLAY

/**
 * 直播课程信息转化为埋点数据
 * type 是否回看 live直播 vod回看
 * status 课程状态 live直播中 notstart未开始 finished结束
 * book_status 预约状态，booked是已预约，unbooked是无预约
 */
internal fun CourseInfo.analyticsParams(): HashMap<String, Any?> {
    // Here "type" and "status" come from different checks: a READY stream counts as live for
    // "type" but as "notstart" for "status".
    return hashMapOf(
        "plan_id" to courseId,
        "title" to courseName,
        "course_type" to "keeplive",
        "category" to category,
        "subtype" to subCategory,
        "coach_id" to coachUserId,
        "type" to if (isLiveStream()) "live" else "vod",
        "status" to formatTo(),
        "book_status" to if (order) "booked" else "unbooked",
        "vip_status" to userMemberStatus
    )
}

private fun CourseInfo.isLiveStream(): Boolean {
    return status in listOf(
        LiveStreamStatus.READY,
        LiveStreamStatus.STARTED,
        LiveStreamStatus.COURSE_STARTED
    )
}

// 课程状态显示
private fun CourseInfo.formatTo(): String = when (status) {
    LiveStreamStatus.STARTED, LiveStreamStatus.COURSE_STARTED -> "live"
    LiveStreamStatus.ENDED, LiveStreamStatus.CAN_REPLAY -> "finished"
    else -> "notstart"
}

/**
 * 直播播放页开始播放时埋点
 * player_type 播放器类型
 * membership_status VIP状态
 * purchase_type 购买类型，free是免费，prime是Prime
 */

internal fun trainingStart(
    courseInfo: CourseInfo, playerType: Int
) {
    val logMap = courseInfo.analyticsParams()
    logMap["player_type"] = playerType
    logMap["membership_status"] = TvAccountManager.isPrimeUser()// 是否VIP
    // Boolean overload: free true logs "free", false logs "prime".
    logMap["purchase_type"] = courseInfo.free.formatTo()    // 付费类型

    EventLogger.logEvent("tv_training_start", logMap)
}

/**
 * 直播播放页结束训练时埋点
 * quit_type 退出类型，passive是被动退出，active是主动退出
 */
internal fun trainingEnd(
    courseInfo: CourseInfo, duration: Int, quitType: Boolean, clarity: String, playerType: Int
) {
    // The end event gets no membership or purchase fields, only the base map plus duration, quit
    // type, clarity and player type.
    val logMap = courseInfo.analyticsParams()
    logMap["duration"] = duration   // 训练时长
    // quitType true logs "active" and false logs "passive".
    logMap["quit_type"] = if (quitType) "active" else "passive"
    logMap["clarity"] = clarity     // 视频清晰度信息
    logMap["player_type"] = playerType

    EventLogger.logEvent("tv_terminate_training", logMap)
}

// 详情页免费和收费显示
private fun Boolean.formatTo(): String = if (this) "free" else "prime"

/**
 * TV端课程详情 点击开始训练
 * book_status 预约状态，booked是已预约，unbooked是无预约
 * player_type 播放器类型
 * membership_status VIP状态
 * purchase_type 购买类型，free是免费，prime是Prime
 */

internal fun trainingStartClick(
    courseDetail: IxbeVexDetailEntity, playerType: Int
) {
    // A missing extendInfo or a null order counts as unbooked.
    val book_status = if (courseDetail.extendInfo?.order == true) "booked" else "unbooked"
    val logMap = courseDetail.analyticsParams()
    logMap["book_status"] = book_status   // 预约状态
    logMap["player_type"] = playerType
    logMap["membership_status"] = TvAccountManager.isPrimeUser()// 是否VIP
    logMap["purchase_type"] = courseDetail.baseInfo?.paidType.formatTo()    // 付费类型

    EventLogger.logEvent("tv_training_start_click", logMap)
}
