/*
 * Owns one ObvetorBleManager, one ObvetorBleCallbacks and one ObvetorScanner and forwards each
 * call to one of them. Construction registers the callbacks with the manager, so events from
 * connect() reach whatever StateListener was set through setConnectStatusListener. sendData and
 * flush touch only the scanner; connect and close touch only the manager.
 */
package obvetor.ble.connection

import android.bluetooth.BluetoothDevice
import android.content.Context
import app.band.callback.ScanListener
import app.band.callback.StateListener
import app.band.callback.TransferListener
import app.band.device.BandDevice
import app.scan.ObvetorScanner

class ObvetorBleController(context: Context, debugCallback: TransferListener) {
    private val callbacks: ObvetorBleCallbacks = ObvetorBleCallbacks(debugCallback)
    /**
     * Despite its name this is a scanner: sendData starts its scan and flush stops it,
     * independently of the manager's connection.
     */
    private val transferQueue = ObvetorScanner(debugCallback)
    private val bleManager: ObvetorBleManager= ObvetorBleManager(context, debugCallback)

    init {
        // callbacks implements both ConnectionObserver and BondingObserver, so the one instance is
        // passed to both registrations.
        bleManager.setConnectionObserver(callbacks)
        bleManager.setBondingObserver(callbacks)
    }

    fun flush() {
        transferQueue.stopScan()
    }

    fun setConnectStatusListener(connectStatusListener: StateListener){
        callbacks.setConnectStatusListener(connectStatusListener)
    }

    fun sendData(callback: ScanListener, protocolHandlerHash: Int, address: String?){
        transferQueue.startScan(callback, protocolHandlerHash, address)
    }

    fun close() {
        // Queues a disconnect request and returns without waiting for it to complete.
        bleManager.disconnect().enqueue()
    }

    fun connect(device: BluetoothDevice, isOTA: Boolean) {
        // isOTA only changes what the connect request's fail callback reports.
        bleManager.connectDevice(device, isOTA)
    }

    /**
     * Null until initialize has run for a known model, and null again after onServicesInvalidated.
     */
    fun getProtocolHandler(): BandDevice? {
        return bleManager.getProtocolHandler()
    }
}
