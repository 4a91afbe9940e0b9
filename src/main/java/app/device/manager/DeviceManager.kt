/*
 * Common contract for the two device backends: callers register state callbacks per MAC address,
 * connect a device, poll its status and signal, and get a heart-rate provider for it.
 */
package app.device.manager

import app.heartrate.device.ConnectionState
import app.heartrate.provider.HeartRateProvider

interface DeviceManager {
    fun connect(mac: String, callback: (state: ConnectionState, mac: String) -> Unit)

    fun disconnectAll()

    fun connectDevice(
        mac: String,
        userId: String,
        onStateChanged: ((state: ConnectionState, mac: String) -> Unit)? = null,
        onRssi: ((rssi: Int, mac: String) -> Unit)? = null
    )

    fun getHeartRateProvider(mac: String, userId: String, tag: String = ""): HeartRateProvider

    fun getSignalStrength(mac: String): Int

    fun getDeviceName(mac: String): String?

    fun removeCallback(mac: String, callback: (state: ConnectionState, mac: String) -> Unit)

    fun getStatus(mac: String): ConnectionState
}
