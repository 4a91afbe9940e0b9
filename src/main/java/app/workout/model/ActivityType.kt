/*
 * Maps activity type byte codes to enum values; a null or unmatched code yields UNKNOWN.
 */
package app.workout.model

enum class ActivityType(val code: Byte) {
    TRAINING(1), RUNNING(2), HIKING(3), YOGA(4), UNKNOWN(-1);

    companion object Lookup {
        fun from(code: Byte?) = values().find { code != null && it.code == code } ?: UNKNOWN
    }
}
