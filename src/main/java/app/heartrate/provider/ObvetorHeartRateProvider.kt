/*
 * Supplies heart rate from one band, identified by mac, through ConnectorManager. start either
 * attaches stateListener or connects, and on CONNECTED the stored accuracy mode is applied. LOW
 * mode polls the client every 5 s through PollTask, while HIGH mode enables notifications that
 * arrive through HeartRateListener. Both paths end in onHeartRateReceived, which stores the value
 * and posts a BleDevice update. Disconnection zeroes the value and stops polling, and stop undoes
 * the current mode and drops the listeners.
 */
package app.heartrate.provider

import app.obvetor.support.ObvetorUtils.toSafeUnsigned
import app.ble.multiconnect.ConnectorManager
import app.band.callback.ByteResultCallback
import h.l.b.c.protocol.SportType
import app.heartrate.device.TvObvetorUserInfo
import app.obvetor.ble.ConnectState
import app.obvetor.ble.ConnectionListener
import app.obvetor.support.ObvetorUtils
import app.log.Logger
import app.scan.DeviceRecord
import app.util4.DelayUtils
import com.gartetro.keep.data.model.outdoor.heart.HeartRateMonitorConnectModel
import com.gartetro.keep.data.model.outdoor.heart.HeartRateType

class ObvetorHeartRateProvider(
    private val mac: String,
    private val userId: String
) : HeartRateProvider {

    /**
     * Last value received; the heartRate getter exposes it only while connected.
     */
    private var currentHeartRate = 0
    private var receivedData = false
    /**
     * True after notification mode answers success or delivers a value, and false after a true
     * bond reply, a failed enable or a reset. It blocks enabling notifications twice.
     */
    private var highAccuracy = false
    /**
     * Null until a mode is set; start and the CONNECTED branch fall back to LOW, and stop treats
     * null like LOW.
     */
    private var accuracyMode: AccuracyMode? = null
    /**
     * Read when notifications are enabled, so setWorkoutType must run before switching to HIGH for
     * it to apply.
     */
    private var sportType: SportType? = null
    val isConnected get() = ConnectorManager.isConnected(mac)
    var externalListener: ConnectionListener? = null
    private var deviceListener: BleDeviceListener? = null

    val deviceName: String
        get() {
            // Empty string when there is no client or model.
            val band = ConnectorManager.getClient(mac)
            return band?.getModel()?.displayName.orEmpty()
        }

    override val heartRate: Int
        get() = if (isConnected) currentHeartRate else 0

    override fun start() {
        // When ConnectorManager.isActive reports this mac, the existing connection is reused and
        // the mode is applied at once if it is up. Otherwise the code connects with stateListener
        // attached, and the mode is applied on CONNECTED.
        if (ConnectorManager.isActive(mac)) {
            if (ConnectorManager.isConnected(mac)) {
                setAccuracyMode(accuracyMode ?: AccuracyMode.LOW)
            }
            ConnectorManager.getConnector(mac)?.addListener(stateListener)
        } else {
            val user = TvObvetorUserInfo(userId, mac, stateListener)
            ConnectorManager.connect(user)
        }
    }

    override fun setAccuracyMode(mode: AccuracyMode) {
        accuracyMode = mode
        // The mode is stored before this check, so the CONNECTED callback can apply it later.
        if (!isConnected) {
            return
        }
        if (mode == AccuracyMode.LOW) {
            switchAccuracy(false)
            togglePolling(false)
        } else {
            switchAccuracy(true)
            togglePolling(true)
            // Notifications replace polling, so any pending poll is cancelled.
            DelayUtils.removeCallbacks(pollTask)
        }
    }

    override fun stop() {
        // HIGH reverts accuracy only while still connected; any other mode, including null,
        // cancels the poll.
        if (accuracyMode == AccuracyMode.HIGH) {
            if (isConnected) {
                switchAccuracy(false)
            }
        } else {
            DelayUtils.removeCallbacks(pollTask)
        }
        // An update already posted by onHeartRateReceived still carries the listener it captured.
        ConnectorManager.getConnector(mac)?.removeListener(stateListener)
        externalListener = null
        deviceListener = null
    }

    override fun setWorkoutType(type: WorkoutType?) {
        // A null type keeps the previous sportType.
        val workoutType = type ?: return
        sportType = when (workoutType) {
            WorkoutType.RUN -> {
                // 跑步
                SportType.RUN
            }

            WorkoutType.HIKE -> {
                // 徒步
                SportType.WALK
            }

            WorkoutType.CYCLE -> {
                // 骑行
                SportType.CYCLE
            }

            WorkoutType.WORKOUT -> {
                // 训练
                SportType.TRAIN
            }
        }
    }

    override fun setListener(listener: BleDeviceListener?) {
        deviceListener = listener
    }

    private fun switchAccuracy(enable: Boolean) {
        if (!enable) {
            // Turning accuracy off only issues requestBond; highAccuracy becomes false only on a
            // true reply.
            ConnectorManager.getClient(mac)?.requestBond(
                ObvetorUtils.createDefaultResultCallback(success = { response ->
                    if (response) {
                        highAccuracy = false
                    }
                })
            )
        } else {
            if (!highAccuracy) {
                ConnectorManager.getConnector(mac)?.enableNotification(
                    sportType,
                    ObvetorUtils.createDefaultResultCallback(
                        { response ->
                            Logger.debug(
                                "TvObvetorHeartRateSingleProvider",
                                "enableHighAccuracy->startWorkout->$sportType->onResponse:$response"
                            )
                            highAccuracy = response
                        }
                    ) { status ->
                        Logger.error(
                            "TvObvetorHeartRateSingleProvider",
                            "failed to enableHighAccuracy"
                        )
                        highAccuracy = false
                    }
                )
            } else {
                Logger.error(
                    "TvObvetorHeartRateSingleProvider",
                    "enableHighAccuracy but current is already high accuracy working"
                )
            }
        }
    }

    private fun togglePolling(enable: Boolean) {
        if (enable) {
            ConnectorManager.getClient(mac)?.setNotifyCallback(HeartRateListener())
        } else {
            // Cancelling first leaves a single pending pollTask, so repeated LOW switches do not
            // stack pollers.
            DelayUtils.removeCallbacks(pollTask)
            // 延迟 5s 后开始轮询查询心率
            DelayUtils.postDelayed(pollTask, 5000)
        }
    }

    private val stateListener = object : ConnectionListener {
        override fun onStateChanged(state: ConnectState, mac: String, deviceRecord: DeviceRecord?) {
            Logger.error(
                "TvObvetorHeartRateSingleProvider",
                "BLE connect status -> " +
                        "onStateChanged->$state->$mac->$accuracyMode->${highAccuracy}->${this@ObvetorHeartRateProvider.hashCode()}"
            )
            // CONNECTED reapplies the stored mode and the three failure states reset; every state,
            // handled or not, is then forwarded with the reported mac.
            if (state == ConnectState.CONNECTED) {
                setAccuracyMode(accuracyMode ?: AccuracyMode.LOW)
            } else if (state == ConnectState.DISCONNECTED
                || state == ConnectState.CONNECT_FAILED
                || state == ConnectState.BLE_OFF) {
                // 连接失败、断连、蓝牙关闭, 都算作断连
                resetState()
            }
            externalListener?.onStateChanged(state, mac, deviceRecord)
        }
    }

    private fun resetState() {
        highAccuracy = false
        setHeartRate(0)
        DelayUtils.removeCallbacks(pollTask)
    }

    /**
     * Public, so callers can overwrite the stored value, but the getter still returns 0 while
     * disconnected.
     */
    fun setHeartRate(value: Int) {
        currentHeartRate = value
    }

    private fun onHeartRateReceived(heartRate: Byte) {
        val numericHeartRate = heartRate.toSafeUnsigned()
        setHeartRate(numericHeartRate)
        // Status is read when the value arrives, so the posted update reports that status even if
        // the connection changes before delivery.
        val state = ConnectorManager.getStatus(mac)
        deviceListener?.let {
            DelayUtils.post { notifyDeviceUpdate(it, state, numericHeartRate) }
        }
    }

    private fun notifyDeviceUpdate(listener: BleDeviceListener, state: ConnectState?, heartRate: Int) {
        // Null and any state other than CONNECTED or CONNECTING become NOT_CONNECTED.
        val connectStatus = when (state) {
            ConnectState.CONNECTED -> HeartRateMonitorConnectModel.ConnectStatus.CONNECTED
            ConnectState.CONNECTING -> HeartRateMonitorConnectModel.ConnectStatus.CONNECTING
            else -> HeartRateMonitorConnectModel.ConnectStatus.NOT_CONNECTED
        }
        val bleDevice = HeartRateMonitorConnectModel.BleDevice(
            deviceName,
            mac,
            HeartRateType.OBVETOR,
            false,
            connectStatus,
            heartRate
        )
        listener.onDeviceUpdated(bleDevice)
    }

    inner class HeartRateListener : ByteResultCallback {
        override fun onValues(value: Byte?, extra: Byte?) {
            // Null values are ignored; each non-null value sets highAccuracy to true.
            value?.let {
                Logger.debug(
                    "TvObvetorHeartRateSingleProvider",
                    "onHeartRateUpdated->$value for device: $mac  "
                )
                onHeartRateReceived(it)
                highAccuracy = true
            }
        }
    }

    inner class PollTask : Runnable {
        override fun run() {
            // The success byte from readBattery is treated as the heart rate.
            val mibandDevice = ConnectorManager.getClient(mac)
            mibandDevice?.readBattery(
                ObvetorUtils.createDefaultResultCallback(success = { byte ->
                    receivedData = true
                    onHeartRateReceived(byte)
                })
            )
            // Reposts itself every 5000 ms whether or not a client exists or the read succeeds;
            // only removeCallbacks stops it.
            DelayUtils.postDelayed(this, 5000)
        }
    }

    private val pollTask = PollTask()
}
