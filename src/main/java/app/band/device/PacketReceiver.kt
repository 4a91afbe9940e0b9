package app.band.device

import h.l.b.c.protocol.FragmentType
import app.band.util.ext.runOnMain
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.WaitForValueChangedRequest
import no.nordicsemi.android.ble.WriteRequest
import java.nio.ByteBuffer
import java.nio.ByteOrder

class PacketReceiver(
    private val dataSender: (ByteArray) -> WriteRequest,
    private val blockingReader: () -> WaitForValueChangedRequest
) {

    /**
     * Receives the leading big-endian int and the remaining bytes of a
     * notification that is not a protocol fragment; invoked on the main thread.
     */
    var callback: ((Int, ByteArray) -> Unit)? = null

    /**
     * Handles a notification; empty ones, fragments and those starting with 0xEA are ignored.
     */
    fun onNotification(data: Data) {
        val bytes = data.value
        if (bytes.isNullOrEmpty()) {
            return
        }
        if (bytes[0] != 0xEA.toByte() && bytes[0] !in knownTypes) {
            dispatchPacket(bytes)
        }
    }

    fun dispatchPacket(bytes: ByteArray) {
        // Four bytes hold the int type and at least one data byte must follow. For example, 6
        // bytes give a type from bytes 0–3 and 2 data bytes.
        if (bytes.size <= 4) return

        val byteBuffer = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)
        val type = byteBuffer.int
        val data = ByteArray(bytes.size - 4).also { byteBuffer.get(it) }

        if (callback != null) {
            // The callback is read again when the posted task runs, so clearing it in between
            // skips the call.
            runOnMain { callback?.invoke(type, data) }
        }
    }

    companion object {

        /**
         * The set is built once and matches every fragment type code.
         */
        private val knownTypes = FragmentType.values().map(FragmentType::code).toSet()
    }

}
