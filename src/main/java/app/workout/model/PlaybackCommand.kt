/*
 * Maps playback command byte codes to enum values; from returns UNKNOWN for null or unmatched
 * codes.
 */
package app.workout.model

enum class PlaybackCommand(val code: Byte) {
    PREV(0), NEXT(1), PAUSE(2), RESUME(3), REST(4), SKIP(5), FINISH(6), UNKNOWN(-1);

    companion object Lookup {
        fun from(code: Byte?) = values().find { code != null && it.code == code } ?: UNKNOWN
    }
}
