package platform.core.business.device.ble

import android.bluetooth.BluetoothDevice

/** A connected BLE device and the link the app speaks to it over. */
class BleDevice<T>(val device: BluetoothDevice, val link: T)
