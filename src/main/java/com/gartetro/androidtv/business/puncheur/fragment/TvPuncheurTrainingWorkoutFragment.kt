/*
 * Drives a structured puncheur workout on TV: a subclass-made workout presenter walks the plan's
 * steps and calls back through stepListener, which updates one shared PuncheurData, the progress
 * bar, the rank presenter and the session draft. Base-fragment lifecycle callbacks start, pause,
 * resume, restore and stop that presenter, and initViews must run before them because the
 * presenters and progress bar are lateinit. On each progress tick the fragment may step resistance
 * 20% up or down by the RPM range, twice at most per step before turning auto-adjust off. Its
 * count and disabled flag are mirrored into the session draft so showTrainingData can restore
 * them.
 */
package com.gartetro.androidtv.business.puncheur.fragment

import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.puncheur.widget.TvPuncheurWorkoutProgressBar
import com.gartetro.keep.data.model.home.DailyWorkout
import app.util4.DelayUtils
import com.gartetro.keep.common.utils.ToastUtils
import app.log.Logger as PuncheurLogger
import lib.shared.kit.device.puncheur.ResistanceController
import lib.shared.kit.device.puncheur.TrainingDraft
import lib.shared.kit.device.puncheur.connection.state.AdjustMode
import platform.core.business.device.puncheur.protocol.model.TrainingStatus
import platform.core.business.device.puncheur.record.WorkoutRecord
import lib.shared.kit.device.puncheur.tracking.TrainingTracker
import lib.shared.kit.device.puncheur.util.NumberFormatter
import platform.core.business.device.puncheur.training.data.PuncheurData
import lib.shared.kit.device.puncheur.workout.model.PuncheurStep
import lib.shared.kit.device.puncheur.workout.model.ResistanceMode
import lib.shared.kit.device.puncheur.workout.presenter.BaseContentPresenter
import lib.shared.kit.device.puncheur.workout.presenter.BasePresenter
import lib.shared.kit.device.puncheur.workout.presenter.StepListener
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max

abstract class TvPuncheurTrainingWorkoutFragment : TvPuncheurTrainingBaseFragment() {

    /**
     * Read once at construction; when null no steps are bound and the progress bar gets no step
     * data.
     */
    val workout: DailyWorkout? = trainingManager.session.plan.workout
    /**
     * One mutable snapshot passed to the rank presenter and renderTrainingData; onDataUpdated
     * overwrites only device fields, so score, stepTarget, index and rankResult set here persist
     * between updates.
     */
    private val trainingData = PuncheurData(0, 0, 0, 0, 0, 0)
    private var resistance: Int = 0
    private var autoAdjustDisabled: Boolean = false
    private var autoAdjustCount: Int = 0
    /**
     * Besides -1 and 1 the code also stores 0, meaning no adjustment is pending.
     */
    private var adjustDirection: Int = 1 // -1 for down, 1 for up
    /**
     * Elapsed time at which the current direction began or the last adjust ran; an adjust fires
     * once 10 units have passed since it.
     */
    private var lastAdjustStep: Int = 0
    private var workoutFinished: Boolean = false
    private lateinit var progressBar: TvPuncheurWorkoutProgressBar
    private lateinit var workoutPresenter: BaseContentPresenter<*, *>
    private lateinit var rankPresenter: BasePresenter<*>

    override fun onPrepareStart() {
        rankPresenter.load(trainingManager.session.plan.rankSource)
    }

    override fun prepareTrainingView() {
        rankPresenter.reset()
        workoutPresenter.reset()
    }

    override fun initViews() {
        progressBar = requireView().findViewById(R.id.pbWorkout)
        workoutPresenter = createWorkoutPresenter()
        rankPresenter = createRankPresenter()

        workout?.let {
            workoutPresenter.bind(it, stepListener)
            // Durations are taken in stepMap iteration order, which fixes the segment order on the
            // bar.
            val stepData = workoutPresenter.stepMap.map { entry -> entry.value.duration }.toList()
            progressBar.stepData = stepData.toIntArray()
        }
    }

    override fun onSaveThresholdMet() {
        workoutPresenter.stop()

        // 累计排行榜结果
        val session = trainingManager.session
        session.rankData = rankPresenter.getRankDataList()

        //结束打点
        val index = max((workoutPresenter.currentStep?.index ?: 0) - 1, 0)
        val progress = when {
            workoutPresenter.progress >= 1f -> 1f
            workoutPresenter.stepMap.isEmpty() -> 0f
            workoutPresenter.currentStep != null -> index.toFloat() / workoutPresenter.stepMap.size
            else -> 0f
        }
        TrainingTracker.track(
            "complete", workout?.id,
            progress, session.draft.count, session.draft.duration
        )

        // 展示本次训练结果
        showCurrentTrainingSummary(createResultData())
    }

    override fun onResumeRequested() {
        progressBar.setDarkBg(true)
        workoutPresenter.pause()
        //暂停打点
        TrainingTracker.track("pause", workout?.id, 0f, 0, 0)
    }

    override fun onTrainingStarted() {
        progressBar.setDarkBg(false)
        workoutPresenter.resume()
    }

    protected abstract fun createWorkoutPresenter(): BaseContentPresenter<*, *>

    protected abstract fun createRankPresenter(): BasePresenter<*>

    protected abstract fun createResultData(): WorkoutRecord


    protected abstract fun onStepChanged(step: PuncheurStep, reset: Boolean)

    protected open fun reportProgress(done: Boolean, index: Int, duration: Int, remaining: Int) {}

    override fun onDataUpdated(data: PuncheurData) {
        //只记录我们关心的数据
        trainingData.apply {
            calories = data.calories
            distance = data.distance
            duration = data.duration
            currentValue = data.currentValue
            power = data.power
            stepCount = data.stepCount
        }
        renderTrainingData(trainingData)
    }

    protected abstract fun renderTrainingData(data: PuncheurData)

    override fun showTrainingData(draft: TrainingDraft, isPaused: Boolean) {
        rankPresenter.reset()
        workoutPresenter.reset()

        autoAdjustDisabled = draft.isAutoAdjustDisabled
        autoAdjustCount = draft.autoAdjustCount

        // Score is recomputed from the stored session length before the presenter restores its own
        // state.
        trainingData.score = NumberFormatter.calculateScore(trainingManager.session.draft.sessionLength)
        workoutPresenter.restore(draft, isPaused)

        //进度条更新进度
        progressBar.currentProgress = workoutPresenter.progress

        PuncheurLogger.log(
            "c1-workout, draft recovered duration ${draft.duration}, " +
                "isPaused = $isPaused"
        )
    }

    override fun onTrainingCleared() {
        PuncheurLogger.log("debug, onStopWorkoutTimer")
        workoutPresenter.stop()
    }

    override fun onTrainingReset() {
        workoutPresenter.pause()
    }

    override fun onStatusUpdated(status: TrainingStatus) {
        if (status != TrainingStatus.PAUSED) {
            workoutPresenter.resume()
        }
    }

    override fun onCountdownFinished() {
        PuncheurLogger.log("c1-workout, new training")
        //首次开始打点
        TrainingTracker.track("start", workout?.id, 0f, 0, 0)
        workoutPresenter.start()
    }

    override fun onResistanceChanged(value: Int, mode: AdjustMode) {
        // A manual change disables auto-adjust only until the next newly entered step re-enables
        // it.
        ToastUtils.show("manualAdjust detected, following autoAdjust ignored")
        PuncheurLogger.log("manualAdjust detected, following autoAdjust ignored")

        saveAutoAdjustDisabled(true)
    }

    override fun handleBackPress(): Boolean {
        val draft = trainingManager.session.draft
        // The confirm text depends on whether the drafted count already matches the target.
        if (NumberFormatter.isMatch(draft.count, draft.target)) {
            showStopConfirmDialog(R.string.puncheur_training_confirm_stop_complete)
        } else {
            showStopConfirmDialog(R.string.puncheur_training_confirm_stop_incomplete)
        }
        return false
    }

    protected abstract fun showResistanceChange(delta: Int, value: String)

    private val stepListener = object : StepListener {
        override fun onStepChanged(step: PuncheurStep, reset: Boolean) {
            // reset is true when a step is restored rather than newly entered, so the adjust count
            // carried from the draft is kept.
            if (!reset) {
                autoAdjustCount = 0
            }

            // Steps under 10 units or with an invalid target zero the base resistance, disable
            // auto-adjust and clear the direction.
            if (step.duration < 10 || !NumberFormatter.isTargetValid(step.target)) {
                resistance = 0
                saveAutoAdjustDisabled(true)
                adjustDirection = 0
                PuncheurLogger.log("c1-workout, following autoAdjust ignored, step too short")
            } else {
                resistance = step.target.resistance
                if (!reset) {
                    // On restore the disabled flag loaded from the draft is left as it was.
                    saveAutoAdjustDisabled(false)
                }
                PuncheurLogger.log("c1-workout, autoAdjust reset")
            }

            // View work and the subclass hook run on the main thread, since the listener may be
            // called from elsewhere.
            DelayUtils.runOnMainThread {
                trainingData.stepTarget = step.target
                this@TvPuncheurTrainingWorkoutFragment.onStepChanged(step, reset)
            }

            if (!reset) {
                // A new step sets its target resistance on the device after 1000 ms; a restored
                // step skips this.
                DelayUtils.postDelayed({ adjustResistance(step.target.resistance) }, 1000)
            }

        }

        override fun onProgressChanged(index: Int, progress: Float) {
            DelayUtils.runOnMainThread {
                // Progress of 1 or more ends the workout instead of updating the bar.
                if (progress < 1f)
                    updateProgress(index, progress)
                else onWorkoutFinished(index)
            }
        }
    }

    private fun onWorkoutFinished(index: Int) {
        // Guards against repeated progress-1 callbacks, so the finish report and device stop
        // happen once.
        if (workoutFinished) return
        PuncheurLogger.log("debug, handle workout finished")

        workoutFinished = true
        reportProgress(
            true, index, workoutPresenter.elapsedTime,
            0
        )
        stopDeviceTraining(createResultData())
    }

    private fun adjustResistance(res: Int) {
        ResistanceController.adjust(trainingManager.device, res) { result ->
            PuncheurLogger.log("c1-workout, adjust to $res result = $result")
            if (!result) {
                ToastUtils.show("adjust failed, now = $resistance")
            }
        }
    }

    private fun updateRankAndSync() {
        val step = trainingData.steps
        // Rank is refreshed only when steps is positive and a multiple of 3; adj stays -1 until
        // elapsed time passes 10, and rankResult is -1 between refreshes.
        if (step > 0 && trainingData.steps % 3 == 0) {
            var adj = -1
            if (workoutPresenter.elapsedTime > 10) {
                adj = NumberFormatter.computeAdjust(trainingData)
                trainingData.score += adj
            }
            trainingManager.session.setAdjustment(adj)
            trainingData.rankResult = adj
            rankPresenter.update(trainingData)
        } else {
            trainingData.rankResult = -1
        }
    }

    private fun autoAdjustResistance() {
        if (autoAdjustDisabled) return

        // Here step holds elapsed time, not a step index.
        val step = workoutPresenter.elapsedTime
        // Before one unit has elapsed the window just follows the clock.
        if (step < 1) {
            lastAdjustStep = step
            return
        } else if (workoutPresenter.remainingTime <= 5) {
            PuncheurLogger.log("c1-workout, autoAdjust time unavailable")
            return
        } else if (NumberFormatter.isNoAdjust(trainingData)) {
            lastAdjustStep = step
            adjustDirection = 0
        } else {
            val mode = trainingData.range.mode
            val direction = when (mode) {
                ResistanceMode.RPM_RANGE -> {
                    when {
                        trainingData.currentValue < trainingData.range.min -> -1
                        trainingData.currentValue > trainingData.range.max -> 1
                        else -> 0
                    }
                }
                ResistanceMode.NONE -> 0
                ResistanceMode.WATT_RANGE -> 0
            }
            // Resetting on 0 or a flip means an adjust needs 10 units of cadence out of range in
            // one direction: below min from elapsed 20 sets -1 there, and at 30 the 10-unit gap
            // triggers.
            if (direction == 0 || direction != adjustDirection) {
                lastAdjustStep = step
                adjustDirection = direction
            }
        }
        if (step - lastAdjustStep >= 10) {
            PuncheurLogger.log("c1-workout, autoAdjust ready...")
            performAutoAdjust()
        }
    }

    private fun performAutoAdjust() {
        if (autoAdjustCount < 2) {
            // Restarts the window so a second adjust needs another 10 units.
            lastAdjustStep = workoutPresenter.elapsedTime
            saveAutoAdjustCount(autoAdjustCount + 1)
            // Scales by 20% and rounds up, capped at 36: 20 with -1 gives 16, 20 with 1 gives 24,
            // 32 with 1 gives ceil(38.4)=39, cut to 36.
            val targetResistance = ceil(resistance * (1f + adjustDirection * 0.2f)).toInt().coerceAtMost(36)

            PuncheurLogger.log("c1-workout, resistance $resistance -> $targetResistance")

            if (resistance != targetResistance) {
                adjustResistance(targetResistance)
                val delta = targetResistance - resistance
                // Builds a signed label such as "-4" for delta -4; delta is never 0 here.
                val value = "${if (delta > 0) '+' else '-'}${abs(delta)}"

                showResistanceChange(delta, value)
                // Tracks the requested value, whether or not the device call later reports
                // failure.
                resistance = targetResistance
            }
        } else {
            // The third ready signal in a step disables auto-adjust instead of adjusting.
            saveAutoAdjustDisabled(true)
            PuncheurLogger.log("c1-workout, autoAdjusted 2 times")
            ToastUtils.show("autoAdjusted already 2 times")
        }
    }

    /**
     * Writing through to the draft lets showTrainingData restore the count after recovery.
     */
    private fun saveAutoAdjustCount(count: Int) {
        autoAdjustCount = count
        trainingManager.session.draft.autoAdjustCount = count
    }

    private fun saveAutoAdjustDisabled(disabled: Boolean) {
        autoAdjustDisabled = disabled
        trainingManager.session.draft.isAutoAdjustDisabled = disabled
    }

    private fun updateProgress(index: Int, progress: Float) {
        // Rank runs first, then the bar and draft step, and auto-adjust last so it reads the
        // updated snapshot.
        updateRankAndSync()
        progressBar.currentProgress = progress
        trainingManager.session.draft.step = index

        trainingData.index = index
        val duration = workoutPresenter.elapsedTime
        reportProgress(false, index, duration, workoutPresenter.remainingTime)

        autoAdjustResistance()
    }

    override fun onResume() {
        super.onResume()
        workoutPresenter.onResume()
    }

    override fun onDestroy() {
        // The presenter is released before the base fragment tears down.
        workoutPresenter.release()
        super.onDestroy()
    }
}
