/*
 * Receives connection state changes for a MAC, with an optional device record.
 */
package app.obvetor.ble

import app.scan.DeviceRecord

interface ConnectionListener {
   fun onStateChanged(state: ConnectState, mac: String, device: DeviceRecord?)
}
