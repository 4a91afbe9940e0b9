package app.band.device

import android.bluetooth.BluetoothDevice
import kotlin.jvm.internal.Ref
import o.a.a.a.u2.a

internal class FirstPacketTimer(
    private val index: Int,
    private val startTime: Ref.LongRef
) : a {

    override fun a(it: BluetoothDevice) {
        // Only the first packet sets the time, so later packets never overwrite it.
        if (index == 0) {
            startTime.element = System.currentTimeMillis()
        }
    }
}
