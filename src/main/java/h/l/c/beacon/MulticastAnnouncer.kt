package h.l.c.beacon

import app.codec.EndianReader
import kirin.device.LogTag
import app.link.core.buildUrl
import app.link.core.mainHandler
import app.link.core.sendRequest
import com.gartetro.kirin.codec.ServiceData
import r.b.a.a.b
import r.b.a.a.i.c_2
import r.b.a.a.j.b.m_2
import r.b.a.b.u.i_2

/**
 * Sends the encoded service data every 5000 ms, alternating between two targets on port 19501.
 */
class MulticastAnnouncer(val logger: (LogTag, String) -> Unit) {

    private val client = b().apply {
        t(5000L)
    }

    private val broadcastTask = Runnable {
        broadcast()
    }

    private val localAddress = buildUrl(
        i_2.a()?.hostAddress ?: "255.255.255.255",
        19501,
        "kirin"
    )

    private val multicastAddress = buildUrl(
        c_2.b_3.hostAddress,
        19501,
        "kirin"
    )

    /**
     * The toggle runs before sending, so the first send goes to localAddress.
     */
    private var currentAddress = multicastAddress

    init {
        client.s(m_2().a())
    }

    private var serviceData: ServiceData? = null

    private fun broadcast() {
        // alternate between the local address and the multicast address
        currentAddress = if (currentAddress == localAddress) multicastAddress else localAddress
        // Rescheduling happens only while service data is set, and each run posts the next one.
        serviceData?.let {
            EndianReader.serviceDataCodec.encode(it).apply {
                sendRequest(client, c_2.a.PUT, currentAddress, this, true)
                logger(LogTag.SERVER_MULTICAST, "Send multicast to ${client.l()}")
            }
            mainHandler.postDelayed(broadcastTask, 5000L)
        }
    }

    fun start(serviceData: ServiceData) {
        this.serviceData = serviceData
        mainHandler.post(broadcastTask)
        logger(LogTag.FINDER_MULTICAST, "Start")
    }

    fun stop() {
        // This clears every pending run, which also stops the chain of reposts.
        mainHandler.removeCallbacks(broadcastTask)
        client.v()
        logger(LogTag.FINDER_MULTICAST, "Stop")
    }
}
