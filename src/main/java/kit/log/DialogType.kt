package kit.log

import app.apm.ApmBootstrap
import log.upload.FileUploader

/**
 * Sends the pending APM records, the band's connection log lines among them, when the band is
 * shown as not connected.
 */
class DialogType private constructor() {

    fun uploadIfNeeded(needed: Boolean) {
        if (needed) {
            ApmBootstrap.setUploader(FileUploader())
        }
    }

    companion object {
        val instance = DialogType()
    }
}
