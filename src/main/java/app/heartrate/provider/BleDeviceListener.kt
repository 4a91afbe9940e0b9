package app.heartrate.provider

import com.gartetro.keep.data.model.outdoor.heart.HeartRateMonitorConnectModel

interface BleDeviceListener {
    /**
     * ObvetorHeartRateProvider posts this through DelayUtils.post after each heart rate reading.
     */
    fun onDeviceUpdated(device: HeartRateMonitorConnectModel.BleDevice)
}
