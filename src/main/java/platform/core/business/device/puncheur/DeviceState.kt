package platform.core.business.device.puncheur

import app.codec.EndianReader
import com.gartetro.androidtv.business.puncheur.linkcontract.param.TvDeviceStatusParam
import platform.core.base.link.error.DeviceErrorCode
import platform.core.business.device.puncheur.protocol.model.TrainingStatus

/**
 * What the screens ask the bike, each answered once on the main thread: its status, whether it is
 * ready for a training, and how a stop went. Released answers are dropped.
 */
class DeviceState(private val manager: PuncheurTrainingManager) {

    private var generation = 0

    fun isReady() = manager.isConnected()

    /** Reads the bike's status; the manager takes it in too. */
    fun observeStatus(callback: (DeviceErrorCode, TrainingStatus) -> Unit) {
        val asked = generation
        manager.request(PuncheurLink.GET_STATUS, null) { code, payload ->
            val status = payload?.takeIf { code == DeviceErrorCode.NONE }
                ?.let { TrainingStatus.of(EndianReader.DEFAULT.decode(it, TvDeviceStatusParam::class.java)!!.status.toInt()) }
            if (status != null && manager.isConnected()) manager.updateStatus(status)
            if (asked == generation) callback(code, status ?: manager.status)
        }
    }

    /** Whether the bike answers and can train. */
    fun observeReady(callback: (Boolean) -> Unit) {
        observeStatus { code, _ -> callback(code == DeviceErrorCode.NONE) }
    }

    /** Tells the bike to stop the training and reports how the request went. */
    fun observeError(callback: (DeviceErrorCode) -> Unit) {
        val asked = generation
        manager.userAction(PuncheurLink.ACTION_STOP) { if (asked == generation) callback(it) }
    }

    fun release() {
        generation++
    }
}
