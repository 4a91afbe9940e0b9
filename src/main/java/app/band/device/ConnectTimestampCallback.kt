/*
 * Stamps the current time into a shared LongRef when a BLE request starts, marking the start of
 * the read.
 */
package app.band.device

import android.bluetooth.BluetoothDevice
import kotlin.jvm.internal.Ref
import no.nordicsemi.android.ble.callback.BeforeCallback

class ConnectTimestampCallback(
    private val startTimeRef: Ref.LongRef
) : BeforeCallback {

    override fun onRequestStarted(it: BluetoothDevice) {
        startTimeRef.element = System.currentTimeMillis()
    }
}
