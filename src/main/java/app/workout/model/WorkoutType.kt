/*
 * Maps workout type byte codes to enum values; a null or unlisted code, such as 1, gives UNKNOWN.
 */
package app.workout.model

enum class WorkoutType(val code: Byte) {
    NORMAL(2), DRILL(3), ZUMBA(4), PUNCHEUR(5), YOGA(6), RECOVERY(7), UNKNOWN(-1);

    companion object Lookup {
        fun from(code: Byte?) = values().find { code != null && it.code == code } ?: UNKNOWN
    }
}
