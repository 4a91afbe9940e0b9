/*
 * Tracks devices reported through the hub's observer callbacks, keeping the latest string value
 * and the latest heart rate per device and passing them to caller-supplied callbacks. Each public
 * method first fetches the device's state store and returns silently when there is none or when
 * the store lacks the codec types it needs. Heart-rate streaming starts by observing ByteCodec and
 * writing true through a BooleanCodec writer. It stops by cancelling that same observer, which is
 * kept in subscriptions, and then writing false.
 */
package app.kirin.device

import kirin.device.DeviceManager as DeviceHub
import kirin.device.DeviceInfo2
import kirin.device.DeviceListener
import device.codec.BooleanCodec
import device.codec.ByteCodec
import device.codec.StringCodec

class DeviceManager(
    private val kirin: DeviceHub,
) {
    /**
     * Called with the device and its new string value; when the device is lost, an empty string is
     * passed.
     */
    var listener: ((DeviceInfo2, String) -> Unit)? = null
    private var latestValues: MutableMap<DeviceInfo2, String> = LinkedHashMap()
    /**
     * Holds the last heart rate per device. Both callback classes write it, and only stopHeartRate
     * clears it.
     */
    private var heartRates: MutableMap<DeviceInfo2, Int> = LinkedHashMap()
    /**
     * Keeps the observer registered by startHeartRate so that stopHeartRate can cancel that same
     * object.
     */
    private val subscriptions: MutableMap<DeviceInfo2, ByteCodec> = LinkedHashMap()

    private val callbacks = object : DeviceListener {
        // A found device needs no work here; watching starts on onDeviceUpdated.
        override fun onDeviceFound(device: DeviceInfo2) {
        }
        override fun onDeviceUpdated(device: DeviceInfo2) =
            watchDevice(device)
        // Removing the stored value makes the next emit count as a change, so the listener fires
        // again even if the device reports the same string as before.
        override fun onDeviceLost(device: DeviceInfo2) {
            latestValues.remove(device)
            listener?.invoke(device, "")
        }
    }

    init {
        kirin.addObserver(callbacks)
    }

    /**
     * Reads the current value once, then observes changes through the same transducer, so both
     * paths go through the same change check.
     */
    fun watchDevice(device: DeviceInfo2) {
        val store = kirin.getDeviceState(device) ?: return
        if (ByteCodec::class in store.observableTypes &&
            StringCodec::class in store.observableTypes) {
            val transducer = object : StringCodec() {
                override fun emit(value: String) {
                    val previous = latestValues.get(device)
                    latestValues.set(device, value)
                    // previous is null for a device with no stored value, so the first emit always
                    // reaches the listener, even when it is an empty string.
                    if (previous != value) {
                        listener?.invoke(device, value)
                    }
                }
            }
            store.read(StringCodec::class, transducer)
            store.observe(StringCodec::class, transducer)
        }
    }

    /**
     * Unlike startHeartRate, this needs only an observable ByteCodec because nothing is written.
     * The result of the single read is also stored in heartRates.
     */
    fun readHeartRateOnce(device: DeviceInfo2,
                          callback: (Int) -> Unit) {
        val store = kirin.getDeviceState(device) ?: return
        if (!(ByteCodec::class in store.observableTypes)) {
            return  // Request not possible
        }
        val callback = ReadHeartRateCallback(callback, this, device)
        store.read(ByteCodec::class, callback)
    }

    fun startHeartRate(device: DeviceInfo2,
                       callback: (Int) -> Unit) {
        val store = kirin.getDeviceState(device) ?: return
        if (ByteCodec::class in store.observableTypes &&
            BooleanCodec::class in store.writableTypes) {
            val callback = HeartRateCallback(callback, this, device)
            store.observe(ByteCodec::class, callback)
            subscriptions.set(device, callback)
            // createWriter may return null; the safe call then skips the write, while the observer
            // stays registered.
            val transducer = store.createWriter(BooleanCodec::class)
            transducer?.emit(true)
        }
    }

    fun stopHeartRate(device: DeviceInfo2) {
        val store = kirin.getDeviceState(device) ?: return
        if (ByteCodec::class in store.observableTypes &&
            BooleanCodec::class in store.writableTypes) {
            // remove returns the stored observer, so cancelObserve runs only if startHeartRate had
            // registered one for this device.
            subscriptions.remove(device)?.also {
                store.cancelObserve(ByteCodec::class, it)
            }
            heartRates.remove(device)
            val transducer = store.createWriter(BooleanCodec::class)
            transducer?.emit(false)
        }
    }

    /**
     * The streaming observer installed by startHeartRate: each emitted byte is converted, passed
     * to the caller, then recorded as the device's latest rate.
     */
    class HeartRateCallback(private val callback: (Int) -> Unit,
                            private val manager: DeviceManager,
                            private val device: DeviceInfo2)
        : ByteCodec() {

        override fun emit(item: Byte) {
            onHeartRate(item.toByte())
        }

        fun onHeartRate(value: Byte) {
            // toUByte reads the byte as unsigned, so a raw -56 becomes 200 rather than a negative
            // rate.
            val heartRate = value.toUByte().toInt()
            callback.invoke(heartRate)
            manager.heartRates.set(device, heartRate)
        }
    }

    /**
     * Used for the single read in readHeartRateOnce; it converts the byte the same way as
     * HeartRateCallback.
     */
    class ReadHeartRateCallback(private val callback: (Int) -> Unit,
                                private val manager: DeviceManager,
                                private val device: DeviceInfo2)
        : ByteCodec() {

        override fun emit(item: Byte) {
            onHeartRate(item.toByte())
        }

        fun onHeartRate(value: Byte) {
            val heartRate = value.toUByte().toInt()
            // Trace message is built but not written anywhere
            "get heart rate $heartRate"
            callback.invoke(heartRate)
            manager.heartRates.set(device, heartRate)
        }
    }
}
