/*
 * Periodically announces encoded service data with CoAP PUT to port 19501, path "kirin",
 * alternating between the local IPv4 broadcast address and the CoAP IPv4 multicast group. start
 * stores the data and posts the task to the main handler, and each run sends once and schedules
 * the next run five seconds later. stop removes the pending run and shuts the client down.
 */
package h.l.c.beacon

import app.codec.EndianReader
import kirin.device.LogTag
import mesh.ble.CoapRequests.buildUrl
import mesh.ble.CoapRequests.mainHandler
import mesh.ble.CoapRequests.sendRequest
import com.gartetro.kirin.codec.ServiceData
import org.eclipse.californium.core.CoapClient
import org.eclipse.californium.core.coap.CoAP
import org.eclipse.californium.core.network.CoapEndpoint
import org.eclipse.californium.elements.util.NetworkInterfacesUtil

class MulticastAnnouncer(val logger: (LogTag, String) -> Unit) {

    private val client = CoapClient().apply {
        setTimeout(5000L)
    }

    private val broadcastTask = Runnable {
        broadcast()
    }

    /**
     * When no interface reports a broadcast address, the limited broadcast address is used.
     */
    private val broadcastAddress = buildUrl(
        NetworkInterfacesUtil.getBroadcastIpv4()?.hostAddress ?: "255.255.255.255",
        19501,
        "kirin"
    )

    private val multicastAddress = buildUrl(
        CoAP.MULTICAST_IPV4.hostAddress,
        19501,
        "kirin"
    )

    /**
     * The toggle runs before sending, so the first send goes to broadcastAddress.
     */
    private var currentAddress = multicastAddress

    init {
        client.setEndpoint(CoapEndpoint.Builder().build())
    }

    private var serviceData: ServiceData? = null

    private fun broadcast() {
        // alternate between the broadcast address and the multicast address
        currentAddress = if (currentAddress == broadcastAddress) multicastAddress else broadcastAddress
        // With no service data, nothing is sent and no next run is scheduled, so the loop ends.
        serviceData?.let {
            EndianReader.encode(it).apply {
                sendRequest(client, CoAP.Code.PUT, currentAddress, this, true)
                logger(LogTag.SERVER_MULTICAST, "Send multicast to ${client.uri}")
            }
            // Rescheduling inside the task keeps one five-second cycle running for as long as the
            // task is not removed.
            mainHandler.postDelayed(broadcastTask, 5000L)
        }
    }

    fun start(serviceData: ServiceData) {
        this.serviceData = serviceData
        mainHandler.post(broadcastTask)
        logger(LogTag.FINDER_MULTICAST, "Start")
    }

    fun stop() {
        // Removing the pending callback before shutdown stops the cycle from sending through a
        // closed client.
        mainHandler.removeCallbacks(broadcastTask)
        client.shutdown()
        logger(LogTag.FINDER_MULTICAST, "Stop")
    }
}
