/*
 * Converts the workout name through the string helpers of PayloadCodec, which decide the encoding
 * and null handling.
 */
package device.codec

import protocol.codec.PayloadCodec

open class WorkoutNameCodec : Codec<String>() {
    override fun decode(bytes: ByteArray?): String {
        return PayloadCodec.parseString(bytes)
    }

    override fun encode(value: String): ByteArray {
        return PayloadCodec.encodeString(value)
    }
}
