package platform.core.business.device.puncheur

import lib.shared.kit.device.puncheur.connection.state.AdjustMode
import platform.core.business.device.puncheur.protocol.model.TrainingStatus
import platform.core.business.device.puncheur.training.data.PuncheurData

/** What the bike reports during a training; called on the main thread. */
interface PuncheurListener {
    fun onResistanceUpdated(resistance: Int, mode: AdjustMode)
    fun onDataReceived(data: PuncheurData)
    fun onStatusChanged(oldStatus: TrainingStatus, newStatus: TrainingStatus, countdown: Boolean)

    /** The training ended: [triggered] is true when the bike ended it. */
    fun onThresholdChanged(triggered: Boolean)
}
