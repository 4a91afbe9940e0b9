package app.band.device

import android.bluetooth.BluetoothDevice
import app.band.callback.ResultCallback
import o.a.a.a.u2.h_2

class ReadResultCallback(
    private val handler: BandProtocolHandler,
    private val callback: ResultCallback<*>
) : h_2 {

    /**
     * received is not used. Progress is reported as remaining against the merger's expected count.
     */
    override fun a(device: BluetoothDevice, received: ByteArray, remaining: Int) {
        callback.onProgress(remaining, handler.packetAssembler.expectedCount)
    }
}
