/*
 * Relays the BLE library's connection and bonding events to the log, to a TransferListener for
 * debug reports, and to an optional StateListener. Connection events drive the StateListener in a
 * fixed mapping: connecting gives onReady, ready gives onConnected, disconnected gives
 * onDisconnected, and a failed connect gives onStopped. Bonding events are only logged. Every read
 * and write of the listener happens inside synchronized(this), so it can be set from a thread
 * other than the one delivering events.
 */
package obvetor.ble.connection

import android.bluetooth.BluetoothDevice
import app.band.callback.StateListener
import app.band.callback.TransferListener
import app.util2.KbLog
import no.nordicsemi.android.ble.observer.BondingObserver
import no.nordicsemi.android.ble.observer.ConnectionObserver

class ObvetorBleCallbacks(private val debugCallback: TransferListener) : ConnectionObserver, BondingObserver {
    private val tag = ObvetorBleCallbacks::class.java.simpleName
    /**
     * Null until setConnectStatusListener runs; each use is null-safe, so events before that reach
     * only the log and debugCallback.
     */
    private var connectStatusListener: StateListener? = null

    override fun onDeviceConnected(device: BluetoothDevice) {
        KbLog.instance.info(tag, "#OTA connected: $device")
    }

    override fun onDeviceDisconnected(device: BluetoothDevice, reasonCodeResId: Int) {
        KbLog.instance.info(tag, "#OTA disconnected: $device")
        // The state is reported as a text label keyed by the device address; the same call carries
        // "connecting" and "ready" below.
        debugCallback.onNameChanged(device.address, "disconnected")
        synchronized(this) { connectStatusListener?.onDisconnected() }
    }

    override fun onDeviceConnecting(device: BluetoothDevice) {
        KbLog.instance.info(tag, "#OTA connecting: $device")
        debugCallback.onNameChanged(device.address, "connecting")
        // The StateListener gets onReady at the connecting stage and onConnected only later, in
        // onDeviceReady.
        synchronized(this) { connectStatusListener?.onReady() }
    }

    /**
     * Only logged; the listener hears about the disconnect later, in onDeviceDisconnected.
     */
    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        KbLog.instance.info(tag, "disconnecting: $device")
    }

    override fun onBonded(device: BluetoothDevice) {
        KbLog.instance.info(tag, "bonded: $device")
    }

    override fun onBondingFailed(device: BluetoothDevice) {
        KbLog.instance.info(tag, "bonding failed: $device")
    }

    override fun onBondingRequired(device: BluetoothDevice) {
        KbLog.instance.info(tag, "bonding required: $device")
    }

    override fun onDeviceReady(device: BluetoothDevice) {
        KbLog.instance.info(tag, "#OTA device ready: $device")
        debugCallback.onNameChanged(device.address, "ready")
        synchronized(this) { connectStatusListener?.onConnected() }
    }

    override fun onDeviceFailedToConnect(device: BluetoothDevice, errorCode: Int) {
        KbLog.instance.error(tag, "error: $device message: onDeviceFailedToConnect errorCode: $errorCode")
        // A failed connect goes to onDeviceBound rather than onNameChanged, and carries the
        // library's error code.
        debugCallback.onDeviceBound(device.address, "onDeviceFailedToConnect", errorCode)
        synchronized(this) { connectStatusListener?.onStopped() }
    }

    fun setConnectStatusListener(connectStatusListener: StateListener) {
        // Replaces any earlier listener, so only the most recently set one is notified.
        synchronized(this) { this.connectStatusListener = connectStatusListener }
    }

}
