package app.band.device

import no.nordicsemi.android.ble.WriteRequest as t2

/**
 * Lets a prepared packet request be posted as a Runnable.
 */
internal class PacketWriter(
    private val packet: t2
) : Runnable {

    override fun run() {
        packet.enqueue()
    }
}
