package device.codec

import protocol.codec.PayloadCodec

/**
 * Converts a list of strings to and from bytes, delegating both directions to PayloadCodec's
 * string-list parse and encode routines.
 */
open class StringListCodec: Codec<List<String>>() {

    override fun decode(bytes: ByteArray?): List<String> {
        return PayloadCodec.parseStringList(bytes)
    }

    override fun encode(value: List<String>): ByteArray {
        return PayloadCodec.encodeStringList(value)
    }

}
