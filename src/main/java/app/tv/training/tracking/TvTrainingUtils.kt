/*
 * Helpers for TV training: filling and tagging training log records, deciding whether a plan may
 * be played, starting the matching training screen, and small view, thread and formatting
 * utilities. Log records are changed in place: a fill function sets the start fields, then
 * markKirinControl and attachHeartRate write kit action tags. markKirinControl replaces the whole
 * logEventExtra while attachHeartRate appends to it, so calling markKirinControl afterwards drops
 * the heart-rate tag. getAuthType chains the plan checks, and one of them reads banned courses
 * from preferences.
 */
package app.tv.training.tracking

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.MutableLiveData
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.detail.activity.TvWorkoutStepActivity
import com.gartetro.androidtv.business.multimode.activity.TvMultiModeActivity
import com.gartetro.androidtv.business.training.activity.TvTrainingLongVideoActivity
import com.gartetro.androidtv.business.training.activity.TvTrainingNormalActivity
import com.gartetro.keep.common.utils.ViewUtils
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import com.gartetro.keep.data.model.home.DailyStep
import com.gartetro.keep.data.model.home.DailyWorkout
import com.gartetro.keep.data.model.home.extendtions.isCustom
import com.gartetro.keep.data.model.home.extendtions.isGymTraining
import com.gartetro.keep.data.model.home.extendtions.isMultiVideoPlan
import com.gartetro.keep.data.model.home.extendtions.isNormalPlan
import com.gartetro.keep.data.model.home.extendtions.isSingleExercise
import com.gartetro.keep.data.model.keeplive.KeepLiveConfigEntity
import com.gartetro.keep.data.model.ktcommon.KitData
import com.gartetro.keep.data.model.logdata.TrainingLogVendorData
import com.gartetro.keep.data.model.logdata.TrainingSendLogData
import com.gartetro.keep.data.persistence.model.HeartRate
import app.heartrate.device.TvObvetorUserInfo
import app.heartrate.device.UserProfile
import app.obvetor.support.ObvetorUtils
import app.log.Logger
import app.prefs.provider.PreferenceProviders
import app.util3.orZeroFloat
import app.util4.ActivityUtils
import app.util4.DateUtils
import app.util4.DelayUtils
import app.util4.FormatUtils
import app.util.training.buildWorkoutItems
import app.voice.data.MottoProvider
import app.workout.model.ActivityType
import app.workout.model.WorkoutStatus
import app.workout.model.WorkoutType
import device.util.AppInfoUtils
import device.util.GenderUtils
import training.player.TrainingState

object TvTrainingUtils {

/**
 * One shared instance is assigned to every log the fill functions touch, so a change to its fields
 * shows in all of them.
 */
val logVendorData = TrainingLogVendorData("Keep", "AndroidTV")

val oneDpPxLazy = lazy { ViewUtils.dpToPx(1f) }
/**
 * Modes in this set map to PAUSE in toTrainingType, which checks this set before NORMAL and REST.
 */
val activeStates = setOf(
    TrainingState.StepMode.NORMAL_SETTINGS,
    TrainingState.StepMode.NORMAL_STEP,
    TrainingState.StepMode.REST_ON_PAUSE,
    TrainingState.StepMode.REST_STEP,
    TrainingState.StepMode.PAUSED,
    TrainingState.StepMode.PAUSED_STEP
)

private val obvetorUsers = listOf(TvObvetorUserInfo("1", "06:05:0B:39:44:18"), TvObvetorUserInfo("2", "06:05:0B:10:A5:66"))

/**
 * Draws one 1dp-wide, full-height marker per ratio at horizontal bias ratio / avg; with ratios 30
 * and 90 and avg 120, the markers sit at 0.25 and 0.75 of the width. Old children are removed
 * first, so repeated calls replace the markers rather than stack them.
 */
internal fun addSegmentViews(layout: ConstraintLayout, ratios: List<Float>, avg: Float, background: Int = R.color.white_80) {
    layout.removeAllViews()
    ratios.forEach {
        val tv = android.view.View(layout.context)
        tv.id = android.view.View.generateViewId()
        tv.setBackgroundResource(background)
        layout.addView(tv, ConstraintLayout.LayoutParams(oneDp, ConstraintLayout.LayoutParams.MATCH_PARENT))
        // The set is cloned after each addView so that it includes the new child, which needs its
        // generated id for the connections.
        val cst = ConstraintSet()
        cst.clone(layout)
        cst.connect(tv.id, ConstraintSet.START, layout.id, ConstraintSet.START, 0)
        cst.connect(tv.id, ConstraintSet.END, layout.id, ConstraintSet.END, 0)
        cst.connect(tv.id, ConstraintSet.TOP, layout.id, ConstraintSet.TOP, 0)
        cst.connect(tv.id, ConstraintSet.BOTTOM, layout.id, ConstraintSet.BOTTOM, 0)
        cst.setHorizontalBias(tv.id, it / avg)
        cst.applyTo(layout)
    }
}

val oneDp get() = oneDpPxLazy.value

/**
 * Runs the block inline on the main looper and otherwise posts it, so the block may run after this
 * call returns.
 */
fun runOnMainThread(block: Runnable) {
    if (Looper.myLooper() == Looper.getMainLooper()) block.run() else DelayUtils.postOnMainThread(block)
}

/**
 * Sets a model that carries only some fields, so that none is dropped: on the main thread it is set
 * at once, where postValue would deliver only the last of several posted in one pass.
 */
fun <T> MutableLiveData<T>.emit(value: T) =
    if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)

/**
 * Creates KitData when absent and replaces the whole logEventExtra, so an action type set earlier,
 * such as the tag from attachHeartRate, is lost; when isKirin is false, an empty string is stored.
 */
fun markKirinControl(logs: List<TrainingSendLogData>, isKirin: Boolean) {
    logs.forEach { log ->
        if (log.kitData == null) {
            log.kitData = KitData()
        }
        log.kitData!!.logEventExtra = KitData.LogEventExtra(if (isKirin) "kirin_control" else "")
    }
}

/**
 * Changes and returns the same log objects, stamping endTime with the current time and heartRate
 * with the first entry whose userId matches, or null. If the average heart rate, with null read as
 * 0, is not a valid signal, the kit data is left untouched. Otherwise kirin_heartrate is appended
 * with the comma separator of joinToString, turning kirin_control into kirin_control,
 * kirin_heartrate.
 */
fun attachHeartRate(logs: List<TrainingSendLogData>, heartRates: List<HeartRate?>): List<TrainingSendLogData> {
    return logs.map { log ->
        log.endTime = System.currentTimeMillis()
        val heartRate = heartRates.find { it?.userId == log.userId }
        log.heartRate = heartRate
        if (!ObvetorUtils.isValidSignal(heartRate?.averageHeartRate.orZeroFloat().toInt())) {
            log
        } else {
            val actions = mutableListOf<String>()
            if (log.kitData == null) {
                log.kitData = KitData()
                log.kitData!!.logEventExtra = KitData.LogEventExtra("")
            }
            if (log.kitData!!.logEventExtra.actionType.isNotEmpty()) {
                actions.add(log.kitData!!.logEventExtra.actionType)
            }
            actions.add("kirin_heartrate")
            log.kitData!!.logEventExtra.actionType = actions.joinToString()
            log
        }.also { value ->
            value.calorie = heartRate?.calorie ?: 0
        }
    }
}


/**
 * Sets the start fields for a live course: the course id goes into ixbeVexId, workoutId is left
 * empty, and the video and group lists restart empty.
 */
fun fillKeepLiveLogData(data: TrainingSendLogData, courseId: String, context: Context) {
    data.ixbeVexId = courseId
    data.trainingSource = "keepLive"
    data.startTime = System.currentTimeMillis()
    data.timezone = DateUtils.getTimeZoneId()
    data.clientVersion = AppInfoUtils.getVersionName(context)
    data.trainerGender = GenderUtils.getGenderCode(PreferenceProviders.instance.sharedPreferenceProvider)
    data.workoutId = ""
    data.vendor = logVendorData
    data.videos = arrayListOf()
    data.groups = arrayListOf()
}

/**
 * Works like fillKeepLiveLogData but for a plan; workoutId comes from the first workout, may be
 * null, and is the key for the motto lookup.
 */
fun fillPlanLogData(data: TrainingSendLogData, plan: CollectionPlanEntity, context: Context) {
    data.startTime = System.currentTimeMillis()
    data.timezone = DateUtils.getTimeZoneId()
    data.clientVersion = AppInfoUtils.getVersionName(context)
    data.trainerGender = GenderUtils.getGenderCode(PreferenceProviders.instance.sharedPreferenceProvider)
    data.workoutId = plan.firstWorkout?.id
    data.vendor = logVendorData
    data.mottoId = MottoProvider.INSTANCE.getMotto(context, data.workoutId)._id
    data.videos = arrayListOf()
    data.groups = arrayListOf()
    // Suit fields are written only when local suit info exists and are otherwise left unchanged.
    plan.localSuitInfo?.let {
        data.suitId = it.id
        data.suitDayIndex = it.dayIndex
    }
}

/**
 * Repeats each step group times using the same instance, so a group of 3 gives three references to
 * one step. A group of 1 or less gives one copy, and a null list gives an empty list.
 */
fun List<DailyStep>?.expandDailySteps(): List<DailyStep> {
    return (this ?: emptyList()).map { currentStep ->
        when {
            currentStep.group <= 1 -> listOf(currentStep)
            else -> Array(currentStep.group) { currentStep }.toList()
        }
    }.flatten()
}

/**
 * Durations below 3600 use the minutes-seconds format, and 3600 or more switches to
 * hours-minutes-seconds.
 */
fun formatDuration(duration: Long): String {
    return if (duration < 3600) FormatUtils.formatMinutesSeconds(duration) else FormatUtils.formatDurationHms(duration)
}

/**
 * A missing bundle, a missing key or a value of another type gives an empty list.
 */
fun getUserInfoList(extras: Bundle?): List<UserProfile> = extras?.getSerializable("INTENT_KEY_USER_INFO_LIST") as? ArrayList<UserProfile> ?: emptyList()

/**
 * True when this and this minus diff fall in different whole-second buckets: 2003 with diff 10
 * compares 2 and 1, so true; 2500 with diff 10 compares 2 and 2, so false; 500 with diff 1000
 * truncates both to 0, so false.
 */
fun Long.crossesSecond(diff: Long): Boolean {
    return this / 1000 != (this - diff) / 1000
}
fun KeepLiveConfigEntity.LiveStreamStatus.isLiveActive(): Boolean {
    return setOf(
        KeepLiveConfigEntity.LiveStreamStatus.READY,
        KeepLiveConfigEntity.LiveStreamStatus.STARTED,
        KeepLiveConfigEntity.LiveStreamStatus.COURSE_STARTED
    ).contains(this)
}

fun KeepLiveConfigEntity.LiveStreamStatus.isLiveEnded(): Boolean {
    return setOf(
        KeepLiveConfigEntity.LiveStreamStatus.ENDED,
        KeepLiveConfigEntity.LiveStreamStatus.CAN_REPLAY
    ).contains(this)
}
fun TrainingState.StepMode.isPausedState(): Boolean {
    return activeStates.contains(this)
}

/**
 * Any failing check gives DISABLE, and only a plan passing all five gets NEED_AUTH; isBannedCourse
 * reads preferences on each call.
 */
fun CollectionPlanEntity.getAuthType(): AccessStatus {
    return when {
        isUnsupportedPlan() -> AccessStatus.DISABLE
        isStepsMissingData() -> AccessStatus.DISABLE
        isBannedCourse() -> AccessStatus.DISABLE
        isPlanTypeFive() -> AccessStatus.DISABLE
        isNotSupportedWorkout() -> AccessStatus.DISABLE
        else -> AccessStatus.NEED_AUTH
    }
}

fun CollectionPlanEntity.isStepsMissingData(): Boolean {
    if (isNormalPlan()) {
        if (this.firstWorkout?.getSteps().orEmpty().any { it.exercise == null }) {
            return true
        }
    }
    return false
}

fun CollectionPlanEntity.isBannedCourse(): Boolean {
    val bannedCourseList = PreferenceProviders.instance.tvDataProvider.bannedCourses
    // A course is banned only when both its category and subCategory equal those of one entry.
    return bannedCourseList.any { this.category == it.category && this.subCategory == it.subCategory }
}

fun CollectionPlanEntity.isNotSupportedWorkout(): Boolean {
    // A plan without a first workout, or whose first workout is not flagged isNormalDeviceOnly,
    // counts as unsupported.
    return this.firstWorkout?.isNormalDeviceOnly != true
}

fun CollectionPlanEntity.isPlanTypeFive(): Boolean {
    return this.stateValue == 5
}

/**
 * Only normal or multi-video plans pass, minus single-exercise, flow-mode, gym and custom ones.
 */
fun CollectionPlanEntity.isUnsupportedPlan(): Boolean {
    return when {
        this.isNormalPlan() || this.isMultiVideoPlan() -> {
            when {
                this.isSingleExercise() -> true
                this.firstWorkout?.trainingMode == "flow" -> true
                this.isGymTraining() -> true
                this.isCustom() -> true
                else -> false
            }
        }
        else -> true
    }
}

/**
 * Normal plans are tested before multi-video ones. Outside starts open the multi-mode screen
 * without the user list or whoStart, while other starts pass both. Any other plan type only logs
 * an error and starts nothing.
 */
fun startTraining(context: Context, plan: CollectionPlanEntity, userInfoList: List<UserProfile>, isTrainingFromOutside: Boolean, whoStart: Int) {
    if (isTrainingFromOutside) {
        if (plan.isNormalPlan()) {
            TvMultiModeActivity.startNormal(context, plan)
            return
        } else if (plan.isMultiVideoPlan()) {
            TvMultiModeActivity.startLongVideo(context, plan)
            return
        }
        Logger.instance.e("training", "error plan type")
        return
    }

    if (plan.isNormalPlan()) {
        TvTrainingNormalActivity.start(context, plan, userInfoList, whoStart = whoStart)
        return
    } else if (plan.isMultiVideoPlan()) {
        TvTrainingLongVideoActivity.start(context, plan, userInfoList, whoStart = whoStart)
        return
    }
    Logger.instance.e("training", "error plan type")
}

/**
 * A null workout does nothing; otherwise the step screen starts for result from the activity
 * hosting the view, and that activity receives the result with requestCode.
 */
fun openWorkoutStep(view: View, workout: DailyWorkout?, requestCode: Int) {
    workout?.let {
        val items = it.buildWorkoutItems()
        val activity: Activity = ActivityUtils.findActivity(view)
        TvWorkoutStepActivity.startForResult(activity, items, requestCode)
    }
}

/**
 * Modes in activeStates give PAUSE, NORMAL gives TRAINING, REST gives REST, and all other modes
 * give UNKNOWN.
 */
internal fun TrainingState.StepMode.toTrainingType(): WorkoutStatus {
    return when {
        this.isPausedState() -> WorkoutStatus.PAUSE
        this == TrainingState.StepMode.NORMAL -> WorkoutStatus.TRAINING
        this == TrainingState.StepMode.REST -> WorkoutStatus.REST
        else -> WorkoutStatus.UNKNOWN
    }
}


/**
 * Matches the toString of each enum value while ignoring case; when nothing matches, the result is
 * UNKNOWN.
 */
internal fun findKindByName(s: String): ActivityType {
    return ActivityType.values().find {
        it.toString().equals(s, ignoreCase = true)
    } ?: ActivityType.UNKNOWN
}
internal fun findModeByName(s: String): WorkoutType {
    return WorkoutType.values().find {
        it.toString().equals(s, ignoreCase = true)
    } ?: WorkoutType.UNKNOWN
}
}
