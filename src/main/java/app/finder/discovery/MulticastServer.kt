/*
 * Runs a CoAP server that accepts multicast PUT or POST requests on resource "kirin" at port
 * 19501, decodes the payload into ServiceData and passes it to deviceCallback on the main thread
 * with a null rssi. configure runs at construction and builds one CoapEndpoint with one or two
 * multicast receivers: one bound to CoAP.MULTICAST_IPV4 and, when a broadcast IPv4 address is
 * found, one bound to that address. start and stop drive these receiver connectors alongside the
 * server itself.
 */
package app.finder.discovery

import com.gartetro.kirin.codec.ServiceData
import app.codec.EndianReader
import kirin.device.LogTag
import mesh.ble.CoapRequests.mainHandler
import org.eclipse.californium.core.CoapResource
import org.eclipse.californium.core.CoapServer
import org.eclipse.californium.core.coap.CoAP
import org.eclipse.californium.core.network.CoapEndpoint
import org.eclipse.californium.core.server.resources.CoapExchange
import org.eclipse.californium.elements.UdpMulticastConnector
import org.eclipse.californium.elements.util.NetworkInterfacesUtil

class MulticastServer(
    val logger: (LogTag, String) -> Unit,
    private val deviceCallback: (data: ServiceData, rssi: Int?) -> Unit
) : CoapServer() {

    /**
     * Kept so start and stop can drive the receivers directly; interfaceEndpoint stays null when
     * no broadcast address was found.
     */
    private var anyAddressEndpoint: UdpMulticastConnector? = null
    private var interfaceEndpoint: UdpMulticastConnector? = null

    init {
        // Runs at construction, so endpoints and the listener exist before start() is first called.
        configure()
    }

    override fun start() {
        // Each part starts on its own, so one failing part does not skip the others; "Start" is
        // only logged when every part started.
        var started = true
        try {
            anyAddressEndpoint?.start()
        } catch (e: Exception) {
            started = false
            logger(LogTag.SERVER_MULTICAST, "Start error ${e.message}")
        }
        try {
            interfaceEndpoint?.start()
        } catch (e: Exception) {
            started = false
            logger(LogTag.SERVER_MULTICAST, "Start error ${e.message}")
        }
        try {
            super.start()
        } catch (e: Exception) {
            started = false
            logger(LogTag.SERVER_MULTICAST, "Start error ${e.message}")
        }
        if (started) {
            logger(LogTag.SERVER_MULTICAST, "Start")
        }
    }

    override fun stop() {
        // Unlike start, nothing here is caught, so an exception from one step skips the remaining
        // steps and the "Stop" log.
        anyAddressEndpoint?.stop()
        interfaceEndpoint?.stop()
        super.stop()

        logger(LogTag.SERVER_MULTICAST, "Stop")
    }

    private fun configure() {
        // interfaceEndpoint has not been created yet at this point
        val multicast =
            CoapEndpoint.Builder()
                .apply { setConnector(interfaceEndpoint) }
                .build()

        val anyAddress =
            UdpMulticastConnector.Builder()
                .apply { setLocalAddress(CoAP.MULTICAST_IPV4, 19501) }
                .build()
        anyAddressEndpoint = anyAddress
        // Registering the connector as a multicast receiver lets datagrams sent to the group
        // address reach this endpoint.
        multicast.addMulticastReceiver(anyAddress)
        val fanAddress = NetworkInterfacesUtil.getBroadcastIpv4()
        // When getBroadcastIpv4() returns null, only the any-address endpoint is registered.
        if (fanAddress != null) {
            val interfaceAddress = UdpMulticastConnector.Builder()
                .apply { setLocalAddress(fanAddress, 19501) }
                .build()
            interfaceEndpoint = interfaceAddress
            multicast.addMulticastReceiver(interfaceAddress)
        }

        addEndpoint(multicast)

        // Requests to the path kirin are routed to MulticastListener.
        add(MulticastListener())

        logger(LogTag.SERVER_MULTICAST, "Init")
    }


    private inner class MulticastListener : CoapResource("kirin") {
        override fun handlePOST(message: CoapExchange?) {
            // POST is treated exactly like PUT.
            handlePUT(message)
        }

        override fun handlePUT(message: CoapExchange?) {
            // Unicast requests and a null exchange get no response at all.
            if (message == null || !message.isMulticastRequest) {
                return
            }
            // A request without payload also returns without responding.
            val bytes = message.requestPayload ?: return
            val serviceData = try {
                EndianReader.DEFAULT.decode(bytes, ServiceData::class.java)!!
            } catch (e: Exception) {
                e.printStackTrace()
                // A decode failure is only printed, with no response sent and nothing sent to
                // logger.
                return
            }

            // Posting hands the discovery to DeviceScanner on the main thread; the VALID response
            // below is sent without waiting for it to run.
            mainHandler.post {
                // A null rssi marks a LAN discovery, which DeviceScanner logs as "LAN".
                deviceCallback(serviceData, null)
            }
            message.respond(CoAP.ResponseCode.VALID)

            logger(LogTag.FINDER_MULTICAST, "Server found: $serviceData")
        }
    }
}
