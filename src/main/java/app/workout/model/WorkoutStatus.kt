/*
 * Maps byte codes 0 to 4 to workout statuses; null or any other code decodes as UNKNOWN.
 */
package app.workout.model

enum class WorkoutStatus(val code: Byte) {
    PENDING(0),
    TRAINING(1),
    PAUSE(2),
    STOP(3),
    REST(4),
    UNKNOWN(-1);
    companion object {
        fun fromCode(code: Byte?) = values().find { code != null && it.code == code } ?: UNKNOWN
    }
}
