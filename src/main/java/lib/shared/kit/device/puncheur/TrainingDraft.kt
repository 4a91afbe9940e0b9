package lib.shared.kit.device.puncheur

import lib.app.tv.business.puncheur.PuncheurTrainingMode

/**
 * The bike training in progress as the app keeps it: its mode, the pedal strokes, seconds,
 * calories, metres and score so far, the workout step and the target stroke count, and the
 * auto-adjust state. It is what a draft keeps while the bike is away, and what the screen restores.
 */
class TrainingDraft {
    var mode: String = PuncheurTrainingMode.FREE.value
    var count = 0
    var duration = 0
    var calories = 0
    var distance = 0
    var score = 0
    var step = 0
    var target = 0
    var autoAdjustCount = 0
    var isAutoAdjustDisabled = false
    val sessionLength get() = duration
}
