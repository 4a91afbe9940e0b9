/*
 * Converts a boolean to a one-byte array and back, using 1 for true and 0 for false.
 */
package device.codec

open class BooleanCodec: Codec<Boolean>() {

    override fun decode(bytes: ByteArray?): Boolean {
        // Only a first byte of exactly 1 yields true; null, empty input or any other first byte,
        // such as 2, yields false.
        return (bytes?.firstOrNull() == 1.toByte() && bytes != null)
    }

    override fun encode(value: Boolean): ByteArray {
        return (if (value) byteArrayOf(1) else byteArrayOf(0))
    }

}
