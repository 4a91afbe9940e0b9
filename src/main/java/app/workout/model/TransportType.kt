/*
 * Decodes byte 0 as COAP; fromCode takes a non-null byte and returns UNKNOWN otherwise.
 */
package app.workout.model

enum class TransportType(val code: Byte) {
    COAP(0x00),
    UNKNOWN(-1);
    companion object {
        fun fromCode(code: Byte) = values().find { it.code == code } ?: UNKNOWN
    }
}
