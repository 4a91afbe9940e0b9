/*
 * Keeps a single TV-side device manager that discovers nearby devices, tracks each found device
 * with its mac, heart rate and reported model, and starts or stops heart-rate streams per device.
 * start() builds the DeviceManager client and the service wrapping it once, wires the discovery
 * callback, then restarts finder and server through DelayUtils on the main thread; stop() tears
 * them down and ends every heart-rate stream. Discovery events go through deviceListener into
 * deviceFound or deviceLost, which update remoteBands and then notify the registered discovery
 * listeners on the main thread. heartRateTags records which caller tag owns each device's
 * heart-rate stream.
 */
package app.device.manager.kirin

import android.os.Build
import app.config.AppContextHolder
import app.util4.DelayUtils
import app.workout.model.BikeModel
import app.workout.model.ClientPlatform
import app.log.Logger
import device.codec.ModelCodec
import kirin.device.DeviceInfo2
import kirin.device.DeviceManager
import kirin.device.FinderObserver
import kirin.device.LogTag
import kirin.device.ManagerConfig
import kirin.device.ValueStore

object TvKirinManager {

    /**
     * Null until the first start(), then reused by later start() calls, so finder and server
     * restart on the same instance.
     */
    private var client: DeviceManager? = null
    /**
     * Built from client inside start(). Every heart-rate start, stop and one-shot read uses a
     * null-safe call on it, so those calls do nothing before start().
     */
    private var kirinService: app.kirin.device.DeviceManager? = null

    // 设备发现回调：mac 为空表示设备丢失
    private val deviceListener: (DeviceInfo2, String) -> Unit = { deviceInfo, mac ->
        if (mac.isEmpty()) {
            Logger.debug("devuser", "band $deviceInfo deviceLost because mac is null")
            // deviceLost removes by device and reports the stored mac, so the empty mac here is
            // only passed along.
            deviceLost(deviceInfo, mac)
        } else {
            Logger.debug("devuser", "band $deviceInfo found mac: $mac")
            // A repeat find for the same device replaces its stored state, which resets its heart
            // rate and model.
            deviceFound(deviceInfo, mac)
        }
    }

    // 设备状态管理
    private val remoteBands: MutableMap<DeviceInfo2, DeviceState> = mutableMapOf()

    // 心率标签管理
    private val heartRateTags: MutableMap<DeviceInfo2, String> = mutableMapOf()

    // 设备发现回调监听器
    private val deviceDiscoveryListeners = mutableSetOf<DeviceDiscoveryListener>()

    fun start() {
        Logger.debug("TvKirinManager", "start serve")

        // This guard makes start() repeatable: a later call skips construction and only restarts
        // finder and server.
        if (client == null) {
            client = DeviceManager(
                ManagerConfig(
                    context = AppContextHolder.getContext(),
                    type = ClientPlatform.ANDROID_TV,
                    name = Build.MODEL,
                )
            ).apply {
                // logger is declared lower in the object, but it is set when the object
                // initializes, before any call to start() can run.
                addObserver(logger)
            }.also {
                // 创建kirin设备管理器
                kirinService = app.kirin.device.DeviceManager(it)

                // 设置设备发现回调
                kirinService?.listener = deviceListener
            }
        }
        DelayUtils.runOnMainThread { restart() }
        TvRemoteController.instance.init()
    }

    fun stop() {
        Logger.debug("TvKirinManager", "stop serve")
        DelayUtils.runOnMainThread { stopInternal() }
    }

    private fun restart() {
        client?.startFinder(true)
        client?.startServer(useBeacon = true)
    }

    private fun stopInternal() {
        client?.stopFinder()
        client?.stopServer()
        // Ends the heart-rate streams too, so a stopped manager keeps no open stream or owner tag.
        stopAllHeartRatesAsync()
    }

    fun startHeartRate(device: DeviceInfo2, callback: (Int) -> Unit, tag: String) {
        Logger.debug("TvKirinManager", "startHeartRate->$device")
        DelayUtils.runOnMainThread {
            startHeartRateInternal(device, tag, callback)
        }
    }

    fun stopHeartRate(device: DeviceInfo2, tag: String) {
        // Only the tag that last started this device's stream may stop it. For example, if A
        // starts with tag a and then B starts with tag b, A's stopHeartRate(device, a) is ignored.
        if (heartRateTags[device] != tag) {
            Logger.warn(
                "TvKirinManager",
                "stopHeartRate with tag $tag failed and current tag is: ${heartRateTags[device]} for device ->$device"
            )
            return
        }
        Logger.debug("TvKirinManager", "stopHeartRate with tag $tag success for device ->$device")
        DelayUtils.runOnMainThread {
            stopHeartRateInternal(device)
        }
    }

    fun stopAllHeartRatesAsync() {
        DelayUtils.runOnMainThread {
            stopAllHeartRates()
        }
    }

    private fun startHeartRateInternal(
        device: DeviceInfo2,
        tag: String,
        callback: (Int) -> Unit
    ) {
        // Overwrites any earlier owner, so the latest starter owns the stream.
        heartRateTags[device] = tag
        kirinService?.startHeartRate(device, callback)
    }

    private fun stopAllHeartRates() {
        // Stops every device that has a recorded tag, then clears the map in one step instead of
        // removing entries while iterating.
        heartRateTags.forEach { (device, _) ->
            kirinService?.stopHeartRate(device)
        }
        heartRateTags.clear()
    }

    private fun stopHeartRateInternal(device: DeviceInfo2) {
        heartRateTags.remove(device)
        kirinService?.stopHeartRate(device)
    }

    fun updateHeartRate(device: DeviceInfo2, heartRate: Int) {
        // Nothing is stored for a device that is not currently found, so a reading that arrives
        // after a loss is dropped.
        val key = remoteBands.keys.find { it == device }
        if (key != null) {
            remoteBands[key]?.heartRate = heartRate
        }
    }

    // 根据 mac 获取设备类型
    fun getDeviceType(mac: String): String? {
        // Returns the model of the first entry with this mac as text. It returns null if the mac
        // is unknown or no model has arrived yet.
        return remoteBands.entries.find { it.value.mac == mac }?.value?.session?.toString()
    }

    // 添加设备发现监听器
    fun addDeviceDiscoveryListener(listener: DeviceDiscoveryListener) {
        synchronized(deviceDiscoveryListeners) {
            deviceDiscoveryListeners.add(listener)
        }
    }

    fun getRemoteHeartRate(device: DeviceInfo2, callback: (Int) -> Unit) {
        Logger.debug("TvKirinManager", "getRemoteHeartRate device ->${remoteBands[device]?.mac}")
        DelayUtils.runOnMainThread {
            requestHeartRate(device, callback)
        }
    }

    private fun deviceFound(device: DeviceInfo2, mac: String) {
        Logger.debug("TvKirinManager", "remoteBands: $remoteBands")
        // Removes any older entry with the same mac first, so a device that reappears under a new
        // DeviceInfo2 leaves one entry for that address.
        remoteBands.entries.find { it.value.mac == mac }?.let { entry ->
            remoteBands.remove(entry.key)
        }
        remoteBands.put(device, DeviceState(mac))
        Logger.info("TvKirinManager", "device connected->$mac")
        // 获取心率
        getRemoteHeartRate(device) { heartRate ->
            updateHeartRate(device, heartRate)
        }
        // 订阅设备类型数据
        checkHeartRateSupport(device)

        // 通知设备发现监听器
        synchronized(deviceDiscoveryListeners) {
            // Listeners are notified after the new state is stored, so isDeviceConnected(mac) is
            // already true when they run.
            DelayUtils.runOnMainThread {
                deviceDiscoveryListeners.forEach { listener ->
                    listener.onDeviceFound(device, mac)
                }
            }
        }
    }

    private fun deviceLost(device: DeviceInfo2, mac: String) {
        Logger.debug("TvKirinManager", "remoteBands: $remoteBands")
        // Listeners fire only for a device that was still stored, and they get the stored mac, not
        // the callback's.
        remoteBands.remove(device)?.let {
            Logger.info("TvKirinManager", "device list->${it.mac}")

            // 通知设备发现监听器
            synchronized(deviceDiscoveryListeners) {
                DelayUtils.runOnMainThread {
                    deviceDiscoveryListeners.forEach { listener ->
                        listener.onDeviceLost(device, it.mac)
                    }
                }
            }
        }
    }

    fun checkHeartRateSupport(device: DeviceInfo2) {
        // Subscribes only when the device's ValueStore lists ModelCodec among its observable
        // types; otherwise the model stays unset.
        client?.getDeviceState(device)?.let { abilities ->
            val codec = abilities.observableTypes.find { it == ModelCodec::class }
            if (codec != null) {
                DelayUtils.runOnMainThread {
                    subscribeHeartRate(abilities, device)
                }
            }
        }
    }

    /**
     * 订阅设备类型
     *
     * 如果设备支持 ModelCodec，则订阅设备类型数据并记录到设备状态中
     */
    private fun subscribeHeartRate(abilities: ValueStore, device: DeviceInfo2) {
        val codec = object : ModelCodec() { // 定义设备类型编解码器
            override fun emit(value: BikeModel) {
                // Updates the entry only while the device is still stored, so an emission after
                // deviceLost changes nothing.
                remoteBands.filter { it.key == device }.entries.firstOrNull()?.let { entry ->
                    Logger.info("TvKirinManager", "device type for ${entry.value.mac} is ->$value")
                    entry.value.session = value
                }
            }
        }
        abilities.observe(ModelCodec::class, codec)
    }

    fun requestHeartRate(
        device: DeviceInfo2,
        callback: (Int) -> Unit
    ) {
        kirinService?.readHeartRateOnce(device, callback)
    }

    private val logger: FinderObserver = object : FinderObserver {
        override fun onLog(tag: LogTag, msg: String) {
            Logger.info("Kirin", "$tag $msg")
        }
    }

    // 判断设备是否已连接
    fun isDeviceConnected(mac: String): Boolean {
        return getDevicesCopy().values.any { it.mac == mac }
    }

    // 获取设备列表副本
    fun getDevicesCopy(): MutableMap<DeviceInfo2, DeviceState> {
        // This is a shallow copy: the map is new, but it shares the DeviceState objects, so later
        // heartRate or session changes show through it.
        return remoteBands.toMutableMap()
    }

    // 获取客户端实例
    fun getClient(): DeviceManager? {
        return client
    }
}
