package lib.shared.kit.device.puncheur.workout.presenter

import lib.shared.kit.device.puncheur.workout.model.PuncheurStep

/** The workout's steps as they pass: a new step ([reset] when it is one restored from a draft), and the progress. */
interface StepListener {
    fun onStepChanged(step: PuncheurStep, reset: Boolean)
    fun onProgressChanged(index: Int, progress: Float)
}
