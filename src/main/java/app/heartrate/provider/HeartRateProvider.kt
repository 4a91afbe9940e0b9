package app.heartrate.provider

interface HeartRateProvider {
    fun start()
    fun setAccuracyMode(mode: AccuracyMode)
    fun stop()
    /**
     * ObvetorHeartRateProvider reports 0 here while its device is disconnected.
     */
    val heartRate: Int
    fun setWorkoutType(type: WorkoutType?)

    fun setListener(listener: BleDeviceListener?)
}
