/*
 * Turns an encoded request into the packets the band accepts. A payload of up to 17 bytes becomes
 * one NORMAL packet with a length byte and checksum. A longer payload becomes a START packet, zero
 * or more MIDDLE packets and one END packet. The END packet carries a checksum over the two
 * total-length bytes plus the whole payload. buildKey derives a six-byte key from the end of a
 * device id.
 */
package app.band.device

import h.l.b.c.protocol.FragmentType
import app.band.util.ext.checksum
import app.band.util.ext.toBytes

internal object PacketEncoder {

    private const val PAYLOAD_SIZE = 17
    private const val MIDDLE_SIZE = 19
    private const val SUB_KEY_SIZE = 6

    /**
     * Splits a payload into multiple packets if needed.
     */
    fun splitPayload(payload: ByteArray): List<ByteArray> {
        val list = mutableListOf<ByteArray>()
        val data = payload.toList()
        if (payload.size <= PAYLOAD_SIZE) {
            list.add(buildSinglePacket(data))
        } else {
            // Worked example with 50 bytes: START carries bytes 0..16, one MIDDLE carries 17..35,
            // and END carries the last 14 bytes plus the checksum.
            var position = PAYLOAD_SIZE
            val totalBytes = payload.size.toShort().toBytes()
            val allData = mutableListOf<Byte>()

            val firstData = data.subList(0, PAYLOAD_SIZE)
            allData.addAll(totalBytes)
            allData.addAll(firstData)
            val startHeader = mutableListOf<Byte>()
            startHeader.add(FragmentType.START.code)
            startHeader.addAll(totalBytes)
            startHeader.addAll(firstData)
            list.add(startHeader.toByteArray())

            // After the loop, position + 18 >= size, so END holds 0 to 18 data bytes; a 36-byte
            // payload leaves END with only its checksum.
            while (position + PAYLOAD_SIZE + 1 < payload.size) {
                val middleData = data.subList(position, position + MIDDLE_SIZE)
                allData.addAll(middleData)
                val middlePacket = mutableListOf<Byte>()
                middlePacket.add(FragmentType.MIDDLE.code)
                middlePacket.addAll(middleData)
                list.add(middlePacket.toByteArray())
                position += MIDDLE_SIZE
            }

            val endData = data.subList(position, payload.size)
            allData.addAll(endData)
            val endPacket = mutableListOf<Byte>()
            endPacket.add(FragmentType.END.code)
            endPacket.addAll(endData)
            endPacket.add(allData.checksum())
            list.add(endPacket.toByteArray())
        }
        return list
    }

    /**
     * Utility function to generate a key array based on the device id.
     *
     * @param id the device id; only its last 6 characters are used.
     * @return the 6 byte key, all zeros if the id is shorter than 6 characters.
     */
    fun buildKey(id: String): ByteArray {
        val result = ByteArray(SUB_KEY_SIZE)
        if (id.length < SUB_KEY_SIZE) {
            return result
        }
        val sub = id.substring(id.length - SUB_KEY_SIZE, id.length)
        val subBytes = sub.toByteArray(Charsets.UTF_8)
        val keyBytes = "KEY_PLACEHOLDER".toByteArray(Charsets.UTF_8)
        // Each of the six id bytes is XORed with the fixed key byte at the same index.
        for (i in 0 until SUB_KEY_SIZE) {
            result[i] = (subBytes[i].toInt() xor keyBytes[i].toInt()).toByte()
        }
        return result
    }

    fun buildSinglePacket(payload: List<Byte>): ByteArray {
        val header = mutableListOf<Byte>()
        header.add(payload.size.toByte())
        header.addAll(payload)
        // The checksum covers the length byte and the payload but not the NORMAL code inserted
        // after it; BandDataMerger checks the same span.
        val checksumResult = header.checksum()
        header.add(0, FragmentType.NORMAL.code)
        header.add(checksumResult)
        return header.toByteArray()
    }
}
