/*
 * Advertises a non-connectable BLE beacon whose service data, under the mesh service UUID, is the
 * encoded ServiceData. startBeacon replaces any current advertisement, and the shared callback
 * records whether the platform accepted it.
 */
package h.l.c.beacon

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import app.codec.EndianReader
import mesh.ble.MeshConstants
import kirin.device.LogTag
import com.gartetro.kirin.codec.ServiceData

class BeaconAdvertiser(val logger: ((tag: LogTag, info: String) -> Unit)?) {
    val settings: AdvertiseSettings by lazy {
        AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM)
                .setConnectable(false)
                .build()
    }

    /**
     * One callback instance is reused so stopBeacon can stop whatever startBeacon started.
     */
    private val callback: AdvertiseCallback = object: AdvertiseCallback() {
        override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
            isAdvertising = true
            logger?.invoke(LogTag.FINDER_BLE, "Start success")
        }

        override fun onStartFailure(errorCode: Int) {
            isAdvertising = false
            logger?.invoke(LogTag.FINDER_BLE, "Start failed[$errorCode]")
        }
    }

    /**
     * Looked up on every access, so it is null whenever there is no default adapter or the adapter
     * offers no advertiser.
     */
    val leAdvertiser: BluetoothLeAdvertiser? get() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        return adapter?.bluetoothLeAdvertiser
    }

    private var isAdvertising: Boolean = false

    fun startBeacon(serviceData: ServiceData) {
        // Stopping first avoids starting a second advertisement on the same callback, which
        // Android rejects as already started.
        stopBeacon()
        val advertiseData = AdvertiseData.Builder()
                .setIncludeDeviceName(false)
                .addServiceData(MeshConstants.serviceUuid, EndianReader.encode(serviceData))
                .build()
        leAdvertiser?.startAdvertising(settings, advertiseData, callback)
        // Logged before the platform answers; the real outcome arrives only through onStartSuccess
        // or onStartFailure.
        logger?.invoke(LogTag.FINDER_BLE, "Start beacon: $serviceData")
    }

    fun stopBeacon() {
        leAdvertiser?.stopAdvertising(callback)
        logger?.invoke(LogTag.FINDER_BLE, "Stop beacon")
    }
}
