/*
 * Reports the training-complete page to PageTracker under one page name, in two forms.
 * trackCourseComplete serves live courses and builds its parameters from the course plus the
 * uploaded records. trackSummaryPage serves plans and logs, and sends the workout id, player type,
 * login status and a purchase type derived from the plan apply mode.
 */
package app.training.track

import app.log.Logger
import app.marker.PageInfo
import app.util3.isNotEmpty
import app.tv.training.tracking.TrainingTrackLogger
import app.util.training.analyticsParams
import com.gartetro.keep.data.model.keeplive.KeepLiveConfigEntity
import com.gartetro.keep.data.model.logdata.LogCard
import com.gartetro.keep.data.model.logdata.TrainingSendLogData
import log.upload.PageTracker
import tv.account.manager.TvAccountManager

fun trackCourseComplete(info: KeepLiveConfigEntity.CourseInfo?, list: ArrayList<TrainingSendLogData>?) {
    if (info == null || list == null) return
    val params = info.analyticsParams()
    // The duration comes from the first record only; an empty list gives a null duration.
    val top = list.firstOrNull()
    params["duration"] = top?.duration
    params["player_type"] = list.size
    params["membership_status"] = TvAccountManager.getLoginStatusText()
    params["purchase_type"] = if (info.free) "free" else "prime"
    val pageInfo = PageInfo("tv_page_training_complete", params)
    PageTracker.trackPage(pageInfo)
}

fun trackSummaryPage(
    logCards: List<LogCard>? = null,
    playerType: Int,
    planApplyMode: Int? = null
) {
    // Takes the first non-empty workoutId among the cards, or "" when there are no cards or none
    // has an id.
    val id = logCards?.map { it.data?.workoutId }
        ?.firstOrNull { isNotEmpty(it) } ?: ""
    // Only player types 1 and 2 are reported; any other value logs a warning and sends nothing.
    if (playerType !in listOf(1, 2)) {
        Logger.warn(
            "track",
            "trackSummaryPageInfo workout_id $id, player_type $playerType is invalid value"
        )
        return
    }

    val info = PageInfo(
        "tv_page_training_complete",
        mapOf(
            "workout_id" to id,
            "player_type" to playerType,
            "membership_status" to TvAccountManager.getLoginStatusText(),
            "purchase_type" to TrainingTrackLogger.getPurchaseType(planApplyMode)
        )
    )
    PageTracker.trackPage(info)
}
