/*
 * Combines a device scanner and a server controller behind one object and fans their output out to
 * registered observers. Both are given the same logger, which relays each tagged message to every
 * FinderObserver. They also share one EventForwarder, which relays response and device events to
 * every DeviceObserver. The server resolves devices by URL prefix among those the scanner
 * currently tracks, so a lookup returns null until a matching device has been discovered. Scanner
 * and server are started and stopped independently.
 */
package kirin.device

import app.finder.discovery.DeviceScanner
import util.listeners.ListenerRegistry
import app.workout.model.ClientPlatform
import h.l.c.beacon.ServerController

class DeviceManager(val config: ManagerConfig) {

    /**
     * The registry is read at each callback, so observers added after construction still get later
     * events.
     */
    private inner class EventForwarder : DeviceObserver {

        override fun onResponse(url: String, respCode: String, status: Int?, time: Long) {
            deviceObservers.notifyListeners { it.onResponse(url, respCode, status, time) }
        }

        override fun onRequestResponse(
            url: String,
            reqCode: String,
            respCode: String,
            reqStatus: Int?,
            respStatus: Int?,
            time: Long
        ) {
            deviceObservers.notifyListeners {
                it.onRequestResponse(
                    url,
                    reqCode,
                    respCode,
                    reqStatus,
                    respStatus,
                    time
                )
            }
        }

        override fun onDeviceEvent(
            device: DeviceInfo2?,
            path: String,
            reqCode: String,
            respCode: String,
        ) {
            deviceObservers.notifyListeners {
                it.onDeviceEvent(device, path, reqCode, respCode)
            }
        }

    }

    private val logObservers = ListenerRegistry<FinderObserver>()

    /**
     * Reads logObservers only when a message arrives, so FinderObservers registered after
     * construction still receive logs.
     */
    private val logger: (LogTag, String) -> Unit = { tag, msg ->
        logObservers.notifyListeners {
            it.onLog(tag, msg)
        }
    }

    private val deviceObservers = ListenerRegistry<DeviceObserver>()

    /**
     * Declared above finder and server because property initializers run top to bottom and both of
     * them are constructed with it.
     */
    private val eventForwarder = EventForwarder()

    private val finder = DeviceScanner(config.context, logger, eventForwarder)

    // Resolves a URL prefix to the first known device whose URL starts with it
    private val server = ServerController(config,
        { urlPrefix -> devices().firstOrNull { device -> device.url.startsWith(urlPrefix) } },
        logger,
        eventForwarder
    )

    /**
     * Returns the server's resource router on every read; nothing is cached here.
     */
    val eventBus: EventBus
        get() = server.resourceRouter

    /**
     * The first matching branch wins. An object that is both a DeviceListener and a DeviceObserver
     * is registered only as a DeviceListener, and an object matching none of the three interfaces
     * is ignored without error.
     */
    fun addObserver(observer: ListenerRegistry.Listener) {
        when (observer) {
            is DeviceListener -> finder.listeners.register(observer)
            is FinderObserver -> logObservers.register(observer)
            is DeviceObserver -> deviceObservers.register(observer)
        }
    }

    /**
     * Returns null when the scanner's queries hold no entry for this device; keys match on URL
     * alone.
     */
    fun getDeviceState(device: DeviceInfo2): ValueStore? {
        return finder.remoteDeviceManager.queries[device]?.abilities
    }

    /**
     * Returns a new list copied from the scanner's query keys, so later discovery does not change
     * it. Passing a type keeps only devices whose deviceType equals it.
     */
    fun devices(type: ClientPlatform? = null): List<DeviceInfo2> {
        if (type == null) {
            return finder.remoteDeviceManager.queries.keys.toList()
        }
        return finder.remoteDeviceManager.queries.keys.filter { it.deviceType == type }
    }

    fun startFinder(scanBeacons: Boolean) {
        finder.start(scanBeacons)
    }

    /**
     * Both flags default to false and are passed through unchanged to the server controller.
     */
    fun startServer(useBeacon: Boolean = false, useSiteLocal: Boolean = false) {
        server.startServer(useBeacon, useSiteLocal)
    }

    fun stopFinder() {
        finder.stop()
    }

    fun stopServer() {
        server.stop()
    }

}
