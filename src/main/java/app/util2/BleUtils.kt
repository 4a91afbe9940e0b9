/*
 * Stateless byte and BLE helpers, using BandUuids.BYTE_ORDER for 2-byte values. The scanner uses
 * nextAddress to derive a successor address and matchesScan to test results against it. runOnMain
 * queues work on the main looper.
 */
package app.util2

import android.os.Handler
import android.os.Looper
import app.band.uuid.BandUuids
import java.nio.ByteBuffer
import java.util.Locale
import no.nordicsemi.android.support.v18.scanner.ScanResult

/**
 * Minimal BLE helpers.
 */
object BleUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun toHex(b: Byte): String {
        // The mask keeps negative bytes positive, so -1 becomes "ff" and then "FF".
        var hex = Integer.toHexString(b.toInt() and 0xFF)
        if (hex.length == 1) hex = "0$hex"
        return hex.uppercase()
    }

    fun bytesToHex(bytes: ByteArray): String {
        // For example, bytes 0x0A and -1 give "0AFF".
        var result = ""
        for (aByte in bytes) {
            result += toHex(aByte)
        }
        return result
    }

    fun readShort(data: List<Byte>): Short {
        // Needs at least 2 bytes; fewer make buf.short throw BufferUnderflowException.
        val buf = ByteBuffer.wrap(data.toByteArray()).order(BandUuids.BYTE_ORDER)
        return buf.short
    }

    fun nextAddress(deviceAddress: String): String {
        // Expects the colon form, whose last two hex digits start at index 15. "AA:BB:CC:DD:EE:FF"
        // becomes "AA:BB:CC:DD:EE:00", because only the last byte wraps and nothing carries.
        if (deviceAddress.length < 16) return ""
        val temp = deviceAddress.substring(0, 15)
        val end = deviceAddress.substring(15)
        val next = (Integer.valueOf(end, 16) + 1) and 0xFF
        val last = String.format(Locale.US, "%02X", next)
        return temp + last
    }

    // True when the result comes from the filtered address or its successor and does not advertise the B1 service.
    fun matchesScan(result: ScanResult?, filterAddress: String?, filterPrefix: String?): Boolean {
        if (filterAddress == null || filterPrefix == null) return false
        val address = result?.device?.address ?: return false
        if (!address.equals(filterAddress) && !address.equals(filterPrefix)) return false
        // A missing scan record or service list counts as no match.
        val record = result.scanRecord ?: return false
        val uuids = record.serviceUuids ?: return false
        return uuids.none { it.uuid == BandUuids.B1_SERVICE_UUID }
    }

    fun checksum(data: List<Byte>): Byte {
        var sum = 0
        // Sums the signed byte values and keeps the low 8 bits, so 0x7F plus 0x02 gives 129, which
        // becomes -127.
        for (b in data) sum += b
        return sum.toByte()
    }

    fun runOnMain(runnable: Runnable) {
        // Runs later, after the post, not inside this call.
        mainHandler.post(runnable)
    }

    fun toBytes(value: Short): List<Byte> {
        // Uses the same order as readShort, so the two functions round-trip.
        val buf = ByteBuffer.allocate(2).order(BandUuids.BYTE_ORDER).putShort(value)
        return buf.array().toList()
    }
}
