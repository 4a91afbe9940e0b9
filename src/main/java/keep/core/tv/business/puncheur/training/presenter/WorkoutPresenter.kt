/*
 * Links the step clock of BaseContentPresenter to a VideoView. Each step change loads that step's
 * exercise video, and pause, resume and release keep playback in line with the clock. A readings
 * listener is registered with the training manager on construction and unregistered only in
 * release.
 */
package keep.core.tv.business.puncheur.training.presenter

import android.widget.TextView
import android.widget.VideoView
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.puncheur.mvp.view.TvPuncheurTrainingVideoView
import com.gartetro.keep.data.model.home.DailyWorkout
import lib.shared.kit.device.puncheur.connection.state.AdjustMode
import lib.shared.kit.device.puncheur.workout.model.PuncheurStep
import lib.shared.kit.device.puncheur.workout.presenter.BaseContentPresenter
import platform.core.business.device.puncheur.PuncheurListener
import platform.core.business.device.puncheur.PuncheurTrainingManager
import platform.core.business.device.puncheur.protocol.model.TrainingStatus
import platform.core.business.device.puncheur.training.data.PuncheurData

/**
 * The video workout: each step's exercise video plays, looping, under its name while the workout
 * runs; the bike's cadence goes to [onRpm] with each reading.
 */
class WorkoutPresenter(
    view: TvPuncheurTrainingVideoView,
    private val workout: DailyWorkout?,
    private val onRpm: (Int) -> Unit
) : BaseContentPresenter<TvPuncheurTrainingVideoView, PuncheurStep>(view) {

    private val video: VideoView = view.findViewById(R.id.videoWorkout)
    /**
     * Only data readings act, passing currentValue to onRpm; the other callbacks do nothing.
     */
    private val readings = object : PuncheurListener {
        override fun onDataReceived(data: PuncheurData) = onRpm(data.currentValue)
        override fun onResistanceUpdated(resistance: Int, mode: AdjustMode) = Unit
        override fun onStatusChanged(oldStatus: TrainingStatus, newStatus: TrainingStatus, countdown: Boolean) = Unit
        override fun onThresholdChanged(triggered: Boolean) = Unit
    }

    init {
        // Looping is set each time a video is prepared, so a step's video repeats until the next
        // step sets a new path.
        video.setOnPreparedListener { it.isLooping = true }
        // The manager is a singleton, so this listener stays registered until release runs.
        PuncheurTrainingManager.getInstance().register(PuncheurListener::class.java, readings)
    }

    /**
     * Each step's index is its position in workout.steps, which onStep uses to find the matching
     * DailyStep.
     */
    override fun steps(workout: DailyWorkout) = PuncheurStep.of(workout)

    override fun onStep(step: PuncheurStep) {
        // If the workout is null or has no step at this index, the name and video from the
        // previous step stay on screen.
        val dailyStep = workout?.steps?.getOrNull(step.index) ?: return
        view.findViewById<TextView>(R.id.textStepName).text = dailyStep.exercise?.name
        // A step without a video URL keeps the previous video path.
        dailyStep.exercise?.primaryVideo?.url?.let { video.setVideoPath(it) }
        // On start, the first step arrives before resume sets the clock running, so that video is
        // started by the resume override instead.
        if (isRunning) video.start()
    }

    override fun resume() {
        super.resume()
        // super.resume may refuse to run (before start, or once finished), so checking isRunning
        // afterwards keeps the video stopped in those cases.
        if (isRunning) video.start()
    }

    override fun pause() {
        super.pause()
        video.pause()
    }

    /**
     * Restarts playback without touching the clock, and only when the clock is running.
     */
    override fun onResume() {
        if (isRunning) video.start()
    }

    override fun release() {
        super.release()
        video.stopPlayback()
        // Undoes the registration made in init.
        PuncheurTrainingManager.getInstance().unregister(PuncheurListener::class.java, readings)
    }
}
