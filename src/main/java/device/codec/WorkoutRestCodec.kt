/*
 * Sends the rest pair of Shorts both ways through the short-pair helpers of PayloadCodec, which
 * decide the byte order and the handling of short payloads.
 */
package device.codec

import protocol.codec.PayloadCodec

open class WorkoutRestCodec : Codec<Pair<Short, Short>>() {
    override fun decode(bytes: ByteArray?): Pair<Short, Short> {
        return PayloadCodec.parseShortPair(bytes)
    }

    override fun encode(value: Pair<Short, Short>): ByteArray {
        return PayloadCodec.encodeShortPair(value)
    }
}
