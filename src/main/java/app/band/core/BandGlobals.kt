package app.band.core

import android.os.Handler
import android.os.Looper

/**
 * The band stack's shared main-thread handler, handed to each transport channel.
 */
object BandGlobals {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun get(): Handler = handler
}
