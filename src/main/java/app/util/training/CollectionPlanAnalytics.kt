/*
 * Sends the TV training start and start-click events for a collection plan. Both build the same
 * base map from the plan, its first workout and the account's VIP status. Each then adds the
 * player type and logs under its own event name.
 */
package app.util.training

import app.tv.training.tracking.TrainingTrackLogger
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import log.upload.EventLogger
import tv.account.manager.TvAccountManager

private fun CollectionPlanEntity.analyticsParams(index: Int): HashMap<String, Any?> {
    val firstWorkout = firstWorkout
    // Missing ids and names become empty strings; workout_start_times is the zero-based index plus
    // one, so index 0 logs 1.
    return hashMapOf(
        "plan_id" to (id ?: ""),
        "workout_id" to (firstWorkout?.id ?: ""),
        "workout_name" to (firstWorkout?.name ?: ""),
        "workout_start_times" to (index + 1),
        "membership_status" to TvAccountManager.isPrimeUser(),// 是否VIP
        "purchase_type" to TrainingTrackLogger.getPurchaseType(planApplyMode)
    )
}

/**
 * TV 端开始训练埋点
 * player_type: 播放器类型
 * membership_status VIP状态
 * purchase_type 购买类型
 **/
internal fun planStart(planData: CollectionPlanEntity, index: Int, playerType: Int) {
    val logMap = planData.analyticsParams(index).apply {
        put("player_type", playerType)
    }
    EventLogger.logEvent("tv_training_start", logMap)
}

/**
 * TV 端点击开始训练埋点
 * player_type: 播放器类型
 * membership_status VIP状态
 * purchase_type 购买类型
 **/
internal fun planStartClick(planData: CollectionPlanEntity, index: Int, playerType: Int) {
    val logMap = planData.analyticsParams(index).apply {
        put("player_type", playerType)
    }
    EventLogger.logEvent("tv_training_start_click", logMap)
}
