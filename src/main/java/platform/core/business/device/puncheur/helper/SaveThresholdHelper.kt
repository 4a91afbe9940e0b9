package platform.core.business.device.puncheur.helper

/** A bike training is kept (log and summary) once it has strokes and lasted a minute. */
object SaveThresholdHelper {
    const val MIN_SECONDS = 60

    fun isSatisfied(count: Int, duration: Int) = count > 0 && duration >= MIN_SECONDS
}
