package platform.core.business.device.puncheur.draft

import platform.core.business.device.puncheur.TrainingSession

/** Keeps the draft of a training whose bike went away, so that the training page can resume it. */
object DraftStore {
    fun save(session: TrainingSession) = session.saveDraft()
}
