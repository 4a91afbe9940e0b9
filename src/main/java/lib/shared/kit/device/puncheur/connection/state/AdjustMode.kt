package lib.shared.kit.device.puncheur.connection.state

/** Who changed the bike's resistance, by the type byte of its report: the rider at the knob (0) or the app (1). */
enum class AdjustMode {
    MANUAL, AUTO;

    companion object {
        fun of(type: Int) = if (type == 1) AUTO else MANUAL
    }
}
