/*
 * Bundles a user id and device mac with optional connection and heart-rate callbacks; toString
 * prints only userId and mac.
 */
package app.heartrate.device

import app.band.callback.ByteResultCallback
import app.obvetor.ble.ConnectionListener
import java.io.Serializable

class TvObvetorUserInfo(
    val userId: String,
    val mac: String,
    val connectListener: ConnectionListener? = null,
    val heartRateListener: ByteResultCallback? = null
) : Serializable {
    override fun toString(): String {
        return "TvObvetorUserInfo(userId='$userId', mac='$mac')"
    }
}
