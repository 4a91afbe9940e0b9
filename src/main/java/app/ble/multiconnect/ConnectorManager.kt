/*
 * Keeps one MultiConnector per MAC address so several bands can be linked at once, and tears them
 * all down in disconnectAll. The status receiver is registered the first time the object is used,
 * and it forwards Bluetooth on/off changes to every stored connector. Lookups for a MAC with no
 * connector return null or false.
 */
package app.ble.multiconnect

import app.band.device.BandDevice
import app.util3.orFalse
import app.obvetor.ble.ConnectState
import app.heartrate.device.TvObvetorUserInfo
import com.gartetro.androidtv.business.obvetor.helper.TvBleStatusReceiver

object ConnectorManager {

    private val connectors = mutableMapOf<String, MultiConnector>()

    // Forwards Bluetooth on/off changes to every connector.
    private val receiver = TvBleStatusReceiver({
        connectors.forEach { (_, v) -> v.onBluetoothStateChanged(true) }
    }, {
        connectors.forEach { (_, v) -> v.onBluetoothStateChanged(false) }
    })

    /**
     * Each connector is destroyed before the map is cleared, so the next connect call for that MAC
     * builds a fresh connector.
     */
    fun disconnectAll() {
        connectors.forEach { (_, v) -> v.destroy() }
        connectors.clear()
    }

    fun getClient(mac: String): BandDevice? = findConnector(mac)?.client

    fun getConnector(mac: String) = findConnector(mac)

    fun findConnector(mac: String): MultiConnector? = connectors[mac]

    fun getStatus(mac: String): ConnectState? = findConnector(mac)?.status

    fun isConnected(mac: String): Boolean = findConnector(mac)?.isConnected().orFalse()

    fun isActive(mac: String): Boolean = findConnector(mac)?.isActive().orFalse()

    /**
     * Listeners and callbacks are added in both branches, but an existing connector that is
     * scanning, connecting or connected is not restarted.
     */
    fun connect(userInfo: TvObvetorUserInfo) {

        val mConnector = connectors[userInfo.mac]
        if (mConnector == null) {
            val connector = MultiConnector(userInfo.mac, userInfo.userId)
            connectors[userInfo.mac] = connector
            userInfo.connectListener?.let { connector.addListener(it) }
            userInfo.heartRateListener?.let { connector.addCallback(it) }
            connector.connect()
        } else {
            userInfo.connectListener?.let { mConnector.addListener(it) }
            userInfo.heartRateListener?.let { mConnector.addCallback(it) }
            if (!mConnector.isActive()) {
                mConnector.connect()
            }
        }
    }

    init {
        receiver.register()
    }
}
