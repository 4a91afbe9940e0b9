/*
 * Callbacks for devices being found, updated and lost; DeviceManager.addObserver registers
 * implementations with the scanner's listener registry.
 */
package kirin.device

import util.listeners.ListenerRegistry

interface DeviceListener: ListenerRegistry.Listener {

    fun onDeviceFound(device: DeviceInfo2)

    fun onDeviceUpdated(device: DeviceInfo2)

    fun onDeviceLost(device: DeviceInfo2)

}
