/*
 * Kirin backend that keeps callback lambdas per MAC in memory and relies on TvKirinManager for
 * connection state and heart-rate data. Its init block registers deviceListener, which passes
 * found and lost events on as CONNECTED or DISCONNECTED to the callbacks listed for that MAC.
 * connectDevice only registers the state callback and reports the current state at once; userId
 * and onRssi are not used.
 */
package app.device.manager.kirin

import app.log.Logger
import app.device.manager.DeviceManager
import app.heartrate.device.ConnectionState
import app.heartrate.provider.HeartRateProvider
import kirin.device.DeviceInfo2
import tv.account.manager.TvAccountManager

object KirinDeviceManager : DeviceManager {
    val deviceListener = DeviceEventListener()
    private val callbacksByMac = mutableMapOf<String, MutableList<(ConnectionState, String) -> Unit>>()
    override fun connect(mac: String, callback: (ConnectionState, String) -> Unit) {
        // Creates the list on first use for a MAC and skips a lambda already in it, so each lambda
        // is called once per event.
        val callbacks = callbacksByMac[mac] ?: mutableListOf()
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
        callbacksByMac[mac] = callbacks
    }

    /**
     * Runs on first access of the object, so discovery events reach callbacks only after something
     * has touched KirinDeviceManager.
     */
    init {
        TvKirinManager.addDeviceDiscoveryListener(deviceListener)
    }

    override fun disconnectAll() {
        TvKirinManager.stopAllHeartRatesAsync()
    }

    override fun connectDevice(
        mac: String,
        userId: String,
        onStateChanged: ((ConnectionState, String) -> Unit)?,
        onRssi: ((Int, String) -> Unit)?
    ) {
        onStateChanged?.let {
            connect(mac, it)
            // Gives the new callback the present state; otherwise it would hear nothing until the
            // next found or lost event.
            it.invoke(
                if (TvKirinManager.isDeviceConnected(mac)) ConnectionState.CONNECTED
                else ConnectionState.DISCONNECTED, mac
            )
        }
    }

    override fun getHeartRateProvider(
        mac: String,
        userId: String,
        tag: String
    ): HeartRateProvider {
        return HeartRateDevice(mac, tag)
    }

    override fun getSignalStrength(mac: String): Int =
        TvKirinManager.getDevicesCopy().values.mapNotNull { it.takeIf { it.mac == mac } }
            .firstOrNull()?.heartRate ?: 0

    override fun getDeviceName(mac: String): String =
        TvKirinManager.getDeviceType(mac) ?: "UNIMPLEMENTED"

    override fun removeCallback(mac: String, callback: (ConnectionState, String) -> Unit) {
        // A lambda not registered for this MAC, or an unknown MAC, leaves the map unchanged.
        callbacksByMac[mac]?.remove(callback)
    }

    override fun getStatus(mac: String): ConnectionState {
        return (if (TvKirinManager.isDeviceConnected(mac)) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED)
            .apply {
                Logger.printer.info(
                    "TvKirinManager",
                    "getDeviceStatus->$mac for user:${TvAccountManager.getCurrentUserId()}->$this"
                )
            }
    }

    class DeviceEventListener : DeviceDiscoveryListener {
        override fun onDeviceLost(discoveredDevice: DeviceInfo2, mac: String) {
            Logger.printer.info("TvBandKirinManager", "onDeviceLost->$mac")
            callbacksByMac[mac]?.forEach { it.invoke(ConnectionState.DISCONNECTED, mac) }
        }

        override fun onDeviceFound(discoveredDevice: DeviceInfo2, mac: String) {
            Logger.printer.info("TvBandKirinManager", "onDeviceFound->$mac")
            callbacksByMac[mac]?.forEach { it.invoke(ConnectionState.CONNECTED, mac) }
        }
    }
}
