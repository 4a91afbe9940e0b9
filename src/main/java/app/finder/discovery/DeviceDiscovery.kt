/*
 * Tracks remote devices over CoAP: each device passed to onDeviceFound gets one DeviceQuery that
 * fetches its resource list, and the poll loop repeats that fetch for every known device every 15
 * seconds. The first successful answer builds a RemoteDelegate and fires onDeviceAvailable, later
 * answers reload its resources, and a run of failures drops the device and fires onDeviceLost.
 */
package app.finder.discovery

import mesh.ble.CoapRequests
import kirin.device.DeviceInfo2
import kirin.device.DeviceObserver
import kirin.device.LogTag
import protocol.codec.PayloadCodec
import org.eclipse.californium.core.coap.CoAP
import org.eclipse.californium.core.coap.Request

class DeviceDiscovery(private val onDeviceAvailable: (DeviceInfo2)->Unit,
                      private val onDeviceLost: (DeviceInfo2)->Unit,
                      private val logger: ((tag: LogTag, msg: String)->Unit),
                      private val config: DeviceObserver?) {

    /**
     * Keyed by DeviceInfo2 equality, so a device reported twice keeps its first query.
     */
    val queries = mutableMapOf<DeviceInfo2, DeviceQuery>()
    private val timer = org.eclipse.californium.core.CoapClient().apply { setTimeout(5000L) }
    private var running = false

    fun onDeviceFound(device: DeviceInfo2) {
        val deviceQuery = queries[device]
        if (deviceQuery == null) {
            logger(LogTag.DEVICE_MESH, "New device and not in cache: $device")
            val query = DeviceQuery().apply { queryAbilities(device) }
            queries[device] = query
        }
        logger(LogTag.DEVICE_MESH, "New device: $device")
    }

    inner class DeviceQuery(var abilities: RemoteDelegate? = null) {
        private var request: Request? = null

        /**
         * Success resets the failure count, so only failures in a row count toward removal.
         */
        fun queryAbilities(device: DeviceInfo2) {
            logger(LogTag.DEVICE_MESH, "Query abilities of $device")
            CoapRequests.queueRequest(
                    timer, CoAP.Code.GET, CoapRequests.joinUrl(device.url, "q"),
                    logger, null, false,
                    { response ->
                        failureCounts[device] = 0
                        val endpoints = PayloadCodec.parseResources(response.payload)
                        // The delegate is built on the first successful answer only, so
                        // onDeviceAvailable fires once per DeviceQuery.
                        if (abilities == null) {
                            logger(LogTag.DEVICE_MESH, "create new RemoteAbilitiesDelegate with device $device")
                            val client = org.eclipse.californium.core.CoapClient().apply { setTimeout(5000L) }
                            abilities = RemoteDelegate(client, device, endpoints, null, logger, config)
                            onDeviceAvailable(device)
                        } else {
                            abilities?.reloadResources(endpoints)
                        }
                        request = null
                        logger(LogTag.DEVICE_MESH, "Query $device response: $endpoints")
                    },
                    { code, msg ->
                        logger(LogTag.DEVICE_MESH, "Query $device error: ${code?.value} $msg")
                        request = null
                        // failureCount is the value before this failure, so the device is dropped
                        // on the fourth failure in a row: the stored count goes 1, 2, 3, and the
                        // fourth failure reads 3 and passes the check.
                        val failureCount = failureCounts[device] ?: 0
                        failureCounts[device] = failureCount + 1
                        // Drop the device once it has failed to answer several queries in a row
                        if (failureCount >= 3) {
                            // This runs even when abilities is still null, so onDeviceLost can
                            // fire for a device that never became available.
                            logger(LogTag.DEVICE_MESH, "remove device: $device in cache")
                            failureCounts.remove(device)
                            queries.remove(device)
                            onDeviceLost(device)
                            abilities?.dispose()
                        }
                    },
                    config)
        }
    }

    private val failureCounts = mutableMapOf<DeviceInfo2, Int>()
    private val pollTask = Runnable { pollAllDevices() }

    /**
     * Re-arms itself 15000 ms after each run; stop() removes the pending post, which ends the
     * chain.
     */
    fun pollAllDevices() {
        queries.forEach { (device, query) ->
            query?.queryAbilities(device)
        }
        CoapRequests.mainHandler.postDelayed(pollTask, 15000)
    }

    /**
     * removeCallbacks before post leaves a single poll pending, and the first poll is posted with
     * no delay.
     */
    fun start() {
        if (running) return
        running = true;
        CoapRequests.mainHandler.removeCallbacks(pollTask)
        CoapRequests.mainHandler.post(pollTask)
    }

    fun stop() {
        running = false
        CoapRequests.mainHandler.removeCallbacks(pollTask)
    }
}
