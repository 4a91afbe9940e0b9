/*
 * Maps byte codes to device states; null or unlisted codes such as 3 decode as UNKNOWN.
 */
package app.workout.model

enum class DeviceState(val code: Byte) {
    SLEEP(0),
    IDLE(1),
    TRAINING(2),
    UNKNOWN(-1);
    companion object {
        fun fromCode(code: Byte?) = values().find { code != null && it.code == code } ?: UNKNOWN
    }
}
