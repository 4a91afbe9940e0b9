/*
 * Groups theme cards under a collection id, a name and a type string.
 */
package com.gartetro.keep.data.model.vlog

import androidx.annotation.StringDef

class VLogCardInfos {

    private var id: String? = null
    private var type: String? = null//single_log_without_media single_log_with_media direct
    private var name: String? = null
    private var themeCardInfos: List<VLogCardInfo>? = null

    companion object {
        /**
         * Lint-only set of the three allowed type strings; its source retention gives no runtime
         * check.
         */
        @StringDef(TYPE_VLOG_WITH_DATA, TYPE_VLOG_WITH_MEDIA, TYPE_VLOG_DIRECT)
        @Retention(AnnotationRetention.SOURCE)
        annotation class VLogType

        const val TYPE_VLOG_WITH_DATA = "single_log_without_media"
        const val TYPE_VLOG_WITH_MEDIA = "single_log_with_media"
        const val TYPE_VLOG_DIRECT = "direct"
    }

}
