/*
 * Joins two discovery sources, BLE beacons and LAN multicast, which both feed ServiceData into one
 * handler. That handler drops the local device, builds a DeviceInfo2 and passes it to
 * DeviceDiscovery and then to the registered listeners. DeviceDiscovery reports updates and losses
 * back through its two lambdas, which forward them to the same listeners. start and stop drive all
 * three components together, and the beacon scan runs only when requested on Lollipop or later.
 */
package app.finder.discovery

import android.content.Context
import android.os.Build
import com.gartetro.kirin.codec.ServiceData
import kirin.device.DeviceInfo2
import kirin.device.DeviceListener
import kirin.device.DeviceObserver
import kirin.device.LogTag
import mesh.ble.CoapRequests.getWifiIp
import mesh.ble.CoapRequests.intToIp
import mesh.ble.CoapRequests.toAddress
import util.listeners.ListenerRegistry

class DeviceScanner(
    context: Context,
    private val logger: ((LogTag, String) -> Unit),
    private val store: DeviceObserver?
) {
    val listeners = ListenerRegistry<DeviceListener>()

    val remoteDeviceManager =
        DeviceDiscovery(
            { device ->
                listeners.notifyListeners { it.onDeviceUpdated(device) }
            },
            { device ->
                listeners.notifyListeners { it.onDeviceLost(device) }
            },
            logger,
            store
        )

    private val serviceCallback: (data: ServiceData, rssi: Int?) -> Unit = { data, rssi ->
        onServiceDiscovered(data, rssi)
    }
    private val beaconScanner = BleBeaconScanner(logger, serviceCallback)
    private val multicastServer = MulticastServer(logger, serviceCallback)

    /**
     * Read once at construction and never reassigned in this class, so a later network change is
     * not reflected in the local-device check.
     */
    private var localDeviceId = getWifiIp(context)

    private fun onServiceDiscovered(data: ServiceData, rssi: Int?) {
        val fanId = data.ip
        // && binds tighter than ||, so an announced ip of 0 is ignored even when localDeviceId is
        // null; with localDeviceId 5 and data.ip 5 the device is also ignored.
        if (localDeviceId != null && fanId == localDeviceId || data.ip == 0) {
            logger(LogTag.FINDER, "Local device, ignore")
            return
        }

        // A missing rssi means the device was found over the LAN instead of BLE
        logger(LogTag.FINDER, "Remote device found: $data [${rssi ?: "LAN"}]")

        // The socket address is built from the integer ip and the announced port.
        val foundDevice = DeviceInfo2(data.getId(), data.name, rssi, intToIp(data.ip).toAddress(data.port))
        // DeviceDiscovery is told first, then the listeners get onDeviceFound for the same
        // DeviceInfo2.
        remoteDeviceManager.onDeviceFound(foundDevice)
        listeners.notifyListeners { it.onDeviceFound(foundDevice) }
    }

    fun start(isScanBeacons: Boolean) {
        if (isScanBeacons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            beaconScanner.startScan()
        }
        multicastServer.start()
        remoteDeviceManager.start()
    }

    fun stop() {
        // Called even when no beacon scan was started; any exception from stopping is caught and
        // logged inside BleBeaconScanner.
        beaconScanner.stopScan()
        multicastServer.stop()
        remoteDeviceManager.stop()
    }
}
