package app.util2

import android.bluetooth.BluetoothDevice

/**
 * Bond removal before a fresh connect; removeBond is hidden API, so it is reached by reflection.
 */
object BondingHelper {

    fun removeBond(device: BluetoothDevice): Boolean {
        return try {
            device.javaClass.getMethod("removeBond").invoke(device) as? Boolean ?: false
        } catch (e: Exception) {
            KbLog.error("BondingHelper", "removeBond failed: $e")
            false
        }
    }
}
