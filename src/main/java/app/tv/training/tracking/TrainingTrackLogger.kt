/*
 * Builds analytics payloads for the TV training flow: page infos for the training and plan pages,
 * plus events for toasts, the membership page and training controls. The training-control path
 * runs from trackNormalTraining or trackMultiVideoTraining through getTrackEventName into
 * trackTraining, which sends one event per call. The membership status is read from
 * TvAccountManager each time an event is built.
 */
package app.tv.training.tracking

import app.marker.PageInfo
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import com.gartetro.keep.data.model.logdata.TrainingSendLogData
import log.upload.EventLogger
import log.upload.PageTracker
import tv.account.manager.TvAccountManager
import training.player.TrainingState

object TrainingTrackLogger {

    /**
     * A null input returns null from inside the when; codes 0, 100, 101 and 102 map to labels, and
     * any other code, such as 1, gives null.
     */
    fun getPurchaseType(purchaseType: Int?): String? {
        return when {
            (purchaseType ?: return null) == 0 -> "free"
            purchaseType == 100 -> "singlePayment"
            purchaseType == 101 -> "prime"
            purchaseType == 102 -> "primeSinglePay"
            else -> null
        }
    }

    fun getTrackEventName(trackType: TrainingControlAction): String {
        return when (trackType) {
            TrainingControlAction.PAUSE -> "tv_pause_training"
            TrainingControlAction.REST -> "tv_rest_training"
            TrainingControlAction.TERMINATE -> "tv_terminate_training"
        }
    }

    /**
     * player_type is the number of entries in userInfoList, so two users report 2.
     */
    fun buildTrainingPageTrack(courseId: String, userInfoList: ArrayList<*>): PageInfo {
        return PageInfo(
                "tv_page_training",
                mapOf(
                        "plan_id" to courseId,
                        "player_type" to userInfoList.size,
                        "course_play_type" to "keeplive"
                )
        )
    }

    /**
     * If the plan has no first workout, all three values are sent as null.
     */
    fun buildPlanPageTrack(planData: CollectionPlanEntity): PageInfo {
        return PageInfo(
                "tv_page_training",
                mapOf(
                        "workout_id" to planData.firstWorkout?.id,
                        "workout_name" to planData.firstWorkout?.name,
                        "course_play_type" to planData.firstWorkout?.playType
                )
        )
    }

    fun trackToastClick(planId: String?, clickType: String) {
        EventLogger.logEvent("tv_toast_click",
                mapOf(
                        "subject" to "step_preview",
                        "plan_id" to planId,
                        "membership_status" to TvAccountManager.getLoginStatusText(),
                        "click_type" to clickType
                )
        )
    }


    fun trackToastShow(planId: String?) {
        EventLogger.logEvent("tv_toast_show",
                mapOf(
                        "subject" to "step_preview",
                        "plan_id" to planId,
                        "membership_status" to TvAccountManager.getLoginStatusText()
                )
        )
    }

    /**
     * purchaseType is non-null here, so an unknown code is the only way purchase_type becomes
     * null.
     */
    fun trackPlanPage(planId: String?, purchaseType: Int, source: String) {
        PageTracker.trackPage(PageInfo(
                "tv_page_plan",
                mapOf(
                        "plan_id" to planId,
                        "source" to source,
                        "membership_status" to TvAccountManager.getLoginStatusText(),
                        "purchase_type" to getPurchaseType(purchaseType)
                )
        )
        )
    }

    fun trackVipPageShow(sourcePage: String?) {
        EventLogger.logEvent("tv_vippage_show", mapOf("sourcePage" to sourcePage))
    }

    fun trackTraining(
            eventName: String?,
            workoutId: String?,
            stepId: String?,
            duration: Int,
            coursePlayType: String?,
            playerType: Int) {
        // The map's value type is inferred wide enough to hold both strings and ints, which lets
        // player_type be added below.
        val map = mutableMapOf(
                "workout_id" to workoutId,
                "step_id" to stepId,
                "duration" to duration,
                "course_play_type" to coursePlayType
        )
        // Only the terminate event reports the player type
        if (eventName == "tv_terminate_training") {
            map["player_type"] = playerType
        }
        EventLogger.logEvent(
                eventName.orEmpty(),
                map
        )
    }


    fun trackMultiVideoTraining(
            logData: TrainingSendLogData?,
            duration: Int,
            action: TrainingControlAction,
            trainingPeopleCount: Int = -1
    ) {
        // Multi-video events always send an empty step id; the people count (player type)
        // defaults to -1.
        val eventName = getTrackEventName(action)
        // With null log data the workout id is sent as null, and course_play_type is always
        // multiVideo.
        val workoutId = logData?.workoutId
        trackTraining(eventName, workoutId, "", duration, "multiVideo", trainingPeopleCount)
    }

    fun trackNormalTraining(dataHelper: TrainingState, trackType: TrainingControlAction, playerType: Int = 1) {
        val eventName = getTrackEventName(trackType)
        // Uses the workout id of the last log entry, or an empty string when there are no logs;
        // the step id falls back in the same way.
        val workoutId = dataHelper.logs.lastOrNull()?.workoutId ?: ""
        // Duration is elapsed milliseconds truncated to whole seconds, so 65,999 ms reports 65,
        // and course_play_type is normal.
        trackTraining(
                eventName,
                workoutId,
                dataHelper.currentStep()?._id ?: "",
                (dataHelper.trainingElapsedMillis / 1000L).toInt(),
                "normal",
                playerType
        )
    }
}
