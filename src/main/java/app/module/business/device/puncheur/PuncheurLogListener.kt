package app.module.business.device.puncheur

import com.gartetro.keep.data.model.keloton.KtPuncheurLogModel

/** The log of a bike training, as it is read from the bike and saved. */
interface PuncheurLogListener {
    fun onLogReceived(log: KtPuncheurLogModel)
    fun onLogSaveFailed(code: Int)
    fun onLogSaved(logId: String, flag: Boolean)
    fun onLogSyncFailed(errorCode: Int)
}
