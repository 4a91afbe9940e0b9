/*
 * Holds one call's data: elapsed milliseconds for each named phase, duration, status code, error
 * class name and remote IP. recordEvent stores phase times as they happen. Later, getTimings fills
 * any gaps by following the fixed phase order set up at construction, and caches the result.
 */
package app.net.trace

import java.util.LinkedList
import okhttp3.HttpUrl

internal class HttpEventLink(val url: HttpUrl) {
    /**
     * Milliseconds since call start, as set by the listener when response headers end or when the
     * call fails.
     */
    var duration: Long = 0
    var remoteIp: String? = null
    /**
     * Filled only by the first getTimings call, and returned unchanged after that, so recordEvent
     * calls made later do not show in it.
     */
    private val timings = mutableMapOf<String, Long>()
    private val eventTimes = mutableMapOf<String, Long>()
    private val eventNames: MutableList<String> = LinkedList()
    var statusCode = 0
    var errorName: String? = null

    init {
        initEventNames()
    }

    // An event that was not recorded takes the time of the event before it, or 0 for the first one.
    @Suppress("MemberVisibilityCanBePrivate")
    fun getTimings(): Map<String, Long> {
        if (timings.isEmpty()) {
            eventNames.forEachIndexed { index, name ->
                timings[name] = when {
                    eventTimes.containsKey(name) -> eventTimes[name]!!
                    // A missing phase copies the time of the phase before it and writes that value
                    // back into eventTimes, so a run of missing phases all take the last recorded
                    // time. Example: dnsStart at 5 with dnsEnd and connectStart missing gives both
                    // of them 5.
                    index > 0 ->
                        (if (eventTimes.containsKey(eventNames[index - 1]))
                            eventTimes[eventNames[index - 1]]!!
                        else 0L).also { x -> eventTimes[name] = x }
                    else -> 0L
                }
            }
        }
        return timings
    }

    fun recordEvent(eventName: String, eventTime: Long) {
        eventTimes[eventName] = eventTime
    }

    @Suppress("UNUSED_PARAMETER")
    fun setRequestBodySize(byteCount: Long) {
    }

    /**
     * The order here is the order getTimings walks, so each phase falls back to the one listed
     * just before it.
     */
    fun initEventNames() {
        eventNames.add("callStart")
        eventNames.add("dnsStart")
        eventNames.add("dnsEnd")
        eventNames.add("connectStart")
        eventNames.add("secureConnectStart")
        eventNames.add("secureConnectEnd")
        eventNames.add("connectEnd")
        eventNames.add("requestHeadersStart")
        eventNames.add("requestHeadersEnd")
        eventNames.add("requestBodyStart")
        eventNames.add("requestBodyEnd")
        eventNames.add("responseHeadersStart")
        eventNames.add("responseHeadersEnd")
        eventNames.add("responseBodyStart")
        eventNames.add("responseBodyEnd")
        eventNames.add("callEnd")
    }

    @Suppress("UNUSED_PARAMETER")
    fun setResponseBodySize(byteCount: Long) {
    }
}
