package platform.core.business.device.puncheur

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import app.codec.EndianReader
import app.config.AppContextHolder
import app.log.Logger
import app.module.business.device.puncheur.PuncheurLogManager
import com.gartetro.androidtv.business.puncheur.linkcontract.param.TvCurrentDataParam
import com.gartetro.androidtv.business.puncheur.linkcontract.param.TvDeviceResistanceChangeParam
import com.gartetro.androidtv.business.puncheur.linkcontract.param.TvDeviceStatusParam
import com.gartetro.androidtv.business.puncheur.linkcontract.param.TvUserActionParam
import lib.app.tv.business.puncheur.bind.PuncheurBindHelper
import lib.shared.kit.device.puncheur.connection.state.AdjustMode
import no.nordicsemi.android.ble.observer.ConnectionObserver
import platform.core.base.link.error.DeviceErrorCode
import platform.core.business.device.ble.BleDevice
import platform.core.business.device.ble.DeviceListener
import platform.core.business.device.puncheur.protocol.model.TrainingStatus
import platform.core.business.device.puncheur.training.data.PuncheurData
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The spin bike, one for the app: the link to the bound bike (connect, reconnect, its status),
 * what it reports during a training, handed to the listeners registered by type (PuncheurListener,
 * DeviceListener, PuncheurLogListener), the training in progress and its log. The screens call it
 * by several names (the puncheur manager, the training manager, the connection manager).
 */
class PuncheurTrainingManager private constructor() {

    private val listeners = ConcurrentHashMap<Class<*>, MutableSet<Any>>()
    private var link: PuncheurLink? = null
    private var connecting = false
    private var reconnecting = false
    private var deviceState = DeviceState(this)

    /** The bound bike's address, from the account's bound devices. */
    var boundMac: String? = null
    var device: BleDevice<PuncheurLink>? = null
        private set
    var status: TrainingStatus = TrainingStatus.IDLE
        private set
    val session = TrainingSession(this)
    private val logManager = PuncheurLogManager(this)

    fun <T : Any> register(type: Class<T>, listener: T) {
        listeners.getOrPut(type) { CopyOnWriteArraySet() }.add(listener)
    }

    fun <T : Any> unregister(type: Class<T>, listener: T) {
        listeners[type]?.remove(listener)
    }

    fun <T> each(type: Class<T>, action: (T) -> Unit) {
        listeners[type]?.forEach { action(type.cast(it)) }
    }

    fun isBound() = boundMac != null
    fun isConnected() = device != null
    fun isConnecting() = connecting
    fun isDeviceRunning() = status != TrainingStatus.IDLE
    fun isTrainingActive() = isDeviceRunning()
    fun deviceState() = deviceState
    fun trainingContext() = session
    fun currentSession() = session
    fun dataStore() = session
    fun getLogManager() = logManager

    /**
     * Connects to the bound bike; when it is ready its status is read, then the DeviceListeners hear of it.
     * Without its address the account's bound devices are asked first; with no bike there they hear of an error.
     */
    fun connect() {
        val mac = boundMac ?: return PuncheurBindHelper.queryBindStatus {
            if (boundMac != null) connect() else each(DeviceListener::class.java) { it.onDeviceError(null, DeviceErrorCode.FAILED.ordinal) }
        }
        if (connecting || isConnected()) return
        connecting = true
        val bike: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
        val newLink = PuncheurLink(AppContextHolder.getContext(), ::onPush)
        newLink.setConnectionObserver(Observer())
        link = newLink
        newLink.connect(bike).retry(2, 500).useAutoConnect(false).timeout(CONNECT_TIMEOUT)
            .fail { _, status -> if (link === newLink) onLinkLost(bike, status) }
            .enqueue()
    }

    /** Stops a connection under way; a connected bike stays connected. */
    fun cancelConnect() {
        if (!connecting) return
        connecting = false
        link?.setConnectionObserver(null)
        link?.disconnect()?.enqueue()
        link = null
    }

    /** While reconnecting, a dropped link is connected again. */
    fun setReconnecting(reconnecting: Boolean) {
        this.reconnecting = reconnecting
        if (reconnecting) connect()
    }

    /** The bike's side of a training that runs: the session starts counting toward its target. */
    fun prepareTraining() {
        session.start()
    }

    fun resetSaveState() {
        deviceState.release()
    }

    /** Ends the training: the bike is told to stop unless it stopped itself; without history, the draft goes. */
    fun stopTraining(fromDevice: Boolean, fromUser: Boolean, saveHistory: Boolean) {
        Logger.log("stop training, fromDevice = $fromDevice, fromUser = $fromUser, saveHistory = $saveHistory")
        if (!fromDevice) userAction(PuncheurLink.ACTION_STOP) { }
        if (!saveHistory) session.clear()
    }

    fun userAction(action: Byte, callback: (DeviceErrorCode) -> Unit) {
        request(PuncheurLink.USER_ACTION, TvUserActionParam(action)) { code, _ -> callback(code) }
    }

    fun request(type: Int, param: Any?, callback: (DeviceErrorCode, ByteArray?) -> Unit) {
        link?.request(type, param, callback) ?: callback(DeviceErrorCode.DISCONNECTED, null)
    }

    /** The bike's status, as a request or a push gives it; leaving a training ends it. */
    fun updateStatus(newStatus: TrainingStatus) {
        val old = status
        status = newStatus
        if (old == newStatus) return
        // no strokes are counted over the time until the bike runs again and reads anew
        if (newStatus != TrainingStatus.RUNNING) session.strokes(0)
        Logger.log("bike status $old -> $newStatus")
        each(PuncheurListener::class.java) { it.onStatusChanged(old, newStatus, old == TrainingStatus.IDLE) }
        if (newStatus == TrainingStatus.IDLE) {
            each(PuncheurListener::class.java) { it.onThresholdChanged(true) }
        }
    }

    private fun onPush(type: Int, payload: ByteArray) {
        when (type) {
            PuncheurLink.PUSH_DATA -> EndianReader.DEFAULT.decode(payload, TvCurrentDataParam::class.java)?.let { param ->
                val data = PuncheurData(param.calorie.toInt(), param.distance, param.duration.toInt(), param.rpm.toInt(),
                    param.watt.toInt(), session.strokes(param.rpm.toInt()))
                data.resistance = param.resistance.toInt()
                each(PuncheurListener::class.java) { it.onDataReceived(data) }
            }
            PuncheurLink.PUSH_STATUS -> EndianReader.DEFAULT.decode(payload, TvDeviceStatusParam::class.java)?.let {
                updateStatus(TrainingStatus.of(it.status.toInt()))
            }
            PuncheurLink.PUSH_RESISTANCE -> EndianReader.DEFAULT.decode(payload, TvDeviceResistanceChangeParam::class.java)?.let {
                session.resistance += it.diff
                each(PuncheurListener::class.java) { l -> l.onResistanceUpdated(session.resistance, AdjustMode.of(it.type.toInt())) }
            }
        }
    }

    private fun onLinkLost(bike: BluetoothDevice, reason: Int) {
        val lost = device ?: BleDevice(bike, link)
        connecting = false
        device = null
        link = null
        session.strokes(0)
        Logger.log("bike link lost, reason = $reason, reconnecting = $reconnecting")
        each(DeviceListener::class.java) { it.onDeviceDisconnected(lost) }
        if (reconnecting) connect()
    }

    private inner class Observer : ConnectionObserver {
        override fun onDeviceReady(bike: BluetoothDevice) {
            val ready = BleDevice(bike, link ?: return)
            deviceState.observeStatus { code, newStatus ->
                connecting = false
                if (code != DeviceErrorCode.NONE) {
                    link?.setConnectionObserver(null)
                    link?.disconnect()?.enqueue()
                    link = null
                    each(DeviceListener::class.java) { it.onDeviceError(ready, code.ordinal) }
                    return@observeStatus
                }
                device = ready
                status = newStatus
                each(DeviceListener::class.java) { it.onDeviceConnected(ready) }
            }
        }

        override fun onDeviceDisconnected(bike: BluetoothDevice, reason: Int) = onLinkLost(bike, reason)
        override fun onDeviceFailedToConnect(bike: BluetoothDevice, reason: Int) = Unit
        override fun onDeviceConnecting(bike: BluetoothDevice) = Unit
        override fun onDeviceConnected(bike: BluetoothDevice) = Unit
        override fun onDeviceDisconnecting(bike: BluetoothDevice) = Unit
    }

    companion object {
        const val CONNECT_TIMEOUT = 15000L
        private val shared by lazy { PuncheurTrainingManager() }

        @JvmStatic
        fun getInstance() = shared
    }
}
