/*
 * Collects CDN statistics for each OkHttp call and hands them to EventCacheManager, keyed by the
 * request URL. The factory makes one listener per call with a rising id and skips requests that
 * carry a Range header. Response headers fill the stats map first. When the call ends or fails,
 * timings from httpEventLink are merged in and the map is reported.
 */
package app.player.eventcache

import app.net.trace.TimingEventListener
import java.io.IOException
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicLong
import okhttp3.EventListener

internal class CdnStatsListener(callId: Long, url2: okhttp3.HttpUrl) : TimingEventListener(callId, url2) {
    private val url2: okhttp3.HttpUrl = url2
    /**
     * Insertion-ordered, so reported keys keep their put order: header fields first, then the
     * timings merged in by report.
     */
    private val stats: MutableMap<String, Any> = LinkedHashMap()

    override fun callEnd(call: okhttp3.Call) {
        recordElapsed("callEnd")
        report()
    }

    override fun callFailed(call: okhttp3.Call, ioe: IOException) {
        httpEventLink.errorName = ioe.javaClass.simpleName
        // A failure is timed under the same "callEnd" label as success, so the error class name is
        // what tells the two paths apart.
        httpEventLink.duration = recordElapsed("callEnd")
        report()
    }

    override fun responseHeadersEnd(call: okhttp3.Call, response: okhttp3.Response) {
        val headers = response.headers()
        // A missing CDN header gives an empty name, which isCdnCacheHit always treats as a miss.
        val name = response.header("CDN")?.lowercase() ?: ""
        stats["cdn"] = name
        stats["code"] = response.code()
        stats["header"] = headers.toString()
        stats["cdnCacheHit"] = isCdnCacheHit(name, headers)
        stats["range"] = headers["Content-Range"] ?: "0"
        stats["size"] = headers["Content-Length"] ?: "0"
        super.responseHeadersEnd(call, response)
    }

    private fun report() {
        stats.putAll(httpEventLink.getTimings())
        EventCacheManager.cacheEvent(url2.toString(), stats)
    }

    private fun isCdnCacheHit(cdn: String, headers: okhttp3.Headers): Boolean {
        if (cdn.isEmpty()){
            return false
        }
        try {
            for (i in 0 until headers.size()) {
                val key = headers.name(i).lowercase()
                // The first header that matches the CDN's rule decides the result; for example,
                // bscdn with X-Cache: TCP_HIT returns true. CDN names not listed here fall through
                // to false.
                if (cdn == "bscdn" && key == "x-cache") {
                    return containsHit(headers.value(i).lowercase())
                } else if(cdn == "qqcdn" && key == "server") {
                    return isOpenResty(headers.value(i).lowercase())
                } else if(cdn == "alicdn" && (key == "server" || key == "via")) {
                    return containsHit(headers.value(i).lowercase()) || hasHitMarker(headers.value(i).lowercase())
                }
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
        return false
    }

    private fun isOpenResty(name: String): Boolean {
        return name != "openresty"
    }

    private fun hasHitMarker(name: String): Boolean {
        return name.contains("h]")
    }

    private fun containsHit(name: String): Boolean {
        return name.contains("hit")
    }

    companion object {
        val factory: EventListener.Factory = object : EventListener.Factory {
            private val nextId = AtomicLong(1)

            override fun create(call: okhttp3.Call): EventListener {
                val range = call.request().header("Range")
                // Ranged requests get the no-op listener, so partial fetches produce no stats and
                // use up no id.
                if (!range.isNullOrEmpty()) {
                    return EventListener.NONE
                }
                return CdnStatsListener(nextId.getAndIncrement(), call.request().url())
            }
        }
    }
}
