package app.band.device

import no.nordicsemi.android.ble.WaitForValueChangedRequest

internal class DelayedStopTask(
    private val handler: BandProtocolHandler,
    private val request: WaitForValueChangedRequest,
    private val sleepArg: Long
) : Runnable {

    /**
     * Enqueues the request first, then queues a sleep of sleepArg milliseconds only when sleepArg
     * is positive.
     */
    override fun run() {
        request.enqueue()

        if (sleepArg > 0) {
            handler.sleepRequest(sleepArg).enqueue()
        }
    }
}
