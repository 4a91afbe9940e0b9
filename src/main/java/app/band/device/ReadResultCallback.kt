/*
 * For each packet received, forwards the remaining count together with
 * packetAssembler.expectedCount to callback.onProgress, so callers see how far the merged reply
 * has progressed.
 */
package app.band.device

import android.bluetooth.BluetoothDevice
import app.band.callback.ResultCallback
import no.nordicsemi.android.ble.callback.ReadProgressCallback

class ReadResultCallback(
    private val handler: BandProtocolHandler,
    private val callback: ResultCallback<*>
) : ReadProgressCallback {

    override fun onPacketReceived(device: BluetoothDevice, received: ByteArray?, remaining: Int) {
        callback.onProgress(remaining, handler.packetAssembler.expectedCount)
    }
}
