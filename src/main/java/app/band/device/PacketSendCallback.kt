/*
 * Completion callback for one written packet. Only the final packet of a command reports to
 * debugCallback.onChunk, passing the encoded payload, the packet count, the time since the shared
 * lastTimeRef value and the time since the command started.
 */
package app.band.device

import android.bluetooth.BluetoothDevice
import h.l.b.c.protocol.CommandType
import kotlin.jvm.internal.Ref

internal class PacketSendCallback(
    private val owner: BandProtocolHandler,
    private val index: Int,
    private val packets: List<ByteArray>,
    private val commandType: CommandType,
    private val encodedPayload: ByteArray,
    private val lastTimeRef: Ref.LongRef,
    private val commandStartTime: Long
) : no.nordicsemi.android.ble.callback.SuccessCallback {
    override fun onRequestCompleted(device: BluetoothDevice) {
        if (index == packets.size - 1) {
            owner.debugCallback.onChunk(
                commandType,
                encodedPayload,
                packets.size,
                System.currentTimeMillis() - lastTimeRef.element,
                System.currentTimeMillis() - commandStartTime
            )
        }
    }
}
