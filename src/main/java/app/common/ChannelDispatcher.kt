package app.common

import android.os.Handler

/**
 * Runs a channel's work on the handler it is given.
 */
class ChannelDispatcher(private val handler: Handler) {

    fun dispatch(task: Runnable) = handler.post(task)
}
