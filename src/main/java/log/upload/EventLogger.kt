/*
 * Sends analytics events and APM reports, adding the user's login state to every analytics event.
 */
package log.upload

import analytics.core.Analytics
import app.apm.ApmBootstrap
import app.log.Logger
import tv.account.manager.TvAccountManager

object EventLogger {

fun logEvent(event: String, params: Map<String, Any?> = emptyMap(), highPriority: Boolean = false) {
    // The caller's map is copied, so adding the login flag never changes it.
    val newParams = params.toMutableMap().apply {
        addLoginParam(this)
    }
    if (highPriority) {
        Analytics.recordHighPriorityEvent(event, newParams)
    } else {
        Analytics.recordEvent(event, newParams)
    }
}

fun logToApm(logs: Array<out Pair<String, Any?>>, isUploadAction: Boolean) {

    // "type" is set first, so a pair in logs with that key replaces it.
    val params = mutableMapOf<String, Any?>("type" to "android_tv").apply {
        putAll(logs)
    }

    ApmBootstrap.report(params)

    // The uploader is installed only after the report, and only when asked.
    if (isUploadAction) {
        ApmBootstrap.setUploader(FileUploader())
    }
    Logger.d("apm", "log to apm $params $isUploadAction")
}

fun addLoginParam(params: MutableMap<String, Any?>) {
    params["login"] = TvAccountManager.isLoggedIn()
}
}
