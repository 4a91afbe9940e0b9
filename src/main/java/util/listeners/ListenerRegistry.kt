/*
 * Keeps listeners through weak references and posts a callback for each live one to mainHandler,
 * removing entries whose referent has been collected.
 */
package util.listeners

import java.lang.ref.WeakReference
import mesh.ble.CoapRequests.mainHandler

class ListenerRegistry<T : ListenerRegistry.Listener> {

    interface Listener {}

    // Listeners are held weakly; cleared references are pruned while notifying.
    val listeners: MutableSet<WeakReference<T>> by lazy {
        mutableSetOf()
    }

    fun register(listener: T?) {
        listener ?: return
        synchronized(listeners) {
            // The match is by identity against live referents, because a WeakReference does not
            // compare by what it holds; registering the same object twice keeps one entry.
            if (listeners.any { it.get() === listener }) return
            listeners.add(WeakReference(listener))
        }
    }

    fun notifyListeners(l: ((T) -> Unit)?) {
        synchronized(listeners) {
            val it = listeners.iterator()
            while (it.hasNext()) {
                val listener = it.next().get()
                if (listener == null) {
                    it.remove()
                    continue
                }

                // The lambda captures the listener strongly until the handler runs it, after the
                // lock is released. A null l still posts tasks, which do nothing.
                mainHandler.post {
                    l?.invoke(listener)
                }
            }
        }
    }
}
