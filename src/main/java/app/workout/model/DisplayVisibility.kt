/*
 * Maps byte 0 to SHOW and 1 to HIDE; any other byte, or null, gives UNKNOWN.
 */
package app.workout.model

enum class DisplayVisibility(val code: Byte) {
    SHOW(0),
    HIDE(1),
    UNKNOWN(-1);
    companion object {
        fun fromCode(code: Byte?) = values().find { code != null && it.code == code } ?: UNKNOWN
    }
}
