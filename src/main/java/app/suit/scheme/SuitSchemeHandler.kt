/*
 * Opens the suit main screen for the suit id in a URI's first path segment, but only when the
 * account is logged in.
 */
package app.suit.scheme

import android.content.Context
import android.net.Uri
import app.scheme.core.SchemeHandler
import com.gartetro.androidtv.business.suit.activity.TvSuitMainActivity
import tv.account.manager.TvAccountManager

class SuitSchemeHandler : SchemeHandler("suit") {
    override fun openUri(context: Context, uri: Uri) {
        // A logged-out user gets no screen and no message.
        if (!TvAccountManager.isLoggedIn()) {
            return
        }
        val suitId = uri.pathSegments.getOrNull(0).orEmpty()
        TvSuitMainActivity.start(context, suitId)
    }
}
