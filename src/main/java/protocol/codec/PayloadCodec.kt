/*
 * Converts between byte payloads and values: byte and short pairs, length-prefixed strings, string
 * lists, and resource sets. Every multi-byte read and write uses the byte order from
 * MeshConstants. The parsers accept nullable arrays and return zero, empty or default values
 * rather than throwing on null or malformed input. encodeResources and encodeString return an
 * empty array on failure. Each parser shares its layout with the matching encoder, so a format
 * change on one side must be mirrored on the other.
 */
package protocol.codec

import app.workout.model.DataField
import java.nio.ByteBuffer
import mesh.ble.MeshConstants.byteOrder

object PayloadCodec {

/**
 * Only an array of exactly two bytes is read; any other length, such as one or three, gives (0,
 * 0).
 */
fun parseBytePair(bytes: ByteArray?): Pair<Byte, Byte> {
    return if (bytes != null && bytes.size == 2)
        Pair(bytes[0], bytes[1])
    else
        Pair(0, 0)
}

// Layout: three sections (get, put, delete), each an unsigned count byte followed by that many short codes.
fun parseResources(bytes: ByteArray?): ResourcesData {
    if (bytes == null)
        return ResourcesData()
    // A count larger than the shorts that follow causes an underflow, which is caught, and the
    // result becomes all-empty sets rather than a partial one; trailing extra bytes are ignored.
    return runCatching {
        val buffer = ByteBuffer.wrap(bytes).order(byteOrder)

        // Masking with 0xff reads the count as unsigned, so byte 0x80 means 128 entries, not -128.
        // Unlisted codes all become UNKNOWN and collapse to one set entry, as do duplicates.
        val getSet = (0 until (buffer.get().toInt() and 0xff)).mapTo(mutableSetOf()) {
            DataField.fromCode(buffer.short)
        }

        val putSet = (0 until (buffer.get().toInt() and 0xff)).mapTo(mutableSetOf()) {
            DataField.fromCode(buffer.short)
        }

        val deleteSet = (0 until (buffer.get().toInt() and 0xff)).mapTo(mutableSetOf()) {
            DataField.fromCode(buffer.short)
        }

        ResourcesData(get = getSet, put = putSet, delete = deleteSet)
    }.getOrElse {
        ResourcesData()
    }
}

fun parseShortPair(bytes: ByteArray?): Pair<Short, Short> {
    if (bytes == null)
        return Pair(0, 0)
    // Reads two shorts from the start; fewer than four bytes gives (0, 0), and any extra bytes are
    // ignored.
    val buffer = ByteBuffer.wrap(bytes).order(byteOrder)
    return runCatching {
        Pair(buffer.short, buffer.short)
    }.getOrElse {
        Pair(0, 0)
    }
}

// A string is encoded as an unsigned length byte followed by its UTF-8 bytes.
fun parseString(bytes: ByteArray?): String {
    if (bytes == null)
        return ""
    // An empty array underflows on the length read, and that failure is caught and returns "".
    return runCatching {
        val buffer = ByteBuffer.wrap(bytes).order(byteOrder)
        val size = buffer.get().toInt() and 0xff
        val bytesString = ByteArray(size)
        // The length must match the remaining bytes exactly; both [3, a, b] and [3, a, b, c, d]
        // return "" rather than a truncated or partial string.
        if (buffer.remaining() == size) {
            buffer.get(bytesString)
            String(bytesString)
        } else {
            ""
        }
    }.getOrElse {
        ""
    }
}

fun parseStringList(bytes: ByteArray?): List<String> {
    val list = mutableListOf<String>()
    if (bytes == null)
        return list
    val buffer = ByteBuffer.wrap(bytes).order(byteOrder)
    // Reads length-prefixed strings back to back until no bytes remain; for example, [2, a, b, 1,
    // c] yields ["ab", "c"]. A string that cannot be read is added as an empty entry and reading
    // carries on.
    while (buffer.hasRemaining()) {
        val string = try {
            val bytesString = ByteArray(buffer.get().toInt() and 0xff)
            buffer.get(bytesString)
            String(bytesString)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        list.add(string)
    }
    return list
}

fun parseStringPair(bytes: ByteArray?): Pair<String, String> {
    if (bytes == null)
        return Pair("", "")
    val list = parseStringList(bytes)
    // Requires at least two strings; only the first two are used, and fewer than two gives a pair
    // of empty strings.
    return if (list.size > 1)
        Pair(list.get(0), list.get(1))
    else
        Pair("", "")
}

fun encodeResources(data: ResourcesData): ByteArray {
    val bytes = runCatching {
        // Sized exactly: one count byte plus two bytes per code for each set. For example,
        // get={A,B}, put={}, delete={C} needs 5+1+3 = 9 bytes.
        val buffer = ByteBuffer.allocate(
            1 + data.get.size * Short.SIZE_BYTES +
                1 + data.put.size * Short.SIZE_BYTES +
                1 + data.delete.size * Short.SIZE_BYTES
        ).order(byteOrder)

        // Sets are written in get, put, delete order, the order parseResources reads them back in,
        // and each count is read back as unsigned.
        buffer.put(data.get.size.toByte())
        data.get.forEach {
            buffer.putShort(it.code)
        }

        buffer.put(data.put.size.toByte())
        data.put.forEach {
            buffer.putShort(it.code)
        }

        buffer.put(data.delete.size.toByte())
        data.delete.forEach {
            buffer.putShort(it.code)
        }

        buffer.array()
    }.getOrElse {
        byteArrayOf()
    }
    return bytes
}

fun encodeShortPair(pair: Pair<Short, Short>): ByteArray {
    // Always produces four bytes, first value then second, which parseShortPair reads back in the
    // same order.
    val buffer = ByteBuffer.allocate(4).order(byteOrder)
    buffer.putShort(pair.first)
    buffer.putShort(pair.second)
    return buffer.array()
}

fun encodeString(string: String?): ByteArray {
    // Null gives no bytes, whereas an empty string encodes as the single byte 0.
    if (string == null)
        return byteArrayOf()
    val bytesString = string.encodeToByteArray()
    return runCatching {
        val buffer = ByteBuffer.allocate(1 + bytesString.size).order(byteOrder)
        // The check runs inside runCatching, so text over 255 UTF-8 bytes yields an empty array.
        // Byte length is what counts, so 200 two-byte characters (400 bytes) fail.
        require(bytesString.size <= 0xff)
        buffer.put(bytesString.size.toByte())
        buffer.put(bytesString)
        buffer.array()
    }.getOrElse {
        byteArrayOf()
    }
}

fun encodeStringList(list: List<String>?): ByteArray {
    if (list == null)
        return byteArrayOf()
    // Concatenates each string's encoding; a string that fails the length check adds nothing, so
    // the decoded list is one entry shorter.
    return list.fold(mutableListOf<Byte>(), { acc, string ->
        acc.also {
            it.addAll(encodeString(string).toList())
        }
    }).toByteArray()
}

fun encodeStringPair(pair: Pair<String, String>?): ByteArray {
    if (pair == null)
        return byteArrayOf()
    // Written as a two-string list, the shape parseStringPair reads back.
    return encodeStringList(listOf(pair.first, pair.second))
}
}
