package app.codec

import com.gartetro.keep.taira.exception.TairaInternalException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap

/**
 * Encodes a [CodecMarker] object to its field bytes and decodes it back, in one byte order.
 */
class EndianReader(
    val endianOrder: ByteOrder = ByteOrder.BIG_ENDIAN,
    val charset: Charset = Charsets.UTF_8
) {

    private val codecs = ConcurrentHashMap<Class<*>, ObjectCodec>()

    private fun codecOf(clazz: Class<*>) = codecs.getOrPut(clazz) { ObjectCodec(clazz, charset) }

    fun encode(value: CodecMarker): ByteArray = encode(value as Any?)!!

    /**
     * A null value gives null, so a request without a parameter carries no data.
     */
    fun encode(value: Any?): ByteArray? {
        value ?: return null
        if (value !is CodecMarker) {
            throw TairaInternalException("Not a codec type: ${value.javaClass.name}")
        }
        val codec = codecOf(value.javaClass)
        val buffer = ByteBuffer.allocate(codec.measure(value)).order(endianOrder)
        codec.encode(buffer, value)
        return buffer.array()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> decode(bytes: ByteArray?, clazz: Class<T>): T? {
        bytes ?: return null
        return codecOf(clazz).decode(ByteBuffer.wrap(bytes).order(endianOrder)) as T
    }

    companion object {
        /**
         * Big-endian, the mesh byte order (MeshConstants.byteOrder).
         */
        @JvmField
        val DEFAULT = EndianReader()

        fun encode(value: Any?): ByteArray? = DEFAULT.encode(value)
    }
}
