package app.util2

import android.bluetooth.BluetoothDevice

object BondingHelper {
    /** Forgets the pairing with the device (a hidden platform call); false when it can't. */
    fun removeBond(device: BluetoothDevice): Boolean = runCatching {
        device.javaClass.getMethod("removeBond").invoke(device) as Boolean
    }.getOrDefault(false)
}
