/*
 * Bluetooth backend that maps the DeviceManager calls onto ConnectorManager. It wraps caller
 * lambdas in adapters that turn ConnectState into ConnectionState and raw bytes into RSSI
 * integers. State callbacks become ConnectionListener objects attached to a per-MAC connector, and
 * the adapters added are also kept in pendingCallbacks. Adapters compare equal by the wrapped
 * lambda, so removeCallback can build a new adapter and still remove the one registered earlier.
 */
package app.device.manager.bluetooth

import app.band.callback.ByteResultCallback
import app.ble.multiconnect.ConnectorManager
import app.device.manager.DeviceManager
import app.heartrate.device.ConnectionState
import app.heartrate.device.TvObvetorUserInfo
import app.heartrate.provider.HeartRateProvider
import app.heartrate.provider.ObvetorHeartRateProvider
import app.obvetor.ble.ConnectState
import app.obvetor.ble.ConnectionListener
import app.obvetor.support.ObvetorUtils.toConnectState
import app.obvetor.support.ObvetorUtils.toSafeUnsigned
import app.scan.DeviceRecord

object BluetoothDeviceManager : DeviceManager {
    /**
     * Holds the adapters registered through connect or connectDevice; removeCallback takes them
     * out again by equality.
     */
    private val pendingCallbacks = mutableListOf<ConnectionListener>()
    override fun connect(mac: String, callback: (ConnectionState, String) -> Unit) {
        val listener = StateCallbackAdapter(callback)
        // Nothing is registered when ConnectorManager has no connector for this MAC yet. The
        // adapter is tracked only when addListener returns true and an equal adapter is not
        // already listed.
        ConnectorManager.getConnector(mac)?.apply {
            if (addListener(listener) && !pendingCallbacks.contains(listener)) {
                pendingCallbacks.add(listener)
            }
        }
    }

    override fun disconnectAll() {
        ConnectorManager.disconnectAll()
    }

    override fun connectDevice(
        mac: String,
        userId: String,
        onStateChanged: ((ConnectionState, String) -> Unit)?,
        onRssi: ((Int, String) -> Unit)?
    ) {
        // Either lambda may be null; the matching adapter is then passed to TvObvetorUserInfo as
        // null.
        var callback: StateCallbackAdapter? = null
        onStateChanged?.let {
            callback = StateCallbackAdapter(it).apply {
                pendingCallbacks.add(this)
            }
        }
        var rssiCallback: RssiCallbackAdapter? = null
        onRssi?.let {
            rssiCallback = RssiCallbackAdapter(it, mac)
        }
        ConnectorManager.connect(TvObvetorUserInfo(userId, mac, callback, rssiCallback))
    }

    override fun getHeartRateProvider(
        mac: String,
        userId: String,
        tag: String
    ): HeartRateProvider {
        return ObvetorHeartRateProvider(mac, userId)
    }

    override fun getSignalStrength(mac: String): Int = ConnectorManager.getConnector(mac)?.heartRate
        ?: 0

    override fun getDeviceName(mac: String): String? = ConnectorManager.getConnector(mac)?.device?.name

    /**
     * The new adapter equals the stored one when the same lambda is passed back, so removal from
     * both the list and the connector finds it.
     */
    override fun removeCallback(mac: String, callback: (ConnectionState, String) -> Unit) {
        val listener = StateCallbackAdapter(callback)
        pendingCallbacks.remove(listener)
        ConnectorManager.getConnector(mac)?.removeListener(listener)
    }

    override fun getStatus(mac: String): ConnectionState =
        ConnectorManager.getStatus(mac).toConnectState()

    private class StateCallbackAdapter(val callback: (ConnectionState, String) -> Unit) : ConnectionListener {
        override fun onStateChanged(status: ConnectState, mac: String, record: DeviceRecord?) {
            callback.invoke(status.toConnectState(), mac)
        }

        override fun equals(other: Any?): Boolean {
            return other is StateCallbackAdapter && other.callback == callback
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }
    }

    private class RssiCallbackAdapter(val callback: (Int, String) -> Unit, val mac: String) :
        ByteResultCallback {

        override fun equals(other: Any?): Boolean {
            return other is RssiCallbackAdapter && other.callback == callback && other.mac == mac
        }

        override fun hashCode(): Int {
            return callback.hashCode() + mac.hashCode()
        }

        /**
         * Only the first byte is reported, converted with toSafeUnsigned; a null first byte sends
         * nothing.
         */
        override fun onValues(first: Byte?, second: Byte?) {
            first?.let {
                callback.invoke(it.toSafeUnsigned(), mac)
            }
        }
    }
}
