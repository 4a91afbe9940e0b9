package app.band.callback

/**
 * Band state callback -State change callbacks
 */
interface StateListener {
    /**
     * These callbacks carry no arguments, so a listener cannot tell which band changed.
     */
    fun onDisconnected()
    fun onConnected()
    fun onStopped()
    fun onReady()
}
