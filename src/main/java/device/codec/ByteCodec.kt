/*
 * Carries a single raw byte as a one-element array in both directions.
 */
package device.codec

open class ByteCodec: Codec<Byte>() {

    override fun decode(bytes: ByteArray?): Byte {
        // Null or empty input decodes to 0, and any bytes after the first are ignored.
        return bytes?.firstOrNull() ?: 0
    }

    override fun encode(value: Byte): ByteArray {
        return byteArrayOf(value)
    }

}
