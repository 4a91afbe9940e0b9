package lib.shared.kit.device.puncheur.tracking

import app.log.Logger

/** The bike workout's events (start, pause, complete) with the workout, progress, strokes and seconds. */
object TrainingTracker {
    fun track(event: String, workoutId: String?, progress: Float, count: Int, duration: Int) {
        Logger.event("puncheur_workout", "$event workout=$workoutId progress=$progress count=$count duration=$duration")
    }
}
