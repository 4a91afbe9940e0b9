/*
 * Handles a failed read: reports to debugCallback.onSent the result code, the time since
 * startTimeRef and the time since startMillis, then calls callback.onStart(). For example, with
 * startTimeRef at 1000, startMillis at 900 and a failure at 1500, it reports 500 and 600.
 */
package app.band.device

import android.bluetooth.BluetoothDevice
import app.band.callback.ResultCallback
import h.l.b.c.protocol.CommandType
import kotlin.jvm.internal.Ref
import no.nordicsemi.android.ble.callback.FailCallback

class WriteCompleteCallback(
    private val handler: BandProtocolHandler,
    private val type: CommandType,
    private val startTimeRef: Ref.LongRef,
    private val startMillis: Long,
    private val callback: ResultCallback<*>
) : FailCallback {

    override fun onRequestFailed(device: BluetoothDevice, resultCode: Int) {
        handler.debugCallback.onSent(
            type,
            resultCode,
            System.currentTimeMillis() - startTimeRef.element,
            System.currentTimeMillis() - startMillis
        )

        callback.onStart()
    }
}
