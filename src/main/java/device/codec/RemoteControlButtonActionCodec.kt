/*
 * Converts the two-byte remote button payload, with the input mode at byte 0 and the key event
 * code at byte 1, in that order both ways.
 */
package device.codec

import app.workout.model.InputMode
import app.workout.model.KeyEventCode

open class RemoteControlButtonActionCodec : Codec<Pair<InputMode, KeyEventCode>>() {
    override fun decode(bytes: ByteArray?): Pair<InputMode, KeyEventCode> {
        // A null or one-byte array passes null to fromCode for each missing position, and bytes
        // after index 1 are ignored.
        return Pair(
            InputMode.fromCode(bytes?.getOrNull(0)),
            KeyEventCode.fromCode(bytes?.getOrNull(1)),
        )
    }

    override fun encode(value: Pair<InputMode, KeyEventCode>): ByteArray {
        return byteArrayOf(value.first.code, value.second.code)
    }
}
