package kit.log

import app.heartrate.provider.WorkoutType
import app.obvetor.support.ObvetorUtils
import com.gartetro.keep.data.persistence.model.HeartRate
import com.gartetro.keep.data.persistence.model.OutdoorHeartRate

/**
 * Records one user's heart-rate samples during a training session and sums them up into the
 * HeartRate record that is attached to the training log.
 */
class HeartRateRecorder(private val userId: String, private val deviceName: String?) {

    private val samples = mutableListOf<OutdoorHeartRate>()

    private var startTime = 0L

    fun start(startTime: Long, type: WorkoutType) {
        this.startTime = startTime
        samples.clear()
    }

    fun recordSample(paused: Boolean, heartRate: Int) {
        if (!ObvetorUtils.isValidSignal(heartRate)) return
        val now = System.currentTimeMillis()
        samples.add(OutdoorHeartRate(now, (now - startTime) / 1000, heartRate).apply { isPause = paused })
    }

    /**
     * Null until a valid sample was recorded.
     */
    fun getRecordData(): HeartRate? {
        val active = samples.filter { !it.isPause }.ifEmpty { return null }
        return HeartRate().also {
            it.userId = userId
            it.averageHeartRate = active.map { sample -> sample.beatsPerMinute }.average().toFloat()
            it.maxHeartRate = active.maxOf { sample -> sample.beatsPerMinute }.toFloat()
            it.heartRates = samples.toList()
            (it.wearableDevices as MutableList).add(HeartRate.WearableDevice(deviceName, deviceName))
        }
    }
}
