/*
 * Runs a CoAP server for this device, announces its address by multicast and optionally by a BLE
 * beacon on API 21 and up, and checks its own health by pinging itself. startServer starts the
 * endpoint, builds the ServiceData and localDevice from the chosen ip and port, and begins a ping
 * loop that reposts itself on the main handler every 5 seconds while each blocking ping runs on a
 * single-thread executor. Repeated ping failures rebuild the endpoint on the same port; stop()
 * ends the loop, the executor and the announcements.
 */
package h.l.c.beacon

import android.os.Build
import mesh.ble.CoapRequests
import kirin.device.DeviceInfo2
import kirin.device.DeviceObserver
import kirin.device.LogTag
import kirin.device.ManagerConfig
import app.workout.model.TransportType
import com.gartetro.kirin.codec.ServiceData
import org.eclipse.californium.core.CoapServer
import org.eclipse.californium.core.network.CoapEndpoint
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ServerController(private val config: ManagerConfig,
                       remoteDeviceMatcher: (device: String)->DeviceInfo2?,
                       private val logger: ((tag: LogTag, str: String)->Unit),
                       deviceObserver: DeviceObserver?): CoapServer() {

    val resourceRouter = RemoteResourceRouter(this, remoteDeviceMatcher, logger, deviceObserver)

    private var endpoint = CoapEndpoint.Builder().build()
    private val serviceRegistrar = MulticastAnnouncer(logger)
    private val beacon: BeaconAdvertiser? = if (Build.VERSION.SDK_INT >= 21) BeaconAdvertiser(logger) else null
    /**
     * Volatile because startServer and stop write it while pingLocalDevice reads it on the
     * executor thread.
     */
    @Volatile private var running = false
    private val pingClient = org.eclipse.californium.core.CoapClient()
    private var localDevice: DeviceInfo2? = null
    /**
     * Cleared only when a restart happens, not on a successful ping, so the three failures that
     * trigger a restart need not be consecutive.
     */
    private var pingFailureCount = 0
    private val pingTask = Runnable { schedulePing() }
    private var executor: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        addEndpoint(endpoint)
    }

    private fun pingLocalDevice() {
        localDevice?.let { device ->
            pingClient.setURI(device.url)
            logger(LogTag.PING, "ping localDevice ${device.name} ${device.url}")
            // Blocks for up to 2000 ms, which is why it runs on the executor.
            if (pingClient.ping(2000)) {
                logger(LogTag.PING, "ping localDevice ${device.name} ${device.url} success")

            } else {
                pingFailureCount++
                logger(LogTag.PING, "ping localDevice ${device.name} ${device.url} failure, pingFailureTimes: $pingFailureCount, ")
                // Restart the server on a fresh endpoint (same port) after repeated ping failures
                if (pingFailureCount >= 3 && running) {
                    pingFailureCount = 0
                    logger(LogTag.PING, "stop service")
                    super.stop()
                    super.getEndpoints().remove(endpoint)

                    logger(LogTag.PING, "start service")
                    // The new endpoint keeps the old port, so the ip and port already announced
                    // stay valid.
                    endpoint = CoapEndpoint.Builder().apply { setPort(endpoint.address.port) }.build()
                    addEndpoint(endpoint)
                    super.start()
                }
            }
        }
    }

    /**
     * Each call hands one ping to the executor and queues the next call 5000 ms later, so pings
     * continue until stop() removes pingTask.
     */
    fun schedulePing() {
        val doInBackground = Runnable {
            pingLocalDevice()
        }
        executor.execute(doInBackground)
        CoapRequests.mainHandler.postDelayed(pingTask, 5000)
    }

    override fun stop() {
        super.stop()
        running = false
        CoapRequests.mainHandler.removeCallbacks(pingTask)
        // startServer builds a new executor when it finds this one shut down, so a stopped server
        // can be started again.
        executor.shutdown()
        if (Build.VERSION.SDK_INT >= 21) beacon?.stopBeacon()
        serviceRegistrar.stop()
        logger(LogTag.SERVER, "Stop server")
    }

    fun startServer(useBeacon: Boolean, useSiteLocal: Boolean) {
        if (running) return
        running = true
        if (executor.isShutdown) executor = Executors.newSingleThreadExecutor()
        super.start()
        val ip = if (useSiteLocal) CoapRequests.findSiteLocalIp()
        else CoapRequests.getWifiIp(config.context)

        // With no ip the server stays started and running stays true, but nothing is announced,
        // localDevice is not set and no ping loop begins.
        if (ip == null) {
            logger(LogTag.SERVER, "Start error, no local ip")
            return
        }

        // Read after super.start(), so it is the port the endpoint is started on.
        val port = endpoint.address.port
        val serviceData = ServiceData().also {
            it.type = config.type
            it.transportType = TransportType.COAP
            it.ip = ip
            it.port = port
            it.name = config.name
        }

        // The url built from the announced ip and port is what pingLocalDevice targets, so the
        // server checks itself at the address others are given.
        localDevice = DeviceInfo2(
                serviceData.type,
                serviceData.name,
                null,
                CoapRequests.buildUrl(CoapRequests.intToIp(serviceData.ip), serviceData.port))

        logger(LogTag.SERVER, "Start server: $serviceData")
        serviceRegistrar.start(serviceData)
        if (useBeacon && Build.VERSION.SDK_INT >= 21) beacon?.startBeacon(serviceData)
        schedulePing()
    }
}
