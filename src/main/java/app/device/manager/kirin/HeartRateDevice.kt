/*
 * Heart-rate provider for one Kirin device, identified by MAC, that reads through TvKirinManager.
 * start finds the device entry whose MAC matches, then either starts a tagged heart-rate stream or
 * calls getRemoteHeartRate. Both paths feed heartRateListener, which stores and timestamps the
 * value and forwards a connected BleDevice update to the listener. heartRate reads 0 when the
 * device is disconnected or no value arrived recently.
 */
package app.device.manager.kirin

import app.log.Logger
import app.heartrate.provider.AccuracyMode
import app.heartrate.provider.BleDeviceListener
import app.heartrate.provider.HeartRateProvider
import app.heartrate.provider.WorkoutType
import com.gartetro.keep.data.model.outdoor.heart.HeartRateMonitorConnectModel
import com.gartetro.keep.data.model.outdoor.heart.HeartRateType

class HeartRateDevice(val mac: String, val tag: String) : HeartRateProvider {
    private var hr = 0
    private var lastUpdateTs = 0L
    private var listener: BleDeviceListener? = null
    /**
     * Read by both start and stop, so set it before start and keep it until stop; stop only stops
     * the stream in HIGH mode.
     */
    private var mode: AccuracyMode = AccuracyMode.HIGH

    private val heartRateListener: (Int) -> Unit = {
        lastUpdateTs = System.currentTimeMillis()
        setHeartRateValue(it)
        Logger.debug("TvKirinManager", "kirin heart rate callback->$it for mac:$mac")
        listener?.onDeviceUpdated(
            HeartRateMonitorConnectModel.BleDevice(
                getName(),
                mac,
                HeartRateType.OBVETOR,
                false,
                HeartRateMonitorConnectModel.ConnectStatus.CONNECTED,
                it
            )
        )
    }

    override fun setWorkoutType(type: WorkoutType?) {
    }

    /**
     * Nothing happens when no device in the copy has this MAC.
     */
    override fun start() {
        val devices = TvKirinManager.getDevicesCopy()
        devices
            .keys
            .mapNotNull { it.takeIf { devices[it]?.mac == mac } }
            .firstOrNull()?.let {
                if (mode == AccuracyMode.HIGH) {
                    TvKirinManager.startHeartRate(it, heartRateListener, tag)
                } else {
                    TvKirinManager.getRemoteHeartRate(it, heartRateListener)
                }
            }
    }

    override fun setAccuracyMode(mode: AccuracyMode) {
        this.mode = mode
    }

    override fun stop() {
        val devices = TvKirinManager.getDevicesCopy()
        devices
            .keys
            .mapNotNull { it.takeIf { devices[it]?.mac == mac } }
            .firstOrNull()?.let {
                if (mode == AccuracyMode.HIGH) {
                    TvKirinManager.stopHeartRate(it, tag)
                }
            }
    }

    override val heartRate: Int get() {
        return if (!TvKirinManager.isDeviceConnected(mac) || isStale()) 0 else hr
    }

    override fun setListener(listener: BleDeviceListener?) {
        this.listener = listener
    }

    fun getName(): String = TvKirinManager.getDeviceType(mac) ?: "DefaultBand"

    /**
     * A value is stale after 5000 ms without a callback. With the last update at 10000 and a read
     * at 15001, the gap is 5001, so heartRate reports 0. lastUpdateTs starts at 0, so values are
     * stale until the first callback.
     */
    private fun isStale(): Boolean = System.currentTimeMillis() - lastUpdateTs > 5000

    fun setHeartRateValue(heartRate: Int) {
        if (hr != heartRate) {
            hr = heartRate
        }
    }
}
