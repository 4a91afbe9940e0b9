/*
 * Logs a click on a TV settings item as an event, with the item type.
 */
package app.diagnose

import log.upload.EventLogger

object TvSettingTracker {

    fun trackItemClick(itemType: String) {
        EventLogger.logEvent("tv_setting_item_click", mapOf("item_type" to itemType))
    }

}
