package lib.shared.kit.device.puncheur.workout.model

/** What a workout step's range holds the rider to: no range, a cadence range (rpm) or a power range (watts). */
enum class ResistanceMode {
    NONE, RPM_RANGE, WATT_RANGE
}
