package app.band.device

import no.nordicsemi.android.ble.WaitForValueChangedRequest as s2

internal class DelayedStopTask(
    private val handler: BandProtocolHandler,
    private val request: s2,
    private val sleepArg: Long
) : Runnable {

    override fun run() {
        request.enqueue()

        // A zero or negative sleepArg skips the sleep request entirely.
        if (sleepArg > 0) {
            handler.sleepRequest(sleepArg).enqueue()
        }
    }
}
