/*
 * Maps a one-byte payload to a DeviceState and back; decode reads only the first byte and passes
 * null when the array is null or empty.
 */
package device.codec

import app.workout.model.DeviceState

open class SystemStatusCodec : Codec<DeviceState>() {
    override fun decode(bytes: ByteArray?): DeviceState {
        return DeviceState.fromCode(bytes?.firstOrNull())
    }

    override fun encode(value: DeviceState): ByteArray {
        return byteArrayOf(value.code)
    }
}
