package app.band.device

import app.band.protocol.BandPacket
import app.band.protocol.ConnectedDevice
import h.l.b.c.protocol.BindState
import h.l.b.c.protocol.FragmentType
import no.nordicsemi.android.support.v18.scanner.ScanResult
import java.nio.ByteBuffer

internal object PacketParser {

    /**
     * Converts a byte array representing the packet received from Band to [BandPacket].
     *
     * @param bytes the byte array representing the packet.
     * @return the packet, or null if not supported.
     */
    fun parsePacket(bytes: ByteArray?): BandPacket? {
        if (bytes.isNullOrEmpty()) {
            return null
        }
        val data = bytes.toList()
        val length = bytes.size
        val type = findPacketType(data[0]) ?: return null
        // NORMAL layout is type, length, payload, checksum; e.g. [type, 2, a, b, s] gives header
        // [2], payload [a, b] and checksum s.
        val packet = when (type) {
            FragmentType.NORMAL -> BandPacket(
                type,
                listOf(data[1]),
                data.subList(2, length - 1),
                data.last()
            )
            // START carries the two-byte total length after the type byte and no checksum.
            FragmentType.START -> BandPacket(
                type,
                listOf(data[1], data[2]),
                data.subList(3, length),
                0
            )
            FragmentType.MIDDLE -> BandPacket(
                type,
                emptyList(),
                data.subList(1, length),
                0
            )
            // Only END carries a checksum, in its last byte, covering the whole assembled message.
            FragmentType.END -> BandPacket(
                type,
                emptyList(),
                data.subList(1, length - 1),
                data.last()
            )
            else -> null
        }
        return packet
    }

    /**
     * Converts a [ScanResult] from BLE to our model class [ConnectedDevice].
     * If the result isn't parsed, it will return null.
     *
     * @param result the raw scan result from BLE.
     * @return the parsed class, or null if not supported.
     */
    fun parseScanResult(result: ScanResult?): ConnectedDevice? {
        return try {
            val scanBytes = result?.scanRecord?.bytes ?: return null
            // Bytes up to offset 20 are read below, so shorter records cannot be parsed.
            if (scanBytes.size < 21) return null

            val name = result.device.name ?: ""
            // The two bytes are reversed because ByteBuffer reads big-endian, so bytes 12 and 13
            // are taken as a little-endian short.
            val deviceUid = ByteBuffer.wrap(scanBytes.copyOfRange(12, 14)
                .reversedArray()).short
            // An unknown status byte is treated as never bound rather than rejecting the device.
            val bindState = findStatus(scanBytes[20]) ?: BindState.NEVER_BIND
            ConnectedDevice(name, deviceUid, bindState, result.device.address ?: "")
        } catch (ignored: Exception) {
            null
        }
    }

    fun findPacketType(byte: Byte): FragmentType? {
        return FragmentType.values().firstOrNull { it.code == byte }
    }

    fun findStatus(byte: Byte): BindState? {
        return BindState.values().firstOrNull { it.code == byte }
    }
}
