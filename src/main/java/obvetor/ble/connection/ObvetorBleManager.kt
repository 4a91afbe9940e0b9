/*
 * Connects to a band, works out its model from the device name, finds that model's service with
 * its write and notify characteristics, and builds a protocol handler that talks over them.
 * connectDevice queues the connect request; the library then calls isRequiredServiceSupported,
 * which sets deviceModel and both characteristics; initialize enables notifications and creates
 * protocolHandler; onServicesInvalidated clears the characteristics and the handler. These outer
 * fields are the state the inner GattCallbacks and ProtocolFactory share. Connection outcome and
 * connect time go to debugCallback, and library log messages above INFO go to its onAbort.
 */
package obvetor.ble.connection

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.util.Log
import app.band.callback.TransferListener
import app.band.device.BandDevice
import app.band.device.BandModel
import app.band.device.ObvetorBandClient
import app.band.device.WorkoutCommand
import app.util2.BondingHelper
import app.util2.KbLog
import no.nordicsemi.android.ble.BleManager
import java.util.regex.Pattern

class ObvetorBleManager(context: Context, private val debugCallback: TransferListener) : BleManager(context) {
    private val tag = ObvetorBleManager::class.java.simpleName

    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    private var notifyCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * Set on each service discovery, null for any name that maps to no model, and not cleared by
     * onServicesInvalidated.
     */
    private var deviceModel: BandModel? = null
    /**
     * Written by initialize and read through getProtocolHandler.
     */
    private var protocolHandler: BandDevice? = null

    // Names like "KeepB2-XXXX" or "KeepB2 XXXX" are reduced to "KeepB2" before matching
    private fun findDeviceModel(name: String?): BandModel? {
        // A null name becomes an empty string, which matches neither pattern nor model, so the
        // result is null.
        val commercialName = name ?: ""
        // Group 1 is the literal prefix, group 2 a hyphen or whitespace, group 3 one or more word
        // characters up to the end of the name.
        val commercialPattern: Pattern = Pattern.compile("(KeepB2)(-|\\s)(\\w{1,}$)")
        val matcher = commercialPattern.matcher(commercialName)
        var registeredName: String = commercialName
        // find searches anywhere in the name, so "XKeepB2-01" also reduces to "KeepB2"; a name
        // with no match is compared whole, so only exactly "Keep B1" gives KeepB1.
        if (matcher.find()) registeredName = matcher.group(1) ?: ""
        return when (registeredName) {
            "Keep B1" -> BandModel.KeepB1
            "KeepB2" -> BandModel.KeepB2
            else -> null
        }
    }

    override fun shouldClearCacheWhenDisconnected(): Boolean {
        return true
    }

    override fun getGattCallback(): BleManagerGattCallback {
        return GattCallbacks()
    }

    private inner class ProtocolFactory {
        /**
         * Each handler gets a write hook, a wait hook and a sleep hook built on this manager's
         * request methods with the characteristics fixed in, plus the notification callback and
         * debugCallback.
         */
        fun createProtocolHandler(
            band: BandModel?,
            writeGattCharacteristic: BluetoothGattCharacteristic?,
            notifyGattCharacteristic: BluetoothGattCharacteristic) : BandDevice? {
            when (band) {
                BandModel.KeepB1 -> {
                    // Both models get the same write, wait, sleep and notification-callback wiring.
                    // Only the client class differs.
                    return WorkoutCommand(
                        { data: ByteArray -> writeCharacteristic(writeGattCharacteristic, data) },
                        { waitForNotification(notifyGattCharacteristic) },
                        { millis: Long -> sleep(millis) },
                        setNotificationCallback(notifyGattCharacteristic),
                        debugCallback
                    )
                }

                BandModel.KeepB2 -> {
                    return ObvetorBandClient(
                        { data: ByteArray -> writeCharacteristic(writeGattCharacteristic, data) },
                        { waitForNotification(notifyGattCharacteristic) },
                        { millis: Long -> sleep(millis) },
                        setNotificationCallback(notifyGattCharacteristic),
                        debugCallback
                    )
                }
                else -> {}
            }
            // Reached when band is null.
            return null
        }
    }

    private inner class GattCallbacks : BleManagerGattCallback() {
        /**
         * A false result tells the library the device lacks the required service; a model lookup
         * that fails leaves the characteristics as they were.
         */
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            deviceModel = findDeviceModel(gatt.device.name)
            var service: BluetoothGattService? = null
            deviceModel?.let { band ->
                service = gatt.getService(band.serviceUuid)
                writeCharacteristic = service?.getCharacteristic(band.writeUuid)
                notifyCharacteristic = service?.getCharacteristic(band.notifyUuid)
            }
            // True only when both characteristics were found in the model's service.
            return writeCharacteristic != null && notifyCharacteristic != null
        }

        override fun initialize() {
            super.initialize()
            val notifyChar = notifyCharacteristic
            // If the notify characteristic is missing, neither notifications nor a handler are set
            // up, and protocolHandler stays null.
            notifyChar?.let {
                // The notification request is only queued here, so the handler below exists before
                // that request has run.
                this@ObvetorBleManager.enableNotifications(it).enqueue()
                protocolHandler = ProtocolFactory()
                    .createProtocolHandler(deviceModel, writeCharacteristic, notifyChar)
            }
        }

        public override fun onServicesInvalidated() {
            writeCharacteristic = null
            notifyCharacteristic = null
            // Clearing the handler makes getProtocolHandler return null until the next initialize.
            protocolHandler = null
        }
    }

    override fun log(priority: Int, message: String) {
        super.log(priority, message)
        KbLog.instance.info(tag, message)
        // Log.INFO is 4, so WARN (5), ERROR (6) and ASSERT (7) messages go to onAbort, while INFO
        // and lower are only logged.
        if (priority > Log.INFO) debugCallback.onAbort(message)
    }

    fun getProtocolHandler(): BandDevice? {
        return protocolHandler
    }

    fun connectDevice(device: BluetoothDevice, isOTA: Boolean) {
        // A device that is bonded or bonding has its bond removed before the connect request is
        // built.
        if (device.bondState != BluetoothDevice.BOND_NONE)  BondingHelper.removeBond(device)

        debugCallback.onTimeout(device.address)
        // Taken before the request is built. If done fires 2500 ms later, onVersion receives 2500.
        val currentTimeMillis = System.currentTimeMillis()

        val request = connect(device)
        // Up to 3 retries with 1000 ms between them, and each attempt times out after 30000 ms;
        // autoConnect is off, so it connects directly.
        request.retry(3, RETRY_DELAY)
        request.timeout(RESPONSE_TIMEOUT)
        request.useAutoConnect(false)
        request.fail { _, status ->
            debugCallback.onConnectionChanged(
                deviceModel?.shortName ?: "",
                device.address,
                status,
                isOTA
            )
        }
        request.done {
            val connectMillis = System.currentTimeMillis() - currentTimeMillis
            debugCallback.onVersion(deviceModel?.shortName ?: "", device.address, connectMillis)
        }
        // Nothing is sent until enqueue; connectDevice returns at once and the results arrive in
        // fail or done.
        request.enqueue()
    }

    private companion object {
        /**
         * Milliseconds between connect retries.
         */
        const val RETRY_DELAY = 1000
        /**
         * Milliseconds before one connect attempt times out.
         */
        const val RESPONSE_TIMEOUT = 30000.toLong()
    }
}
