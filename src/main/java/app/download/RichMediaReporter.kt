/*
 * Sends rich-media download events to Analytics under one event name. reportError builds extra
 * fields and passes them to reportStatus as status 3, which adds the url and a status label.
 */
package app.download

import analytics.core.Analytics

/**
 * 富媒体下载埋点统计
 */
object RichMediaReporter {

    /**
     * 下载异常上报
     */
    fun reportError(url: String, progress: Double, errorCode: String?, errorMessage: String?) {
        val trackParam = HashMap<String, Any>().apply {
            put("download_progress", progress)
            // A null or blank error code or message is left out of the map rather than sent empty.
            errorCode?.let {
                if (it.isNotBlank()) {
                    put("download_error_code", it)
                }
            }
            errorMessage?.let {
                if (it.isNotBlank()) {
                    put("error_message", it)
                }
            }
        }
        reportStatus(url, 3, trackParam)
    }

    /**
     * 下载状态上报
     */
    fun reportStatus(url: String, status: Int, param: MutableMap<String, Any>? = null) {
        val trackParam = param ?: HashMap<String, Any>()
        trackParam["url"] = url
        // Only 1, 3 and 4 have their own labels; any other value, such as 2, is reported as
        // download_complete.
        trackParam["download_status"] = when (status) {
            1 -> "download_start"
            3 -> "download_abort"
            4 -> "download_block"
            else -> "download_complete"
        }
        Analytics.recordEvent("richmedia_download", trackParam)
    }
}
