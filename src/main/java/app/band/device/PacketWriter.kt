/*
 * Runnable that enqueues one write request when it is run on the posting thread.
 */
package app.band.device

import no.nordicsemi.android.ble.WriteRequest

internal class PacketWriter(
    private val packet: WriteRequest
) : Runnable {

    override fun run() {
        packet.enqueue()
    }
}
