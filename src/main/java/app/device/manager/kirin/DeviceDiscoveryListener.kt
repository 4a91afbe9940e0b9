/*
 * Callback contract for a Kirin device appearing or disappearing, keyed by MAC.
 */
package app.device.manager.kirin

import kirin.device.DeviceInfo2

interface DeviceDiscoveryListener {
    fun onDeviceLost(discoveredDevice: DeviceInfo2, mac: String)
    fun onDeviceFound(discoveredDevice: DeviceInfo2, mac: String)
}
