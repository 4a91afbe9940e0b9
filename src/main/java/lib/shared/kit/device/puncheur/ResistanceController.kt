/*
 * Sends a single ADJUST_RESISTANCE request over the device's link and reduces the resulting code
 * to a yes or no.
 */
package lib.shared.kit.device.puncheur

import com.gartetro.androidtv.business.puncheur.linkcontract.param.TvAdjustResistanceParam
import platform.core.base.link.error.DeviceErrorCode
import platform.core.business.device.ble.BleDevice
import platform.core.business.device.puncheur.PuncheurLink

/** Sets the bike's resistance; [callback] hears whether the bike took it. */
object ResistanceController {
    fun adjust(device: BleDevice<PuncheurLink>?, resistance: Int, callback: (Boolean) -> Unit) {
        // With no device, callback(false) is called at once and no request is sent.
        val link = device?.link ?: return callback(false)
        // The second argument is always 0 here. A code of DISCONNECTED, REQUEST_TIMEOUT or FAILED
        // gives false; only NONE gives true.
        link.request(PuncheurLink.ADJUST_RESISTANCE, TvAdjustResistanceParam(resistance, 0)) { code, _ ->
            callback(code == DeviceErrorCode.NONE)
        }
    }
}
