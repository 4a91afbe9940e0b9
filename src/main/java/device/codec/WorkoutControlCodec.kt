/*
 * Converts one byte to a PlaybackCommand through its from function and back; decode ignores bytes
 * after the first and passes null when there are none.
 */
package device.codec

import app.workout.model.PlaybackCommand

open class WorkoutControlCodec : Codec<PlaybackCommand>() {
    override fun decode(bytes: ByteArray?): PlaybackCommand {
        return PlaybackCommand.from(bytes?.firstOrNull())
    }

    override fun encode(value: PlaybackCommand): ByteArray {
        return byteArrayOf(value.code)
    }
}
