/*
 * Runs the training screen on a TV: it reads a plan and user profiles from launch extras, starts a
 * TrainingPresenter, and republishes that presenter's callbacks as partial model objects on
 * several LiveData streams. StepListener receives the presenter's events, and emit sends each into
 * the matching stream. While BLE is not ready, it also mirrors step, count and status to
 * TvRemoteController. Remote keys (onKeyDown) and PauseResumeHelper callbacks both forward to the
 * same presenter. initFromIntent must run first, because plan is lateinit and the listener and
 * several properties read it.
 */
package app.tv.training.live

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.log.Logger
import app.sport.util.YogaChecker
import app.util3.orZeroFloat
import app.util3.orZeroInt
import app.util4.ActivityUtils
import app.workout.model.VideoType
import app.workout.model.WorkoutStatus
import app.obvetor.support.ObvetorUtils
import app.heartrate.device.UserProfile
import app.device.manager.kirin.PauseResumeHelper
import app.device.manager.kirin.TvRemoteController
import tv.obvetor.model.HeartRateModel
import app.diagnose.clear
import app.training.callback.TrainingAudioHost
import app.training.callback.TrainingEventListener
import app.training.callback.TrainingLogProvider
import training.player.TrainingState.StepMode
import app.training.live.tracker.TrainingPresenter
import app.tv.training.model.ActionState
import app.tv.training.model.CountdownModel
import app.tv.training.model.PausedModel
import app.tv.training.model.ProgressModel
import app.tv.training.model.RestModel
import app.tv.training.model.SegmentRanges
import app.tv.training.model.SettingsModel
import app.tv.training.model.StepInfo2
import app.tv.training.model.WorkoutState
import app.tv.training.tracking.TvTrainingUtils
import app.tv.training.tracking.TvTrainingUtils.expandDailySteps
import app.tv.training.tracking.TvTrainingUtils.emit
import app.tv.training.tracking.TvTrainingUtils.toTrainingType
import app.util.training.planStart
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import com.gartetro.keep.data.model.logdata.TrainingSendLogData

/**
 * The PauseResumeHelper handlers below all return true after forwarding, and each also folds its
 * keepLog flag into isComplete.
 */
class TvTrainingNormalViewModel : ViewModel(),
    PauseResumeHelper, TrainingAudioHost {
    val controlState = MutableLiveData<ActionState>()
    val stepData = MutableLiveData<StepInfo2>()
    val timeData = MutableLiveData<SegmentRanges>()
    val positionData = MutableLiveData<ProgressModel>()
    val summaryData = MutableLiveData<WorkoutState>()
    val stepStatusData = MutableLiveData<CountdownModel>()
    val progressData = MutableLiveData<PausedModel>()
    val restData = MutableLiveData<RestModel>()
    val settingsData = MutableLiveData<SettingsModel>()
    val trainLogData: MutableLiveData<HeartRateModel> = MutableLiveData<HeartRateModel>()
    /**
     * Carries the finished logs together with the plan. It is set only in onLogsReady.
     */
    val finishData = MutableLiveData<Pair<List<TrainingSendLogData>, CollectionPlanEntity>>()
    /**
     * Assigned in initFromIntent. Any earlier read, such as in isTrainingActive or a listener
     * callback, throws UninitializedPropertyAccessException.
     */
    private lateinit var plan: CollectionPlanEntity
    private lateinit var userInfoList: List<UserProfile>
    /**
     * Built with an inner StepListener, so every presenter callback writes into this view model's
     * LiveData.
     */
    private val trainer = TrainingPresenter(StepListener())
    /**
     * Written by onStateChanged and read by onRoundChanged, so a rest state hides the
     * short-countdown overlay.
     */
    private var isRest = false
    /**
     * Sticky: it becomes true once any handler passes keepLog = true, and it is read when logs are
     * marked in onLogsReady.
     */
    private var isComplete = false

    fun initFromIntent(extras: Bundle?, context: Context) {
        // The extras must carry a plan. If extras is null or the key is absent, the cast to the
        // non-null type throws.
        plan = extras?.getSerializable("INTENT_KEY_PLAN") as CollectionPlanEntity
        val isKirinTraining = extras?.getSerializable("INTENT_KEY_SOURCE") == "kirin"
        // This is null when extras is null, and planStart then falls back to 0.
        val completeCount = extras?.getInt("INTENT_KEY_COMPLETE_COUNT")
        val workout = plan.firstWorkout
        userInfoList = TvTrainingUtils.getUserInfoList(extras).apply {
            // Every profile gets level from the workout duration (1 if there is no workout) and
            // coefficient from its calorie value (0 if there is none).
            forEach { userProfile ->
                userProfile.level = workout?.duration ?: 1
                userProfile.coefficient = workout?.calorie ?: 0f
            }
        }
        if (workout != null) {
            // Steps are expanded before trainer.start and before positions are computed, so both
            // see the expanded list.
            workout.steps = workout.steps.expandDailySteps()
        }
        trainer.start(plan, context, userInfoList)
        // The participant count is at least 1: an empty profile list gives 1, and three profiles
        // give 3.
        planStart(plan, completeCount ?: 0, userInfoList.count().let { if (it > 0) it else 1 })
        // One duration per expanded step. It is null when the plan has no workout, and the models
        // below then get a null progress.
        val positions = workout?.steps?.map { it.duration }
        positionData.value = ProgressModel(progress = positions)
        progressData.value = PausedModel(progress = positions, workout = workout)
        summaryData.value = WorkoutState(workout = workout)
        restData.value = RestModel(progress = positions, workout = workout)
        if (isNotTvDevice()) {
            TvRemoteController.instance.initCourse(
                workout?.steps?.size.orZeroInt(),
                positions?.last().orZeroFloat().toInt(),
                plan.id.orEmpty(),
                VideoType.STRUCTURE,
                TvTrainingUtils.findKindByName(plan.category.orEmpty()),
                TvTrainingUtils.findModeByName(plan.subCategory.orEmpty()),
                workout?.name.orEmpty(),
                workout?.id
            )
            TvRemoteController.instance.setStatus(WorkoutStatus.TRAINING)
        }
    }

    /**
     * Gates every TvRemoteController call in this class; the mirroring happens only while
     * ObvetorUtils reports BLE as not ready.
     */
    private fun isNotTvDevice(): Boolean {
        return !ObvetorUtils.isBleReady()
    }

    inner class StepListener : TrainingEventListener {
        /**
         * 步骤变化
         * @param stepName 步骤名称
         * @param videoUrl 视频地址
         */
        override fun onSessionStart(stepName: String?, ext1: Int, ext2: Int, videoUrl: String?) {
            // ext1 acts as the current step index, and the same value is fanned out to the step,
            // pause, rest and summary models.
            stepData.emit(StepInfo2(stepName.orEmpty(), ext1, ext2))
            progressData.emit(PausedModel(countdown = ext1))
            restData.emit(RestModel(countdown = ext1))
            summaryData.emit(WorkoutState(stepIndex = ext1))
            controlState.emit(ActionState(title = videoUrl))
            stepStatusData.emit(CountdownModel(0))
            if (isNotTvDevice()) {
                TvRemoteController.instance.setStep(ext1)
                // The second name is that of the following step, with the index clamped to the
                // last one. With 5 steps and ext1 = 1 it uses index 2; with ext1 = 4 it repeats
                // step 4. An empty list gives index -1, getOrNull returns null, and the name
                // becomes empty.
                TvRemoteController.instance.setCurrentStep(
                    stepName.orEmpty(),
                    plan.firstWorkout?.steps?.let { steps ->
                        steps.getOrNull((ext1 + 1).coerceAtMost(steps.size - 1))
                    }?.exercise?.name.orEmpty()
                )
            }
            Logger.common.log("TvTrainingNormalViewModel", "onStepChanged->$stepName->$ext1->$ext2->$videoUrl")
        }

        /**
         * 步骤时长变化
         */
        override fun onProgress(time: Int, duration: Int) {
            // Fills only the first half of SegmentRanges; onItemChanged fills the second half.
            timeData.emit(SegmentRanges(first = Pair(time, duration)))
            Logger.common.log("TvTrainingNormalViewModel", "time->：onStepDurationChanged->$time->$duration")
        }

        /**
         * 当前位置变化
         */
        override fun onCountdown(time: Int, duration: Int) {
            val range = Pair(time, duration)
            positionData.emit(ProgressModel(range = range))
            progressData.emit(PausedModel(range = range))
            restData.emit(RestModel(range = range))
            Logger.common.log("TvTrainingNormalViewModel", "onCurrentPositionChange->$time->$duration")
            if (isNotTvDevice()) {
                // Reports the summed durations of the first time steps plus duration. For
                // durations [30, 40, 50], time = 2 and duration = 12, this gives 30 + 40 + 12 =
                // 82.
                TvRemoteController.instance.setCount(plan.firstWorkout?.steps?.take(time)?.sumOf { it.duration.toInt() }.orZeroInt() + duration)
            }
        }

        /**
         * 步骤次数变化
         */
        override fun onItemChanged(current: Int, total: Int) {
            timeData.emit(SegmentRanges(second = Pair(current, total)))
            Logger.common.log("TvTrainingNormalViewModel", "count->：onStepRepChanged->$current->$total")
        }

        /**
         * 总时长变化
         */
        override fun onRoundChanged(totalDuration: Int) {
            // The overlay shows only outside rest and at 10 or below: 8 while training gives true,
            // 8 while resting gives false, and 11 gives false.
            val visible = !isRest && totalDuration <= 10
            summaryData.emit(WorkoutState(stepCount = totalDuration, active = visible))
            Logger.common.log("TvTrainingNormalViewModel", "onTotalDurationChanged->$totalDuration")
        }

        /**
         * 步骤进度
         */
        override fun onIndexChanged(ext1: Int) {
            stepStatusData.emit(CountdownModel(ext1))
        }

        /**
         * 休息状态改变
         */
        override fun onSegmentChanged(time: Int, stop: Boolean, duration: Int, resistance: Int) {
            // time is passed on as the rest step index, and stop controls whether the second
            // action is visible.
            restData.emit(RestModel(stepIndex = time, secondActionVisible = stop))
            Logger.common.log("TvTrainingNormalViewModel", "onRestChanged->$time->$stop->$resistance-$duration")
            if (isNotTvDevice()) {
                TvRemoteController.instance.setResistance(resistance)
                TvRemoteController.instance.setDuration(duration)
            }
        }

        /**
         * UI状态改变
         * @param uiState UI状态
         */
        override fun onStateChanged(uiState: StepMode) {
            // firstVisible is true for every mode except plain NORMAL.
            controlState.emit(ActionState(firstVisible = uiState != StepMode.NORMAL))
            progressData.emit(PausedModel(visible = uiState == StepMode.PAUSED || uiState == StepMode.PAUSED_STEP))
            // REST, REST_ON_PAUSE and REST_STEP all count as resting. The value persists until the
            // next state change.
            isRest = uiState == StepMode.REST || uiState == StepMode.REST_ON_PAUSE || uiState == StepMode.REST_STEP
            restData.emit(RestModel(visible = isRest))
            settingsData.emit(SettingsModel(stepVisible = uiState == StepMode.NORMAL_SETTINGS))
            // All three step-preview modes put the summary into its paused form.
            if (uiState == StepMode.NORMAL_STEP || uiState == StepMode.REST_STEP || uiState == StepMode.PAUSED_STEP) {
                summaryData.emit(WorkoutState(paused = true))
            }
            Logger.common.log("TvTrainingNormalViewModel", "onUiStateChange->$uiState")
            if (isNotTvDevice()) {
                TvRemoteController.instance.setStatus(uiState.toTrainingType())
            }
        }

        /**
         * 训练日志
         */
        override fun onLogsReady(logDataList: List<TrainingSendLogData>) {
            // The finish action is shown and the logs are marked with the accumulated isComplete
            // flag before finishData is emitted, so observers receive logs that are already
            // marked.
            controlState.emit(ActionState(secondVisible = true))
            TvTrainingUtils.markKirinControl(logDataList, isComplete)
            finishData.emit(Pair(logDataList, plan))
            clear()
            Logger.common.log("TvTrainingNormalViewModel", "onTrainFinished")
        }
    }

    /**
     * Returns whether the key was consumed. Back and every confirm key toggle pause, left and
     * right return the presenter's own result, and unlisted keys return false so the caller can
     * handle them.
     */
    fun onKeyDown(keyCode: Int): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_SPACE, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NUMPAD_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> {
                trainer.togglePause()
                true
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                trainer.handleNextOrLast(true)
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                trainer.handleNextOrLast(false)
            }
            KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_BUTTON_Y -> {
                trainer.onMenuClicked()
                true
            }
            else -> false
        }
    }

    fun onPauseTraining() {
        trainer.onStepPreviewFinished()
    }

    /**
     * postValue lets this be called off the main thread; the value is delivered on the main thread
     * later.
     */
    fun onSectionEnd() {
        summaryData.postValue(WorkoutState(paused = true))
    }

    fun onResumeTraining() {
        trainer.pauseBgMusic()
    }

    /**
     * A logical OR, so a later false never clears an earlier true.
     */
    private fun updateReadyToExit(keepLog: Boolean) {
        isComplete = isComplete or keepLog
    }

    /**
     * Swipe forward and back move to the next or previous step, the same as the right and left
     * D-pad keys.
     */
    override fun onSwipeForward(keepLog: Boolean): Boolean {
        trainer.handleNextOrLast(true)
        updateReadyToExit(keepLog)
        return true
    }

    override val logProvider: TrainingLogProvider
        get() = trainer

    override fun onSwipeBack(keepLog: Boolean): Boolean {
        trainer.handleNextOrLast(false)
        updateReadyToExit(keepLog)
        return true
    }

    /**
     * The play-pause callback resumes the presenter, and the stop callback below pauses it.
     */
    override fun onPlayPause(keepLog: Boolean): Boolean {
        trainer.onResume()
        updateReadyToExit(keepLog)
        return true
    }

    override fun onStopTraining(keepLog: Boolean): Boolean {
        trainer.onPause()
        updateReadyToExit(keepLog)
        return true
    }

    /**
     * The second action is shown synchronously before the presenter is terminated, and
     * finishIfCompleted runs after terminate.
     */
    override fun onComplete(keepLog: Boolean): Boolean {
        controlState.value = ActionState(secondVisible = true)
        trainer.terminate()
        trainer.finishIfCompleted()
        updateReadyToExit(keepLog)
        return true
    }

    /**
     * onSkip forwards to restMore, while onPrevious forwards to skipRest.
     */
    override fun onSkip(keepLog: Boolean): Boolean {
        trainer.restMore()
        updateReadyToExit(keepLog)
        return true
    }

    override fun onPrevious(keepLog: Boolean): Boolean {
        trainer.skipRest()
        updateReadyToExit(keepLog)
        return true
    }

    override fun onKeyEvent(keyCode: Int, pressed: Boolean): Boolean {
        TODO()
    }

    /**
     * True when YogaChecker classifies the plan's category as yoga. This needs plan to be
     * initialized.
     */
    override val isTrainingActive: Boolean get() {
        return YogaChecker.isYoga(plan.category)
    }

    /**
     * Releases the presenter and, when mirroring is active, reports STOP to the remote controller.
     */
    override fun onCleared() {
        trainer.onDestroy()
        if (isNotTvDevice()) {
            TvRemoteController.instance.setStatus(WorkoutStatus.STOP)
        }
    }

    /**
     * Instances are scoped to the hosting activity, so every view and fragment in it shares one
     * view model. from throws if the view's activity is not a FragmentActivity.
     */
    companion object {
        fun from(view: View) = of(ActivityUtils.getActivity(view) as FragmentActivity)
        fun of(activity: FragmentActivity): TvTrainingNormalViewModel {
            return ViewModelProviders.of(activity).get(
                TvTrainingNormalViewModel::class.java
            )
        }
    }
}
