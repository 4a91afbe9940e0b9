/*
 * Converts a pair of strings through the string-pair helpers of PayloadCodec, which decide how the
 * two strings are delimited within one payload.
 */
package device.codec

import protocol.codec.PayloadCodec

open class WorkoutStepNameCodec : Codec<Pair<String, String>>() {
    override fun decode(bytes: ByteArray?): Pair<String, String> {
        return PayloadCodec.parseStringPair(bytes)
    }

    override fun encode(value: Pair<String, String>): ByteArray {
        return PayloadCodec.encodeStringPair(value)
    }
}
