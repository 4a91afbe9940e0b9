/*
 * Sorts incoming notification values and passes whole packets to a listener. receiveData drops
 * empty values and values whose first byte is 0xEA or a FragmentType code. dispatchPacket splits
 * each remaining packet into a big-endian 4-byte type and a body, then posts both to dataListener
 * on the main thread.
 */
package app.band.device

import h.l.b.c.protocol.FragmentType
import app.util2.BleUtils
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.WaitForValueChangedRequest
import no.nordicsemi.android.ble.WriteRequest
import java.nio.ByteBuffer
import java.nio.ByteOrder

class NotifyReceiver(
    private val dataSender: (ByteArray) -> WriteRequest,
    private val blockingReader: () -> WaitForValueChangedRequest
) {

    /**
     * Receives the packet type and the body bytes that follow it; while it is null, dispatchPacket
     * does nothing.
     */
    var dataListener: ((Int, ByteArray) -> Unit)? = null

    fun receiveData(data: Data) {
        val byteArray = data.value
        if (byteArray.isNullOrEmpty()) return
        val first = byteArray[0]
        // packets tagged 0xEA and fragment packets are not dispatched here
        if (first == 0xEA.toByte()) return
        if (!fragmentTypes.contains(first)) dispatchPacket(byteArray)
    }

    fun dispatchPacket(packet: ByteArray) {
        // At least one body byte must follow the 4-byte type, so a packet of exactly 4 bytes is
        // dropped.
        if (packet.size <= 4) return
        val byteBuffer = ByteBuffer.wrap(packet).order(ByteOrder.BIG_ENDIAN)
        // For example, leading bytes 00 00 00 05 give type 5, and the rest of the packet becomes
        // the body.
        val type = byteBuffer.int
        val body = ByteArray(packet.size - 4)
        byteBuffer.get(body)
        if (dataListener != null) {
            // The listener is read again on the main thread, so if it was cleared before the post
            // runs, nothing is invoked.
            BleUtils.runOnMain { dataListener?.invoke(type, body) }
        }
    }

    companion object {
        val fragmentTypes = FragmentType.values().map { it.code }.toSet()
    }
}
