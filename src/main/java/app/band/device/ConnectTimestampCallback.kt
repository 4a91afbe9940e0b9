package app.band.device

import android.bluetooth.BluetoothDevice
import kotlin.jvm.internal.Ref
import o.a.a.a.u2.a

class ConnectTimestampCallback(
    private val startTimeRef: Ref.LongRef
) : a {

    /**
     * Overwrites the shared start time on every call, so the latest call wins.
     */
    override fun a(it: BluetoothDevice) {
        startTimeRef.element = System.currentTimeMillis()
    }
}
