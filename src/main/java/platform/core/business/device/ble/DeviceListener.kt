package platform.core.business.device.ble

/** The bike's connection, as it comes and goes. */
interface DeviceListener {
    fun onDeviceConnected(bleDevice: BleDevice<*>?)
    fun onDeviceDisconnected(bleDevice: BleDevice<*>?)
    fun onDeviceError(bleDevice: BleDevice<*>?, errorCode: Int)
}
