package app.band.device

import app.band.core.BandGlobals
import app.common.ChannelDispatcher
import no.nordicsemi.android.ble.WaitForValueChangedRequest as s2
import no.nordicsemi.android.ble.WriteRequest as t2

internal class TransportChannel(
    private val dataSender: (ByteArray) -> t2,
    private val blockingReader: () -> s2
) {

    init {
        // The instance is not stored; only its construction runs.
        ChannelDispatcher(BandGlobals.get())
    }
}
