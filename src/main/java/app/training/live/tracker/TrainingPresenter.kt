/*
 * Runs a live training session from a 100 ms repeating tick: each tick advances the shared
 * TrainingState by its phase, counting time or reps within a step or running down the rest timer,
 * then fires voice cues and listener callbacks. start must be called first, because it fills the
 * lateinit context, voice helpers, rest timer and music player, initialises the state, schedules
 * the tick and opens the first step. Each step moves from EXPLAIN to IN_TRAIN once the explanation
 * audio and spoken countdown reach zero, then to rest or straight to another step. setUiState
 * stops or restarts the tick and pauses or resumes audio depending on trainState.isRestMode().
 */
package app.training.live.tracker

import android.content.Context
import app.heartrate.device.UserProfile
import app.tv.training.tracking.TrainingControlAction
import app.tv.training.tracking.TrainingTrackLogger
import app.tv.training.tracking.TvTrainingUtils
import h.l.b.o.voice.TrainAudioPlayer
import app.training.callback.TrainingEventListener
import app.training.callback.TrainingLogProvider
import app.training.sound.TrainingSoundHelper
import app.training.voice.AudioQueuePlayer
import app.training.voice.CommentaryHelper
import app.training.voice.CountdownVoiceHelper
import app.training.voice.RestSoundPlayer
import app.training.voice.StepSoundPlayer
import app.util.json.GsonUtils
import app.log.Logger
import app.util.scheduler.PeriodicRunner
import app.util.step.StepUtils
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import com.gartetro.keep.data.model.logdata.TrainingSendLogData
import training.player.MusicPlayer
import training.player.RestTimer
import training.player.TrainingState

class TrainingPresenter(
    private val listener: TrainingEventListener,
) : TrainingLogProvider {

    private lateinit var context: Context
    private lateinit var explainVoiceHelper: AudioQueuePlayer
    private lateinit var countdownVoiceHelper: CountdownVoiceHelper
    private lateinit var countVoiceHelper: StepSoundPlayer
    private lateinit var commentaryVoiceHelper: CommentaryHelper

    /**
     * Holds the steps, phase, UI mode, elapsed times, rep count and logs that every method here
     * reads and mutates.
     */
    private val trainState = TrainingState()
    private val timer = PeriodicRunner()

    /**
     * Starts at 1 and is replaced by the profile count in start; it is passed to the termination
     * tracking call.
     */
    private var userCount = 1
    /**
     * Set from the first workout's trainingMode; the value "explain" selects the lower completion
     * threshold in isStepCompleted.
     */
    private var type: String? = ""
    private lateinit var restHelper: RestTimer
    private lateinit var bgMusicHelper: MusicPlayer

    /**
     * Pending logs are flushed before reading so the list includes the current set; entries with
     * no groups are dropped.
     */
    override val logData: List<TrainingSendLogData> get() {
        trainState.flushLogs()
        return trainState.logs.filter { it.groups.isNotEmpty() }
    }

    /** Master tick driven by [timer] every 100 ms. */
    private fun onTick() {
        // Every branch adds a fixed 100 ms, matching the period set in scheduleTimer; changing one
        // without the other desynchronises all timings.
        when (trainState.phase) {
            TrainingState.Phase.IN_TRAIN -> {
                trainState.addStepElapsed(100)
                // Time-based steps report per-second progress, while other steps count reps
                // against their timed slots.
                if (StepUtils.isTimeStep(trainState.currentStep())) updateCountProgress()
                else updateRepProgress()
                commentaryVoiceHelper.playDueCommentary(trainState.stepElapsedMillis)
            }
            TrainingState.Phase.REST -> {
                restHelper.tick(100)
                listener.onSegmentChanged(
                    restHelper.remainingSeconds(),
                    restHelper.hasExtensions(),
                    (restHelper.elapsedMillis() / 1000).toInt(),
                    (restHelper.totalMillis / 1000).toInt()
                )
                // When the rest runs out, the mode returns to NORMAL and the session advances one
                // step.
                if (restHelper.isExpired()) {
                    setUiState(TrainingState.StepMode.NORMAL)
                    startStep(1)
                }
            }
            else -> Unit
        }
        // The spoken countdown and the overall elapsed time advance on every tick, whatever the
        // phase.
        countdownVoiceHelper.advance(100)
        refreshProgress()
    }

    fun start(planData: CollectionPlanEntity, context: Context, userInfoList: List<UserProfile>) {
        this.context = context
        userCount = userInfoList.size
        // One TrainAudioPlayer is shared by the four voice helpers and the rest sound player.
        val player = TrainAudioPlayer(context).also {
            explainVoiceHelper = AudioQueuePlayer(it)
            countdownVoiceHelper = CountdownVoiceHelper(it)
            commentaryVoiceHelper = CommentaryHelper(it)
            countVoiceHelper = StepSoundPlayer(it)
        }
        type = planData.firstWorkout?.trainingMode
        restHelper = RestTimer(RestSoundPlayer(player))
        bgMusicHelper = MusicPlayer().apply {
            setPlan(planData)
        }
        // The state is initialised before the tick is scheduled, so the first tick sees populated
        // steps.
        trainState.init(planData, context, userInfoList)
        scheduleTimer()
        startStep(0)
        Logger.d("training", "start train normal. ${planData.id}")
    }

    fun terminate() {
        trainState.flushLogs()
        // Only flushes logs and records the termination with the user count; stopping the tick and
        // audio is done by onDestroy.
        TrainingTrackLogger.trackNormalTraining(trainState, TrainingControlAction.TERMINATE, userCount)
        Logger.d("training", "terminate train")
    }

    fun finishIfCompleted() {
        if (isStepCompleted()) finishTraining()
    }

    /**
     * Finishes the current set. Rest-duration plans open the rest timer, but
     * an [explicitStep] always moves straight to the step at that offset.
     */
    fun handleRestOrStep(explicitStep: Int? = null) {
        // The set's group log is recorded before any branch, even when restDuration is null and
        // the method returns without moving on.
        trainState.recordGroupLog()
        val rest = trainState.restDuration ?: return
        // With rest 30 and no explicit step, the session enters REST for 30; with rest 0, or with
        // next/previous passing ±1, it skips rest and starts the step at that offset.
        if (rest != 0 && explicitStep == null) {
            trainState.phase = TrainingState.Phase.REST
            setUiState(TrainingState.StepMode.REST)
            restHelper.start(rest)
            TrainingTrackLogger.trackNormalTraining(trainState, TrainingControlAction.REST)
            return
        }
        startStep(explicitStep ?: 1)
    }

    fun isStepCompleted(): Boolean {
        // Elapsed is whole seconds from integer division; with totalDuration 300, an explain plan
        // completes at 60 s and any other plan at 180 s.
        val elapsed = trainState.trainingElapsedMillis / 1000
        val totalDuration = trainState.totalDuration
        val explainType = type == "explain"
        // Explain plans complete after 1/5 of the total, the rest after 3/5.
        return if (explainType) elapsed >= totalDuration * 0.2F else elapsed >= totalDuration * 0.6F
    }

    fun finishTraining() {
        TrainingSoundHelper.playProgressSound(context)
        timer.stop()
        trainState.flushLogs()
        listener.onLogsReady(trainState.logs)
        Logger.d("training", "train finished. ${GsonUtils.getDefaultGson().toJson(trainState.logs)}")
    }

    fun togglePause() {
        // Rest modes map to themselves, so toggling cannot leave a rest; the preview modes
        // PAUSED_STEP and NORMAL_STEP fall back to PAUSED and NORMAL_SETTINGS.
        val next = when (trainState.mode) {
            TrainingState.StepMode.NORMAL -> TrainingState.StepMode.PAUSED
            TrainingState.StepMode.PAUSED -> TrainingState.StepMode.NORMAL
            TrainingState.StepMode.PAUSED_STEP -> TrainingState.StepMode.PAUSED
            TrainingState.StepMode.NORMAL_SETTINGS -> TrainingState.StepMode.NORMAL
            TrainingState.StepMode.NORMAL_STEP -> TrainingState.StepMode.NORMAL_SETTINGS
            TrainingState.StepMode.REST -> TrainingState.StepMode.REST
            TrainingState.StepMode.REST_STEP -> TrainingState.StepMode.REST
            TrainingState.StepMode.REST_ON_PAUSE -> TrainingState.StepMode.REST_ON_PAUSE
        }
        setUiState(next)
        // Only entering PAUSED is tracked; resuming is not.
        if (next == TrainingState.StepMode.PAUSED) {
            TrainingTrackLogger.trackNormalTraining(trainState, TrainingControlAction.PAUSE)
        }
        Logger.d("training", "on pause change $next")
    }

    fun updateCountProgress() {
        val elapsed = trainState.stepElapsedMillis
        // Work happens only on ticks where crossesSecond(100) holds for the step's elapsed time,
        // so the checks and callbacks below run at most once per such tick.
        if (!with(TvTrainingUtils) { elapsed.crossesSecond(100) }) return
        val current = trainState.currentStep() ?: return
        // The comparison is strict: a 30 s step ends only once elapsed exceeds 30000 ms, which
        // closes the set through handleRestOrStep.
        if (elapsed > current.duration * 1000L) {
            handleRestOrStep(); return
        }
        // For example, 12000 ms elapsed in a 30 s step reports 12 of 30.
        val finished = (elapsed / 1000).toInt()
        val total = current.duration.toInt()
        countVoiceHelper.onStepProgress(finished, total)
        listener.onProgress(finished, total)
    }

    fun updateRepProgress() {
        val current = trainState.currentStep() ?: return
        // Each rep gets an equal slot of duration / perGroup; with duration 30 and perGroup 10 the
        // slot is 3000 ms, so at repCount 2 the next rep is due at 9000 ms.
        val reps = ((trainState.repCount + 1) * current.duration * 1000 / current.perGroup).toFloat()
        if (trainState.stepElapsedMillis < reps) return
        // When the due threshold is reached with repCount already at perGroup, the set ends, so
        // the last rep keeps its full slot before rest begins.
        if (trainState.repCount == current.perGroup) {
            handleRestOrStep(); return
        }
        trainState.incrementRepCount()
        countVoiceHelper.playCountdownSound(trainState.repCount)
        listener.onItemChanged(trainState.repCount, current.perGroup)
    }

    fun onMenuClicked() {
        val next = when (trainState.mode) {
            TrainingState.StepMode.NORMAL -> TrainingState.StepMode.NORMAL_SETTINGS
            else -> trainState.mode
        }
        setUiState(next)
        Logger.d("training", "handle menu clicked, $next")
    }

    fun handleNextOrLast(isNext: Boolean): Boolean {
        // Works only in NORMAL mode and returns false otherwise; at the first or last step it
        // returns true without moving.
        if (trainState.mode != TrainingState.StepMode.NORMAL) return false
        if (isNext && trainState.isLastStep()) return true
        if (!isNext && trainState.isFirstStep()) return true
        // Passing an explicit offset makes handleRestOrStep bypass any rest.
        handleRestOrStep(if (isNext) 1 else -1)
        Logger.d("training", "handle next or last: $isNext")
        return true
    }

    fun onPause() {
        // Lifecycle pause maps NORMAL to PAUSED and REST to REST_ON_PAUSE; onResume reverses only
        // those two, and other modes stay as they are.
        val next = when (trainState.mode) {
            TrainingState.StepMode.NORMAL -> TrainingState.StepMode.PAUSED
            TrainingState.StepMode.PAUSED -> trainState.mode
            TrainingState.StepMode.REST -> TrainingState.StepMode.REST_ON_PAUSE
            TrainingState.StepMode.REST_ON_PAUSE -> trainState.mode
            else -> trainState.mode
        }
        setUiState(next)
        Logger.d("training", "handle on pause. $next")
    }

    fun onResume() {
        val next = when (trainState.mode) {
            TrainingState.StepMode.NORMAL -> trainState.mode
            TrainingState.StepMode.PAUSED -> TrainingState.StepMode.NORMAL
            TrainingState.StepMode.REST -> trainState.mode
            TrainingState.StepMode.REST_ON_PAUSE -> TrainingState.StepMode.REST
            else -> trainState.mode
        }
        setUiState(next)
        Logger.d("training", "handle on resume. $next")
    }

    fun refreshProgress() {
        // Adds 100 ms on every tick, including the explanation phase, so overall progress includes
        // explanation time.
        trainState.addTrainingElapsed(100)
        if (with(TvTrainingUtils) { trainState.trainingElapsedMillis.crossesSecond(100) }) {
            listener.onRoundChanged((trainState.trainingElapsedMillis / 1000).toInt())
            listener.onCountdown(
                trainState.stepIndex,
                (trainState.stepElapsedMillis / 1000).toInt()
            )
        }
    }

    fun onDestroy() {
        timer.stop()
        explainVoiceHelper.stop()
        bgMusicHelper.stop()
        Logger.d("training", "on destroy")
    }

    fun onStepPreviewFinished() {
        val next = when (trainState.mode) {
            TrainingState.StepMode.NORMAL_STEP -> TrainingState.StepMode.NORMAL_SETTINGS
            TrainingState.StepMode.REST_STEP -> TrainingState.StepMode.REST
            TrainingState.StepMode.PAUSED_STEP -> TrainingState.StepMode.PAUSED
            else -> trainState.mode
        }
        setUiState(next)
        Logger.d("training", "on step preview finished, $next")
    }

    fun setUiState(next: TrainingState.StepMode) {
        // Does nothing if the mode is unchanged or the training is finished, so the listener never
        // receives duplicate mode changes.
        if (trainState.mode == next || trainState.isFinished()) return
        Logger.d("training", "on ui state changed ${trainState.mode} to $next")
        trainState.mode = next
        if (trainState.isRestMode()) {
            timer.stop()
            explainVoiceHelper.pause()
            bgMusicHelper.pause()
        } else {
            scheduleTimer()
            explainVoiceHelper.resume()
            bgMusicHelper.resume()
        }
        listener.onStateChanged(next)
    }

    fun pauseBgMusic() {
        bgMusicHelper.updateVolume()
    }

    /** Extends the rest and re-syncs the countdown display. */
    fun restMore() {
        restHelper.extend()
        // Sends the same payload as the rest tick, so the extended time shows at once instead of
        // on the next tick.
        listener.onSegmentChanged(
            restHelper.remainingSeconds(),
            restHelper.hasExtensions(),
            (restHelper.elapsedMillis() / 1000).toInt(),
            (restHelper.totalMillis / 1000).toInt()
        )
        Logger.d("training", "rest more")
    }

    /** Ends the rest segment immediately and moves on to the next step. */
    fun skipRest() {
        // Only acts in REST; a rest paused as REST_ON_PAUSE cannot be skipped.
        if (trainState.mode != TrainingState.StepMode.REST) return
        setUiState(TrainingState.StepMode.NORMAL)
        startStep(1)
        Logger.d("training", "skip rest")
    }

    /** Moves [offset] steps from the current one and starts that step's explanation. */
    fun startStep(offset: Int) {
        // The step advances before the finished check, so moving past the last step finishes the
        // training instead of starting a step.
        trainState.advanceStep(offset)
        if (trainState.isFinished()) {
            finishTraining(); return
        }
        // In EXPLAIN, onTick does no step counting; only the countdown voice and overall elapsed
        // time advance.
        trainState.phase = TrainingState.Phase.EXPLAIN
        setUiState(TrainingState.StepMode.NORMAL)
        // The countdown is cleared before the new explanation so it cannot carry over from the
        // previous step.
        countdownVoiceHelper.reset()
        val current = trainState.currentStep() ?: return
        val title = current.exercise.name

        listener.onSessionStart(
            title,
            trainState.stepIndex,
            trainState.steps.size,
            current.exercise.video.url
        )
        if (StepUtils.isTimeStep(current)) {
            listener.onProgress(0, current.duration.toInt())
        } else {
            listener.onItemChanged(0, current.perGroup)
        }
        listener.onCountdown(
            trainState.stepIndex,
            (trainState.stepElapsedMillis / 1000).toInt()
        )
        commentaryVoiceHelper.loadStepCommentary(current)
        // The callbacks chain: when the explanation audio finishes, the spoken countdown starts,
        // each remaining second is sent to the listener, and at zero or below the phase becomes
        // IN_TRAIN so ticks begin counting.
        explainVoiceHelper.start(trainState.steps, trainState.stepIndex) {
            countdownVoiceHelper.start { secs ->
                listener.onIndexChanged(secs)
                if (secs <= 0) {
                    trainState.phase = TrainingState.Phase.IN_TRAIN
                    setUiState(TrainingState.StepMode.NORMAL)
                }
            }
        }
    }

    private fun scheduleTimer() {
        // Both 100 ms values here must match the fixed 100 ms increments used in onTick and
        // refreshProgress.
        timer.startRepeating({ onTick() }, 100, 100)
    }
}
