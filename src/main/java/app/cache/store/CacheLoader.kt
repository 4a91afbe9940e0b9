/*
 * Base class that decodes an event for its type only when the event's path matches the type's
 * CachePath, then passes the result, possibly null, to deliver through BleUtils.runOnMain.
 */
package app.cache.store

import app.util2.BleUtils
import h.k.a.b.j.g_2

abstract class CacheLoader<T> {
    /**
     * Must be assigned before load is called; lateinit throws otherwise.
     */
    lateinit var type: Class<T>

    fun load(event: g_2?) {
        val path = try {
            CacheCodec.readPath(type)
        }
        catch (ignore: IllegalStateException) {
            ""
        }
        // An unannotated type gives "" here, so a null event, whose path reads as null, returns
        // early.
        if (path != event?.path) return

        val entity: T? = CacheCodec.loadFromMessage(type, event)
        BleUtils.runOnMain {
            deliver(entity)
        }
    }

    abstract fun deliver(entity: T?)
}
