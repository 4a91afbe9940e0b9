package app.util2

/**
 * Logging helper; output is disabled.
 */
object KbLog {
    val instance get() = KbLog

    /**
     * Both methods discard their arguments, so nothing reaches the log.
     */
    fun info(tag: String, message: String) {
    }

    fun error(tag: String, message: String) {
    }
}
