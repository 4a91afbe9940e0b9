/*
 * Watches each OkHttp call through EventListener callbacks and stamps each phase with the
 * milliseconds since call start into a per-call HttpEventLink. The factory creates one listener
 * per call. The body-end callbacks also pass byte counts to DataUsageTracker under the request
 * host. When the call ends, whether it succeeded or failed, the finished link goes to
 * EventReporter. Status code and duration are captured when the response headers end.
 */
package app.net.trace

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

internal open class TimingEventListener(
        callId: Long,
        private val url: HttpUrl) : EventListener() {
    /**
     * Set at construction and set again in callStart, so phase times are measured from the real
     * start of the call.
     */
    private var callStartMillis = System.currentTimeMillis()
    val httpEventLink = HttpEventLink(url)

    companion object {
        val FACTORY: EventListener.Factory = object : EventListener.Factory {
            // Shared by every listener this factory creates; ids count up from 1 and are never
            // reused.
            val callIds = AtomicLong(1L)
            override fun create(call: Call): EventListener {
                return TimingEventListener(callIds.getAndIncrement(), call.request().url())
            }
        }
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)
        // Duration keeps the value responseHeadersEnd set, so for a successful call it measures up
        // to the response headers, not to the end of the body.
        recordElapsed("callEnd")
        EventReporter.report(httpEventLink)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)

        // Only the exception's simple class name is kept, for example SocketTimeoutException, not
        // its message.
        httpEventLink.errorName = ioe.javaClass.simpleName
        // A failure is also stored under callEnd, so the timings show the moment of failure as the
        // end of the call, and duration becomes the total time until the failure.
        httpEventLink.duration = recordElapsed("callEnd")
        EventReporter.report(httpEventLink)
    }

    override fun callStart(call: Call) {
        super.callStart(call)

        callStartMillis = System.currentTimeMillis()
        // Stamped right after the reset, so callStart comes out at or near 0.
        recordElapsed("callStart")
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        recordElapsed("connectEnd")
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        // Each connect attempt overwrites this, so when several routes are tried the last address
        // attempted is kept.
        httpEventLink.remoteIp = inetSocketAddress.address.hostAddress
        recordElapsed("connectStart")
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        recordElapsed("dnsEnd")
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        recordElapsed("dnsStart")
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        httpEventLink.setRequestBodySize(byteCount)
        recordElapsed("requestBodyEnd")
        // Uploaded and downloaded bytes both count toward the same per-host total.
        DataUsageTracker.recordHostUsage(httpEventLink.url.host(), byteCount)
    }

    override fun requestBodyStart(call: Call) {
        super.requestBodyStart(call)
        recordElapsed("requestBodyStart")
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        recordElapsed("requestHeadersEnd")
    }

    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)
        recordElapsed("requestHeadersStart")
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        httpEventLink.setResponseBodySize(byteCount)
        recordElapsed("responseBodyEnd")
        DataUsageTracker.recordHostUsage(httpEventLink.url.host(), byteCount)
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        recordElapsed("responseBodyStart")
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        httpEventLink.statusCode = response.code()
        // For example, headers arriving 120 ms after call start set duration to 120.
        httpEventLink.duration = recordElapsed("responseHeadersEnd")
    }

    override fun responseHeadersStart(call: Call) {
        super.responseHeadersStart(call)
        recordElapsed("responseHeadersStart")
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        super.secureConnectEnd(call, handshake)
        recordElapsed("secureConnectEnd")
    }

    override fun secureConnectStart(call: Call) {
        super.secureConnectStart(call)
        recordElapsed("secureConnectStart")
    }

    /**
     * Returns the elapsed value so callers can reuse it as duration; recording the same name again
     * overwrites the earlier time.
     */
    protected fun recordElapsed(eventName: String): Long {
        val endMillis = System.currentTimeMillis()
        val elapsedMillis = endMillis - callStartMillis
        httpEventLink.recordEvent(eventName, elapsedMillis)
        return elapsedMillis
    }
}
