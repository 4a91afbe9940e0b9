/*
 * Chooses the backend on each call: the Bluetooth manager when ObvetorUtils.isBleReady() is true,
 * otherwise the Kirin manager.
 */
package app.device.manager

import app.device.manager.bluetooth.BluetoothDeviceManager
import app.device.manager.kirin.KirinDeviceManager
import app.obvetor.support.ObvetorUtils

/**
 * 单例模式的设备连接管理器
 */
object ManagerProvider {
    fun getDeviceManager(): DeviceManager {
        return if (ObvetorUtils.isBleReady()) BluetoothDeviceManager else KirinDeviceManager
    }
}
