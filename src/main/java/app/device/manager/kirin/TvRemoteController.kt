/*
 * Connects the TV workout session to a remote link obtained from TvKirinManager, through two
 * channels: a ValueChannel for the user and a DeviceController whose state holds the workout
 * fields. init must run first; it registers activity lifecycle callbacks and binds the channels'
 * listeners. Incoming start, user, playback and seek events go to KirinCourseProjectHandler or to
 * the PauseResumeHelper of the resumed training activity. The local setters push step, count,
 * duration, resistance and status into that shared state. Until a client is available they keep
 * the values in private fields instead.
 */
package app.device.manager.kirin

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.config.AppContextHolder
import app.kirin.device.DeviceController
import app.kirin.device.ValueChannel
import app.obvetor.support.ObvetorUtils
import app.obvetor.support.TvRouteHelper
import app.log.Logger
import app.util4.DelayUtils
import app.workout.model.ActivityType
import app.workout.model.PlaybackCommand
import app.workout.model.VideoType
import app.workout.model.WorkoutStatus
import app.workout.model.WorkoutType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import tv.account.manager.TvAccountManager

/**
 * Syncs the TV workout state and user list with the Kirin remote and routes
 * its commands to the current training page.
 */
@SuppressLint("StaticFieldLeak")
object TvRemoteController {

    /**
     * Returns the object itself, so instance-style callers and direct object access reach the same
     * state.
     */
    val instance get() = this

    /**
     * Every listener below acts only when ObvetorUtils.isBleReady() returns false; otherwise the
     * event is logged or silently dropped.
     */
    private val onWorkoutStart: (String) -> Unit = {
        if (!ObvetorUtils.isBleReady()) {
            Logger.instance.log("TvKirinRemoteController", "workoutStart->$it")
            KirinCourseProjectHandler.playCourse(it)
        } else {
            Logger.instance.log("TvKirinRemoteController", "workoutStart->$it failure")
        }
    }

    /**
     * Handles the title event the same way as the name event: both hand the received string to
     * playCourse. Unlike onWorkoutStart, it logs nothing when it ignores the event.
     */
    private val onLiveStart: (String) -> Unit = {
        if (!ObvetorUtils.isBleReady()) {
            Logger.instance.log("TvKirinRemoteController", "liveStartAction->$it")
            KirinCourseProjectHandler.playCourse(it)
        }
    }

    /**
     * Each command is forwarded with true to the helper of the resumed training activity. If no
     * such helper is found, or the command has no branch, nothing happens.
     */
    private val onControlAction: (PlaybackCommand) -> Unit = {
        if (!ObvetorUtils.isBleReady()) {
            Logger.instance.log("TvKirinRemoteController", "controlChangeAction->$it")
            findHostFragment()?.apply {
                when (it) {
                    PlaybackCommand.PAUSE -> {
                        pause(true)
                    }

                    PlaybackCommand.RESUME -> {
                        resume(true)
                    }

                    PlaybackCommand.NEXT -> {
                        next(true)
                    }

                    PlaybackCommand.PREV -> {
                        prev(true)
                    }

                    PlaybackCommand.SKIP -> {
                        skip(true)
                    }

                    PlaybackCommand.REST -> {
                        rest(true)
                    }

                    PlaybackCommand.FINISH -> {
                        finish(true)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Only the current position is applied through seek; the total is used only in the log line.
     */
    private val onDurationChange: (Int, Int) -> Unit = { current, total ->
        if (!ObvetorUtils.isBleReady()) {
            Logger.instance.log("TvKirinRemoteController", "durationChangeAction->$current->$total")
            findHostFragment()?.apply {
                seek(current)
            }
        }
    }

    /**
     * Assigned only in init when a client exists, so its initialization status doubles as the
     * "connected" test used throughout.
     */
    private lateinit var workoutAbilities: DeviceController

    private lateinit var userAbilities: ValueChannel

    /**
     * Fallback values returned by the getters and kept by the setters while workoutAbilities is
     * unassigned; the setters also keep updating them after it is assigned.
     */
    private var savedStep: Int = 0
    private var savedCount: Int = 0
    private var savedDuration: Int = 0
    private var savedResistance: Int = 0

    /**
     * The resumed training activity, kept current by LifecycleCallbacks and read by
     * findHostFragment.
     */
    private var currentActivity: Activity? = null

    /**
     * Writes the current step into note, through the change check, and the next step into name. It
     * does nothing before init has assigned the controller.
     */
    fun setCurrentStep(currentStepName: String, nextStepName: String) {
        if (!::workoutAbilities.isInitialized) {
            return
        }
        setCurrentStepName(currentStepName)
        workoutAbilities.state.name = nextStepName
    }

    /**
     * Assumes init has already assigned userAbilities; init calls this as its last step. The
     * current user is posted through DelayUtils only when its id is non-empty, while the account
     * list is set right away.
     */
    fun syncUserAbilities() {
        val manager = TvAccountManager

        val userId = manager.getCurrentUserId()
        if (userId.isNotEmpty()) {
            DelayUtils.post {
                userAbilities.value = userId
            }
        }

        val userIds = manager.getAccountIds()
        userAbilities.options = userIds
    }

    /**
     * The posted block also sets status to PENDING, so a user switch moves the workout state back
     * to pending.
     */
    fun dispatchUsers(currentUserId: String, allUsers: List<String>) {
        if (!::userAbilities.isInitialized) return
        DelayUtils.post {
            userAbilities.value = currentUserId
            userAbilities.options = allUsers
            setStatus(WorkoutStatus.PENDING)
        }
    }

    private val onUserChange: (String) -> Unit = {
        if (!ObvetorUtils.isBleReady()) {
            Logger.instance.log("TvKirinRemoteController", "userChangeAction $it")
            KirinCourseProjectHandler.checkUserConsistency(it)
        } else {
            Logger.instance.log("TvKirinRemoteController", "userChangeAction $it failure")
        }
    }

    private var resumed: Boolean = false

    /**
     * With no client, init returns before anything is registered or assigned, so isWorkoutActive
     * stays false and the setters only fill the saved fields.
     */
    fun init() {
        val client = TvKirinManager.getClient()

        client ?: return

        val applicationContext = AppContextHolder.getContext().applicationContext
        (applicationContext as Application).registerActivityLifecycleCallbacks(LifecycleCallbacks())

        userAbilities = ValueChannel(
            client,
            true
        ).apply {
            valueListener = onUserChange
        }

        workoutAbilities = DeviceController(
            client
        ).apply {
            nameListener = onWorkoutStart
            titleListener = onLiveStart
            sampleListener = onControlAction
            rangeListener = onDurationChange
        }

        syncUserAbilities()
    }

    /**
     * True once init has had a client, whether or not a course is running.
     */
    val isWorkoutActive get() = ::workoutAbilities.isInitialized
    /**
     * Clears resistance, count, step, step name, total duration and the type fields. It reads
     * workoutAbilities without a check, so callers must ensure init has assigned it; setStatus
     * does so before calling this.
     */
    fun resetWorkout() {
        workoutAbilities.state.restingHeartRate = 0
        workoutAbilities.state.lowerLimit = 0
        workoutAbilities.state.weight = 0
        workoutAbilities.state.note = ""
        workoutAbilities.state.height = 0
        workoutAbilities.state.unit = VideoType.UNKNOWN
        workoutAbilities.state.source = WorkoutType.UNKNOWN
    }

    /**
     * Returns false and stores nothing before init. The optional icon and video values are stored
     * as empty strings when null.
     */
    fun initCourse(
        totalDuration: Int,
        ccNumber: Int,
        planId: String,
        type: VideoType,
        category: ActivityType,
        subType: WorkoutType,
        workoutName: String,
        pdIcon: String? = null,
        fdVideo: String? = null,
    ): Boolean {

        if (!::workoutAbilities.isInitialized) {
            return false
        }
        Logger.instance.log(
            "TvKirinRemoteController",
            "initCourse->$totalDuration->$ccNumber->$planId->$type->$subType->$workoutName->$pdIcon->$fdVideo"
        )

        workoutAbilities.state.height = totalDuration
        workoutAbilities.state.upperLimit = ccNumber
        workoutAbilities.state.email = planId
        workoutAbilities.state.model = pdIcon ?: ""
        workoutAbilities.state.firmware = workoutName
        workoutAbilities.state.deviceName = fdVideo ?: ""

        workoutAbilities.state.unit = type
        workoutAbilities.state.source = subType

        workoutAbilities.state.mode = category

        return true
    }

    /**
     * Holds the status for getStatus while the controller is unassigned; once assigned,
     * state.sport is the source of truth.
     */
    private var status = WorkoutStatus.UNKNOWN


    /**
     * The early return compares against the effective value. With a duration of 30,
     * setDuration(30) leaves even savedDuration untouched.
     */
    fun setDuration(value: Int) {
        if (value == duration) {
            return
        }
        savedDuration = value
        if (!isWorkoutActive) {
            return
        }
        workoutAbilities.state.age = value
    }

    val duration: Int
        get() {
            if (isWorkoutActive) {
                return workoutAbilities.state.age
            }
            return savedDuration
        }
    /**
     * Reads the controller state without an initialization check, so it is only usable after init.
     */
    val currentStepName: String
        get() = workoutAbilities.state.note

    fun setCurrentStepName(value: String) {
        if (value == currentStepName) {
            return
        }
        workoutAbilities.state.note = value
    }


    fun setCount(value: Int) {
        if (value == count) {
            return
        }
        savedCount = value
        if (!isWorkoutActive) {
            return
        }
        workoutAbilities.state.lowerLimit = value
    }

    fun setStep(value: Int) {
        if (value == step) {
            return
        }
        savedStep = value
        if (!isWorkoutActive) {
            return
        }
        workoutAbilities.state.weight = value
    }

    val count: Int
        get() {
            if (isWorkoutActive) {
                return workoutAbilities.state.lowerLimit
            }
            return savedCount
        }
    val step: Int
        get() {
            if (isWorkoutActive) {
                return workoutAbilities.state.weight
            }
            return savedStep
        }


    /**
     * A STOP is ignored when it equals the current status. This check runs before the
     * course-switch flag is looked at.
     */
    fun setStatus(value: WorkoutStatus) {
        if (value == getStatus()) {
            return
        }

        if (value == WorkoutStatus.STOP) {
            Logger.instance.warn("BUGFIX", "BUGFIX->change status to STOP->${KirinCourseProjectHandler.courseSwitching}")
        }

        // A STOP that arrives while a course switch is in progress is swallowed once
        if (KirinCourseProjectHandler.courseSwitching && value == WorkoutStatus.STOP) {
            // Clears the flag so that only this one STOP is dropped; a later STOP is applied
            // normally.
            KirinCourseProjectHandler.courseSwitching = false
            return
        }

        // Stored before the active check so that getStatus can report it while the controller is
        // unassigned.
        status = value
        if (!isWorkoutActive) {
            return
        }

        // Duration survives only a REST status. If age is 45, setStatus(REST) keeps 45, and a
        // following setStatus(PENDING) sets it to 0.
        if (value != WorkoutStatus.REST && workoutAbilities.state.age != 0) {
            workoutAbilities.state.age = 0
        }

        workoutAbilities.state.sport = value
        // Stopping also wipes the course fields through resetWorkout, after sport has been
        // written.
        if (status == WorkoutStatus.STOP) {
            resetWorkout()
        }

    }

    fun getStatus(): WorkoutStatus {
        if (isWorkoutActive) {
            return workoutAbilities.state.sport
        }
        return status
    }

    fun setResistance(value: Int) {
        if (value == getResistance()) {
            return
        }
        savedResistance = value
        if (!isWorkoutActive) {
            return
        }
        workoutAbilities.state.restingHeartRate = value
    }

    fun getResistance(): Int {
        if (isWorkoutActive) {
            return workoutAbilities.state.restingHeartRate
        }
        return savedResistance
    }

    /**
     * Returns null when no training activity is resumed or TvRouteHelper.pageMap has no entry for
     * its exact class. Otherwise the mapped class is fetched from the activity's ViewModelProvider
     * and returned only if it implements PauseResumeHelper.
     */
    private fun findHostFragment(): PauseResumeHelper? {
        val activity = currentActivity ?: return null
        val factories = TvRouteHelper.pageMap
        val matched =
            factories.entries.firstOrNull { it.key == activity.javaClass }
        matched ?: return null

        @Suppress("UNCHECKED_CAST")
        val target = ViewModelProviders.of(activity as FragmentActivity).get(matched.value as Class<ViewModel>)

        return target as? PauseResumeHelper
    }


    /**
     * The callbacks track only training activities, so that remote commands reach the visible
     * training page.
     */
    class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            // A non-training activity resuming sets resumed to false but leaves currentActivity as
            // it is.
            resumed = TvRouteHelper.isTvTrainingActivity(activity)
            if (resumed) {
                currentActivity = activity
            }
        }

        /**
         * Only training activities clear the reference, so pausing any other activity keeps the
         * stored one.
         */
        override fun onActivityPaused(activity: Activity) {
            if (TvRouteHelper.isTvTrainingActivity(activity)) {
                currentActivity = null
            }
        }

        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }


}
