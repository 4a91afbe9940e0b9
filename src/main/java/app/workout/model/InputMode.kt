/*
 * Decodes byte code 0 as INPUT; any other code, or null, gives UNKNOWN.
 */
package app.workout.model

enum class InputMode(val code: Byte) {
    INPUT(0),
    UNKNOWN(-1);
    companion object {
        fun fromCode(code: Byte?) = values().find { code != null && it.code == code } ?: UNKNOWN
    }
}
