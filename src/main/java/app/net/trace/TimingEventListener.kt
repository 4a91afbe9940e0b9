package app.net.trace

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.atomic.AtomicLong
import p.b0
import p.d0
import p.e_2
import p.q_2
import p.s_2
import p.u_2
import p.z

/**
 * One instance per call. Every recorded time is the number of ms since callStartMillis.
 */
internal open class TimingEventListener(
        callId: Long,
        private val url: u_2) : q_2() {
    /**
     * Set at construction and reset when callStart is recorded, so offsets start from callStart.
     */
    private var callStartMillis = System.currentTimeMillis()
    val httpEventLink = HttpEventLink(url)

    companion object {
        val FACTORY: q_2.c_2 = object : q_2.c_2 {
            // getAndIncrement gives each call a distinct id, starting at 1, even when the factory
            // is used from several threads.
            val callIds = AtomicLong(1L)
            override fun a(call: e_2): q_2 {
                return TimingEventListener(callIds.getAndIncrement(), call.e().j())
            }
        }
    }

    /**
     * Records callEnd but does not touch duration. Duration keeps the responseHeadersEnd value, or
     * 0 if headers never arrived.
     */
    override fun a(call: e_2) {
        super.a(call)
        recordElapsed("callEnd")
        EventReporter.report(httpEventLink)
    }

    /**
     * On failure, duration is the total elapsed time up to now, and errorName is the exception's
     * simple class name.
     */
    override fun b(call: e_2, ioe: IOException) {
        super.b(call, ioe)

        httpEventLink.errorName = ioe.javaClass.simpleName
        httpEventLink.duration = recordElapsed("callEnd")
        EventReporter.report(httpEventLink)
    }

    override fun c(call: e_2) {
        super.c(call)

        // Reset before recording, so callStart is about 0 and later events measure from here.
        callStartMillis = System.currentTimeMillis()
        recordElapsed("callStart")
    }

    override fun d(call: e_2, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: z?) {
        super.d(call, inetSocketAddress, proxy, protocol)
        recordElapsed("connectEnd")
    }

    override fun f(call: e_2, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.f(call, inetSocketAddress, proxy)
        httpEventLink.remoteIp = inetSocketAddress.address.hostAddress
        recordElapsed("connectStart")
    }

    override fun i(call: e_2, domainName: String, inetAddressList: List<InetAddress>) {
        super.i(call, domainName, inetAddressList)
        recordElapsed("dnsEnd")
    }

    override fun j(call: e_2, domainName: String) {
        super.j(call, domainName)
        recordElapsed("dnsStart")
    }

    override fun l(call: e_2, byteCount: Long) {
        super.l(call, byteCount)
        httpEventLink.setRequestBodySize(byteCount)
        recordElapsed("requestBodyEnd")
        // Request and response byte counts both add to the same host's usage.
        DataUsageTracker.recordHostUsage(httpEventLink.url.m(), byteCount)
    }

    override fun m(call: e_2) {
        super.m(call)
        recordElapsed("requestBodyStart")
    }

    override fun n(call: e_2, request: b0) {
        super.n(call, request)
        recordElapsed("requestHeadersEnd")
    }

    override fun o(call: e_2) {
        super.o(call)
        recordElapsed("requestHeadersStart")
    }

    override fun p(call: e_2, byteCount: Long) {
        super.p(call, byteCount)
        httpEventLink.setResponseBodySize(byteCount)
        recordElapsed("responseBodyEnd")
        DataUsageTracker.recordHostUsage(httpEventLink.url.m(), byteCount)
    }

    override fun q(call: e_2) {
        super.q(call)
        recordElapsed("responseBodyStart")
    }

    override fun r(call: e_2, response: d0) {
        super.r(call, response)
        httpEventLink.statusCode = response.d()
        // On success, duration stops at responseHeadersEnd, so body transfer time is not included.
        httpEventLink.duration = recordElapsed("responseHeadersEnd")
    }

    override fun s(call: e_2) {
        super.s(call)
        recordElapsed("responseHeadersStart")
    }

    override fun t(call: e_2, handshake: s_2?) {
        super.t(call, handshake)
        recordElapsed("secureConnectEnd")
    }

    override fun u(call: e_2) {
        super.u(call)
        recordElapsed("secureConnectStart")
    }

    /**
     * Uses the wall clock. Returns the offset so callers can store it as duration.
     */
    private fun recordElapsed(eventName: String): Long {
        val endMillis = System.currentTimeMillis()
        val elapsedMillis = endMillis - callStartMillis
        httpEventLink.recordEvent(eventName, elapsedMillis)
        return elapsedMillis
    }
}
