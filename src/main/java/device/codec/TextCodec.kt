package device.codec

import protocol.codec.PayloadCodec

/**
 * Turns a string into bytes and back by calling PayloadCodec's string encoder and parser.
 */
open class TextCodec: Codec<String>() {

    override fun decode(bytes: ByteArray?): String {
        return PayloadCodec.parseString(bytes)
    }

    override fun encode(value: String): ByteArray {
        return PayloadCodec.encodeString(value)
    }

}
