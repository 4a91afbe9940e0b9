/*
 * Sends a pair of Shorts both ways through the short-pair helpers of PayloadCodec, which therefore
 * decide the byte order and the handling of short input.
 */
package device.codec

import protocol.codec.PayloadCodec

open class WorkoutDurationCodec : Codec<Pair<Short, Short>>() {
    override fun decode(bytes: ByteArray?): Pair<Short, Short> {
        return PayloadCodec.parseShortPair(bytes)
    }

    override fun encode(value: Pair<Short, Short>): ByteArray {
        return PayloadCodec.encodeShortPair(value)
    }
}
