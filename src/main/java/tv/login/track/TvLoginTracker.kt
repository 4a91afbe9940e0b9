/*
 * Sends TV login analytics: each method logs a named event or page through EventLogger or
 * PageTracker, some adding a channel or gender parameter.
 */
package tv.login.track

import app.prefs.provider.PreferenceProviders
import app.util3.isNotEmpty
import log.upload.PageTracker
import log.upload.EventLogger

object TvLoginTracker {
    /**
     * A true scan flag gives channel keep_scan; false gives the other fixed value.
     */
    fun channelParams(scan: Boolean): Map<String, Any> = mapOf("channel" to (if (scan) "keep_scan" else "xiaomi"))

    fun trackBindAccountClick(scan: Boolean) {
        EventLogger.logEvent("tv_bind_account_click", channelParams(scan))
    }

    fun trackChooseGender(male: Boolean) {
        EventLogger.logEvent("tv_choose_gender", mapOf("gender" to (if (male) "male" else "female")))
    }

    fun trackLoginBarcodeShow() {
        EventLogger.logEvent("tv_login_barcode_show")
    }

    fun trackBindComplete(scan: Boolean) {
        EventLogger.logEvent("tv_bind_complete", channelParams(scan))
    }

    fun trackLogin(accountId: String? = null, account: String? = null) {
        // user_count counts only stored accounts with a non-empty userId; accountId and account go
        // in as given, possibly null.
        val accounts = PreferenceProviders.tvMultiAccountDataProvider.accountList.filter { it.userId.isNotEmpty() }
        EventLogger.logEvent("tv_login", mapOf(
                "user_count" to accounts.size,
                "account_id" to accountId,
                "account" to account))
    }

    fun trackPageScanLogin() {
        PageTracker.trackPageName("tv_page_scan_login")
    }
}
