/*
 * Maps video type byte codes to enum values, with UNKNOWN for a null or unmatched code.
 */
package app.workout.model

enum class VideoType(val code: Byte) {
    LIVE(0), REPLAY(1), STRUCTURE(2), LONG_VIDEO(3), UNKNOWN(-1);

    companion object Lookup {
        fun from(code: Byte?) = values().find { code != null && it.code == code } ?: UNKNOWN
    }
}
