/*
 * Drives one band's Bluetooth LE link from scan through authentication and automatic reconnects,
 * reporting a ConnectState to listeners and readings to byte callbacks. connect or a retry starts
 * a scan, ScanCallback connects to the found device, and ConnectCallback authenticates it. Every
 * outcome goes through postStatus, which on the main thread lets resolveStatus decide on retries
 * before the state is stored and dispatched. A found device is kept so later retries connect to it
 * without scanning. destroy tears everything down and marks the instance so later states schedule
 * no retries.
 */
package app.ble.multiconnect

import android.bluetooth.BluetoothDevice
import android.util.Log
import app.band.callback.ByteResultCallback
import app.band.callback.ResultCallback
import app.band.callback.ScanListener
import app.band.callback.StateListener
import app.band.protocol.ConnectedDevice
import obvetor.ble.connection.ObvetorBleController
import app.band.device.BandDevice
import h.l.b.c.protocol.SportType
import app.scan.DeviceRecord
import app.util4.DelayUtils
import app.log.Logger
import tv.account.manager.TvAccountManager
import app.tv.training.tracking.TvTrainingUtils.runOnMainThread
import app.obvetor.ble.BleEventForwarder
import app.obvetor.ble.ConnectState
import app.obvetor.ble.ConnectionListener
import app.obvetor.ble.ObvetorPrefs
import app.heartrate.device.DeviceOptions
import app.heartrate.device.TimestampedValue
import app.obvetor.support.ObvetorUtils
import app.obvetor.support.ObvetorUtils.createDefaultResultCallback
import app.obvetor.support.ObvetorUtils.isBluetoothEnabled
import app.obvetor.support.ObvetorUtils.toSafeUnsigned
import app.prefs.provider.PreferenceProviders
import app.config.AppContextHolder
import com.gartetro.keep.band.data.DeviceInfo
import no.nordicsemi.android.support.v18.scanner.ScanResult
import java.util.concurrent.atomic.AtomicBoolean

class MultiConnector(
    private val mac: String,
    private val userId: String,
    private val config: DeviceOptions = ObvetorUtils.stateHolder
) {

  private val heartRateData = TimestampedValue()

  /**
   * Retries scheduled since the last connect call or success; compared with config.count and used
   * to index RETRY_DELAYS.
   */
  private var retryCount = 0

  /**
   * Set by the scan callback and never cleared here, so once a device has been seen, retries
   * connect to it directly.
   */
  var device: BluetoothDevice? = null
    private set

  /**
   * Read from the controller on each access and may be null before a link exists; the client calls
   * below are then skipped.
   */
  val client: BandDevice?
    get() = bluetoothManager.getProtocolHandler()

  private val bluetoothManager = ObvetorBleController(AppContextHolder.context, BleEventForwarder())

  private val scanning = AtomicBoolean()

  private var destroyed = false

  var status: ConnectState = ConnectState.DISCONNECTED
    private set

  private val listeners = mutableListOf<ConnectionListener>()

  private val callbacks = mutableListOf<ByteResultCallback>()

  private val scanCallback = ScanCallback()

  private val connectCallback = ConnectCallback()

  /**
   * Reconnects straight to a known device, or posts BLE_OFF if Bluetooth is off, and falls back to
   * a fresh scan when no device was found yet.
   */
  private val retryRunnable = Runnable {
    localLog("retry->retryRunnable->begin retry....")
    device?.let {
      if (!isBluetoothEnabled()) {
        postStatus(ConnectState.BLE_OFF)
        return@Runnable
      }
      bluetoothManager.connect(it, false)
      postStatus(ConnectState.CONNECTING)
      return@Runnable
    }
    startScan()
  }

  /**
   * Zero unless connected and the stored reading's timestamp is within the last two minutes.
   */
  val heartRate: Int
    get() = if (status == ConnectState.CONNECTED && isRecent(heartRateData.timestamp))
      heartRateData.value else 0

  private fun localLog(msg: String, error: Boolean = false) {
    if (error) {
      Log.e("MultiConnectorV2", "localLog for $mac with msg: $msg")
    } else {
      Logger.debug("MultiConnectorV2", "localLog for $mac with msg: $msg")
    }
  }
  init {
    bluetoothManager.setConnectStatusListener(connectCallback)
  }

  /**
   * CONNECTED is not posted here; CONNECTING goes out right away so listeners see progress before
   * a device is found.
   */
  fun startScan() {
    localLog("internalScan->${scanning.get()}")
    if (scanning.get()) {
      return
    }
    if (!isBluetoothEnabled()) {
      postStatus(ConnectState.BLE_OFF)
      return
    }
    scanning.set(true)
    bluetoothManager.sendData(scanCallback, 30, mac)
    postStatus(ConnectState.CONNECTING)
  }

  fun isConnected(): Boolean {
    return status == ConnectState.CONNECTED
  }

  fun isActive(): Boolean {
    return scanning.get() || status == ConnectState.CONNECTING || status == ConnectState.CONNECTED
  }

  fun addCallback(callback: ByteResultCallback) {
    if (!callbacks.contains(callback)) {
      callbacks.add(callback)
    }
  }

  private fun handleTimeout() {
    localLog("onTimeOut")
    stopScan()
    postStatus(ConnectState.DISCONNECTED)
  }

  fun removeListener(listener: ConnectionListener) {
    synchronized(listeners) {
      listeners.remove(listener)
    }
  }

  /**
   * Returns true only for a zero delay, which lets resolveStatus report CONNECTING, since that
   * retry starts at once.
   */
  private fun scheduleRetry(delayedTime: Int): Boolean {
    DelayUtils.postDelayed(retryRunnable, delayedTime * 1000L)
    localLog("retry->retryDelayed->retry in $delayedTime seconds")
    ++retryCount
    return delayedTime == 0
  }

  fun connect() {
    retryCount = 0
    DelayUtils.cancel(retryRunnable)
    startScan()
  }

  /**
   * The sport type is sent only when isUpdateRequired is true for this user and the given version
   * string; otherwise null is written.
   */
  fun enableNotification(sportType: SportType?,
                         callback: ResultCallback<Boolean>) {
    client?.writeSetting(
        sportType.takeIf { ObvetorUtils.isUpdateRequired(userId, "1.1.50") },
        callback)
  }

  fun stopScan() {
    if (!scanning.get()) {
      return
    }
    bluetoothManager.flush()
    scanning.set(false)
  }

  /**
   * Global settings change only for the signed-in user; the account entry is updated field by
   * field, and the provider is re-initialised only if a value changed.
   */
  private fun updateDeviceInfo(result: DeviceInfo) {
    if (TvAccountManager.getCurrentUserId() == userId) {
      result.firmwareVersion?.let { ObvetorPrefs.Settings.setFirmwareVersion(it) }
      result.serialNumber?.let { ObvetorPrefs.Settings.setDeviceSn(it) }
    }
    val userInfo = TvAccountManager.getAccountList().find { it.userId == userId } ?: return
    var dirty = false
    result.firmwareVersion?.let {
      if (it != userInfo.firmwareVersion) {
        userInfo.firmwareVersion = it
        dirty = true
      }
    }
    result.serialNumber?.let {
      if (it != userInfo.deviceSn) {
        userInfo.deviceSn = it
        dirty = true
      }
    }
    if (dirty) {
      PreferenceProviders.tvMultiAccountDataProvider.onInit()
    }
  }

  fun addListener(listener: ConnectionListener): Boolean {
    synchronized(listeners) {
      if (listeners.contains(listener)) {
        return false
      }
      listeners.add(listener)
    }
    return true
  }

  /**
   * Turning Bluetooth on rescans only when the options are enabled; turning it off reports
   * BLE_OFF, which resolveStatus passes through without a retry.
   */
  fun onBluetoothStateChanged(enable: Boolean) {
    if (enable) {
      if (config.enabled) {
        startScan()
      }
    } else {
      if (scanning.get()) {
        stopScan()
      }
      postStatus(ConnectState.BLE_OFF)
    }
  }

  /**
   * Listeners get DISCONNECTED directly, not through postStatus, so no retry is scheduled;
   * destroyed makes any later posted state skip retry handling.
   */
  fun destroy() {
    synchronized(listeners) {
      for (listener in listeners) {
        listener.onStateChanged(ConnectState.DISCONNECTED, mac, null)
      }
      listeners.clear()
    }
    callbacks.clear()
    stopScan()
    bluetoothManager.close()
    retryCount = 0
    DelayUtils.cancel(retryRunnable)
    destroyed = true
  }

  private fun sendHeartRate(value: Byte) = runOnMainThread {
    for (listener in callbacks) {
      listener.onValues(value, null)
    }
  }

  /**
   * The requested state, not the resolved one, decides whether a reading is requested; status is
   * stored before listeners run so they read the new value.
   */
  private fun postStatus(status: ConnectState) = runOnMainThread {
    val currentStatus = resolveStatus(status)
    localLog("dispatchToListener->current status is: $currentStatus")
    requestHeartRate(status)
    this.status = currentStatus
    synchronized(listeners) {
      for (l in listeners) {
        l.onStateChanged(currentStatus, mac, null)
      }
    }
  }

  /**
   * Only a successful authentication reports CONNECTED and reads device info; a failure reports
   * DISCONNECTED and enters retry handling.
   */
  private fun registerConnectCallbacks() {
    client?.authenticate(userId, createDefaultResultCallback({
      postStatus(ConnectState.CONNECTED)
      requestDeviceInfo()
    }, {
      postStatus(ConnectState.DISCONNECTED)
    }))
  }

  private fun requestDeviceInfo() {
    client?.readDeviceInfo(createDefaultResultCallback(success = {
      if (it.firmwareVersion != null || it.serialNumber != null) {
        updateDeviceInfo(it)
      }
    }))
  }

  /**
   * On CONNECTED, reads a byte through readBattery, stores its unsigned value in heartRateData and
   * passes the raw byte to the callbacks.
   */
  private fun requestHeartRate(status: ConnectState) {
    if (status == ConnectState.CONNECTED) {
      localLog("getHeartRateFromDevice-> connect success and try to get heart rate...")
      client?.readBattery(createDefaultResultCallback(success = {
        val value = it.toSafeUnsigned()
        heartRateData.value = value
        localLog("getHeartRateFromDevice result \uff1a$value")
        sendHeartRate(it)
      }))
    }
  }

  /**
   * With config.count 3, the first DISCONNECTED (retryCount 0) retries at once and reports
   * CONNECTING. The second waits 30 s and the third 60 s. The fourth (retryCount 3) gives up;
   * larger counts reuse the last 120 s delay.
   */
  private fun resolveStatus(status: ConnectState): ConnectState {
    if (destroyed) {
      localLog("handleDeviceStatus->$status->item destroyed, do nothing...")
      return status
    }
    when (status) {
      ConnectState.DISCONNECTED -> {
        heartRateData.value = 0
        heartRateData.timestamp = 0L
        if (!isBluetoothEnabled()) {
          localLog("current connect status is: $status and bluetooth is off, so do not retry! ")
          return status
        }
        if (config.count > 0 && retryCount < config.count) {
          val index = retryCount.coerceAtMost(RETRY_DELAYS.size - 1)
          val delayedTime = RETRY_DELAYS[index]
          localLog("connect fail and retry: ->$retryCount->${config.count}")
          return if (scheduleRetry(delayedTime))
            ConnectState.CONNECTING else status
        }
        localLog("connect failed but do not retry because retry count is->$retryCount->${config.count}")
        return status
      }
      // Resetting the count and cancelling the queued retry stops a pending attempt from
      // reconnecting a device that is already linked.
      ConnectState.CONNECTED -> {
        localLog("connect success and reset retryCount")
        retryCount = 0
        DelayUtils.cancel(retryRunnable)
        return status
      }
      else -> {
        localLog("current status is: $status")
        return status
      }
    }
  }

  inner class ScanCallback : ScanListener {

    override fun onDeviceScanned(device: BluetoothDevice, rssi: Int,
                                 deviceRecord: ConnectedDevice?, result: ScanResult) {
      val deviceMac = device.address
      localLog("onDeviceFound->$deviceMac")
      this@MultiConnector.device = device
      stopScan()
      // Only a result that is not connectable skips connecting, which sends the state through retry
      // handling.
      if (!result.isConnectable) {
        postStatus(ConnectState.DISCONNECTED)
      } else {
        bluetoothManager.connect(device, false)
      }
    }

    /**
     * Any scan state change is treated as a timeout, so the scan stops and DISCONNECTED enters
     * retry handling.
     */
    override fun onStateChanged(timeout: Boolean, request: DeviceRecord?) {
      localLog("onScanTimeout->")
      handleTimeout()
    }

  }

  inner class ConnectCallback : StateListener {

    override fun onStopped() {
      localLog("BLE connect status -> onDisconnected->$device", true)
      stopScan()
      postStatus(ConnectState.DISCONNECTED)
    }

    /**
     * The raw link alone is not reported as connected; authentication must succeed first.
     */
    override fun onConnected() {
      localLog("BLE connect status -> onConnected->$device", true)
      registerConnectCallbacks()
    }

    /**
     * Like onStopped, stops any scan and reports DISCONNECTED, which may schedule a retry.
     */
    override fun onDisconnected() {
      localLog("BLE connect status -> onConnectFailed->$device", true)
      stopScan()
      postStatus(ConnectState.DISCONNECTED)
    }

    override fun onReady() {
      localLog("BLE connect status -> onConnecting->$device", true)
      postStatus(ConnectState.CONNECTING)
    }

  }

  companion object {

    // Delays in seconds before each reconnect attempt, indexed by retry count.
    private val RETRY_DELAYS = arrayOf(0, 30, 60, 120)

    // A heart rate reading is only used while it is at most two minutes old.
    private fun isRecent(timestamp: Long) =
        System.currentTimeMillis() - timestamp <= 2 * 60 * 1000
  }

}
