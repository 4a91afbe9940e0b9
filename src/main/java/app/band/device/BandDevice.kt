/*
 * Operations on one band: reporting its model, reading battery and device info, authenticating
 * with a serial key, writing a sport setting, registering a notify listener and requesting
 * bonding. Apart from getModel, each answers through a callback instead of a return value.
 */
package app.band.device

import app.band.callback.ByteResultCallback
import app.band.callback.ResultCallback
import h.l.b.c.protocol.SportType
import com.gartetro.keep.band.data.DeviceInfo

/**
 * Band device interface definition
 * Provides various operations for interacting with the device
 */

interface BandDevice {

    fun getModel(): BandModel

    fun readBattery(callback: ResultCallback<Byte>)

    fun readDeviceInfo(callback: ResultCallback<DeviceInfo>)

    fun authenticate(serialKey: String, callback: ResultCallback<Boolean>)

    fun writeSetting(sportType: SportType?, callback: ResultCallback<Boolean>)

    /**
     * Notify values arrive as a pair of nullable bytes.
     */
    fun setNotifyCallback(callback: ByteResultCallback)

    fun requestBond(callback: ResultCallback<Boolean>)
}
