/*
 * Maps a ClientPlatform to a one-byte code and back.
 */
package device.codec

import app.workout.model.ClientPlatform

open class DeviceTypeCodec: Codec<ClientPlatform>() {

    override fun decode(bytes: ByteArray?): ClientPlatform {
        // Only the first byte is read, and null or empty input passes null to fromCode.
        return ClientPlatform.fromCode(bytes?.firstOrNull())
    }

    override fun encode(value: ClientPlatform): ByteArray {
        return byteArrayOf(value.code)
    }

}
