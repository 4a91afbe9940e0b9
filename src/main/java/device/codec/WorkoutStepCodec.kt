/*
 * Converts a pair of bytes, reading them through PayloadCodec and writing them out directly.
 */
package device.codec

import protocol.codec.PayloadCodec

open class WorkoutStepCodec : Codec<Pair<Byte, Byte>>() {
    override fun decode(bytes: ByteArray?): Pair<Byte, Byte> {
        return PayloadCodec.parseBytePair(bytes)
    }

    /**
     * Writes first then second with no header, so this layout must stay in step with what
     * parseBytePair reads.
     */
    override fun encode(value: Pair<Byte, Byte>): ByteArray {
        return byteArrayOf(value.first, value.second)
    }
}
