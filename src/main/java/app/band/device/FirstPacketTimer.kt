/*
 * Stamps a shared LongRef only when the write for packet 0 starts, so later packets leave the
 * first-packet time unchanged.
 */
package app.band.device

import android.bluetooth.BluetoothDevice
import kotlin.jvm.internal.Ref
import no.nordicsemi.android.ble.callback.BeforeCallback

internal class FirstPacketTimer(
    private val index: Int,
    private val startTime: Ref.LongRef
) : BeforeCallback {

    override fun onRequestStarted(it: BluetoothDevice) {
        if (index == 0) {
            startTime.element = System.currentTimeMillis()
        }
    }
}
