/*
 * Listener for band scanning that reports state changes, with a success flag and optional record,
 * and scanned devices, with signal strength and the raw scan result.
 */
package app.band.callback

import android.bluetooth.BluetoothDevice
import app.band.protocol.ConnectedDevice
import app.scan.DeviceRecord
import no.nordicsemi.android.support.v18.scanner.ScanResult

/**
 * Band scan callback
 */
interface ScanListener {
    fun onStateChanged(success: Boolean, record: DeviceRecord?)
    fun onDeviceScanned(bluetoothDevice: BluetoothDevice, rssi: Int, band: ConnectedDevice?, result: ScanResult)
}
