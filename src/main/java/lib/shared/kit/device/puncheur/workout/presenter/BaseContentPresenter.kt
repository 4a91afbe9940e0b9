/*
 * bind takes the steps from the subclass and keys them by index. A main-thread Handler posts a
 * one-second tick that increments elapsedTime and calls moveOn, which finds the step covering that
 * second and reports it. The expected order is bind, then start or restore, then pause and resume,
 * and finally stop, reset or release. The started flag blocks resume until start or restore has
 * run.
 */
package lib.shared.kit.device.puncheur.workout.presenter

import android.os.Handler
import android.os.Looper
import com.gartetro.keep.data.model.home.DailyWorkout
import lib.shared.kit.device.puncheur.TrainingDraft
import lib.shared.kit.device.puncheur.workout.model.PuncheurStep

/**
 * The clock of a bike workout over its steps ([S]): each second of a started, running workout moves
 * it on; the listener hears of each new step and of the progress, which reaches 1 at the end.
 */
abstract class BaseContentPresenter<V, S : PuncheurStep>(view: V) : BasePresenter<V>(view) {

    /**
     * Keyed by step index. The insertion order is what moveOn relies on to add up step end times.
     */
    val stepMap = LinkedHashMap<Int, S>()
    var currentStep: S? = null
        private set
    var elapsedTime = 0
        private set
    /**
     * For example, steps of 60 and 30 seconds with elapsedTime 70 give 20.
     */
    val remainingTime get() = maxOf(0, stepMap.values.sumOf { it.duration } - elapsedTime)
    /**
     * Returns 0 when there are no steps or the total duration is 0, which avoids dividing by zero.
     * With a 90-second total and 45 seconds elapsed, progress is 0.5.
     */
    val progress get() = stepMap.values.sumOf { it.duration }.let { if (it == 0) 0f else elapsedTime.toFloat() / it }
    val isRunning get() = running

    private var listener: StepListener? = null
    private var started = false
    private var running = false
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            elapsedTime++
            moveOn(false)
            // The tick reschedules itself only while running and before the end, so the tick that
            // reaches the total duration is the last one.
            if (running && progress < 1f) handler.postDelayed(this, 1000)
        }
    }

    protected abstract fun steps(workout: DailyWorkout): List<S>

    /** Called on each step that begins. */
    protected open fun onStep(step: S) {}

    open fun bind(workout: DailyWorkout, listener: StepListener) {
        stepMap.clear()
        // Steps with duplicate indexes keep only the last one. bind leaves elapsedTime and
        // currentStep as they were.
        steps(workout).forEach { stepMap[it.index] = it }
        this.listener = listener
    }

    open fun start() {
        elapsedTime = 0
        // Clearing currentStep makes moveOn report the first step as new, even if it is the same
        // object as before.
        currentStep = null
        started = true
        // Reports the step at second 0 before the first tick arrives.
        moveOn(false)
        resume()
    }

    open fun resume() {
        // Refusing while running prevents posting a second tick chain.
        if (!started || running || progress >= 1f) return
        running = true
        handler.postDelayed(tick, 1000)
    }

    open fun pause() {
        running = false
        // Removing the pending tick means no time passes while paused.
        handler.removeCallbacks(tick)
    }

    open fun stop() {
        pause()
        // With started false, resume is ignored until start or restore is called again.
        started = false
    }

    override fun reset() {
        stop()
        elapsedTime = 0
        // stepMap and the listener are kept, so start after reset reuses the bound workout.
        currentStep = null
    }

    /** Picks the workout up where the draft left it. */
    open fun restore(draft: TrainingDraft, paused: Boolean) {
        // currentStep is not cleared here, so if the restored position falls on the current step,
        // no onStepChanged is sent.
        elapsedTime = draft.duration
        started = true
        moveOn(true)
        // started is already set, so a paused restore can still resume later.
        if (!paused) resume()
    }

    open fun onResume() {}

    open fun release() {
        stop()
        // Dropping the listener stops any further step or progress reports.
        listener = null
    }

    private fun moveOn(reset: Boolean) {
        var end = 0
        // Adds each duration to end and picks the first step whose end exceeds elapsedTime. For
        // example, with durations 60 and 30: elapsed 59 gives step 0, elapsed 60 gives step 1, and
        // elapsed 95 falls back to the last step. An empty map gives null.
        val step = stepMap.values.firstOrNull { end += it.duration; elapsedTime < end } ?: stepMap.values.lastOrNull()
        // The comparison is by identity, so only a different step object counts as a change.
        if (step != null && step !== currentStep) {
            currentStep = step
            onStep(step)
            listener?.onStepChanged(step, reset)
        }
        // Progress is reported on every call, even when the step has not changed, with index 0
        // when there are no steps.
        listener?.onProgressChanged(step?.index ?: 0, progress)
    }
}
