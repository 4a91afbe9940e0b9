/*
 * Receives each tagged log message that DeviceManager's logger relays.
 */
package kirin.device

import util.listeners.ListenerRegistry

interface FinderObserver: ListenerRegistry.Listener {
    fun onLog(tag: LogTag, msg: String)
}
