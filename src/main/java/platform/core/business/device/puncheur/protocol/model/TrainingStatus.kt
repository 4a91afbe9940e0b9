package platform.core.business.device.puncheur.protocol.model

/**
 * The bike's training state, as its status byte gives it: 0 idle, 1 running, 2 paused. Not an
 * enum: the screens test it against single states in `when` statements that list only some.
 */
class TrainingStatus private constructor(val code: Int, private val label: String) {
    override fun toString() = label

    companion object {
        @JvmField val IDLE = TrainingStatus(0, "IDLE")
        @JvmField val RUNNING = TrainingStatus(1, "RUNNING")
        @JvmField val PAUSED = TrainingStatus(2, "PAUSED")

        /** An unknown byte counts as idle. */
        fun of(code: Int) = listOf(IDLE, RUNNING, PAUSED).firstOrNull { it.code == code } ?: IDLE
    }
}
