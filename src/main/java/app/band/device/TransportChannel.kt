/*
 * Keeps a packet sender and a blocking reader factory, and on construction creates a
 * ChannelDispatcher from BandGlobals.get().
 */
package app.band.device

import app.band.core.BandGlobals
import app.common.ChannelDispatcher
import no.nordicsemi.android.ble.WaitForValueChangedRequest
import no.nordicsemi.android.ble.WriteRequest

internal class TransportChannel(
    private val dataSender: (ByteArray) -> WriteRequest,
    private val blockingReader: () -> WaitForValueChangedRequest
) {

    init {
        ChannelDispatcher(BandGlobals.get())
    }
}
