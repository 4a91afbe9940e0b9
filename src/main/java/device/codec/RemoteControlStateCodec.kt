/*
 * Converts a two-byte remote control state, with the input mode at byte 0 and the display
 * visibility at byte 1.
 */
package device.codec

import app.workout.model.DisplayVisibility
import app.workout.model.InputMode

open class RemoteControlStateCodec : Codec<Pair<InputMode, DisplayVisibility>>() {
    override fun decode(bytes: ByteArray?): Pair<InputMode, DisplayVisibility> {
        // For a null or short array, fromCode receives null for each missing index, and any extra
        // bytes are ignored.
        return Pair(
            InputMode.fromCode(bytes?.getOrNull(0)),
            DisplayVisibility.fromCode(bytes?.getOrNull(1)),
        )
    }

    override fun encode(value: Pair<InputMode, DisplayVisibility>): ByteArray {
        return byteArrayOf(value.first.code, value.second.code)
    }
}
