/*
 * Passes the live workout id through the string helpers of PayloadCodec; character encoding and
 * null handling are decided there.
 */
package device.codec

import protocol.codec.PayloadCodec

open class WorkoutLiveIdCodec : Codec<String>() {
    override fun decode(bytes: ByteArray?): String {
        return PayloadCodec.parseString(bytes)
    }

    override fun encode(value: String): ByteArray {
        return PayloadCodec.encodeString(value)
    }
}
