/*
 * Keeps the most recent events, keyed by URL, in a bounded in-memory cache.
 */
package app.player.eventcache

import app.log.Logger
import androidx.collection.LruCache

object EventCacheManager {
    /**
     * Holds up to 10 entries: putting an existing URL replaces its event, and an 11th distinct URL
     * evicts the least recently used one.
     */
    val eventCache = LruCache<String, Map<String, Any>>(10)

    fun cacheEvent(url: String, event: Map<String, Any>) {
        eventCache.put(url, event)
        Logger.log("acmeVideoEventManager", "cache event: $event")
    }
}
