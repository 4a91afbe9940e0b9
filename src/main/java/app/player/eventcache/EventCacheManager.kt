package app.player.eventcache

import app.log.Logger
import androidx.collection.LruCache as g_2

/**
 * Every cached event is written to the log in full, values included.
 */
object EventCacheManager {
    val eventCache = g_2<String, Map<String, Any>>(10)

    fun cacheEvent(url: String, event: Map<String, Any>) {
        eventCache.put(url, event)
        Logger.log("acmeVideoEventManager", "cache event: $event")
    }
}
