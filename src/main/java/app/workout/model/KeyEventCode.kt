/*
 * Decodes key code 66 as KEYCODE_ENTER; null or any other byte yields UNKNOWN.
 */
package app.workout.model

enum class KeyEventCode(val code: Byte) {
    KEYCODE_ENTER(66),
    UNKNOWN(-1);
    companion object {
        fun fromCode(code: Byte?) = values().find { code != null && it.code == code } ?: UNKNOWN
    }
}
