/*
 * Handles the my_sports_data scheme by opening the data center screen, but only when an account is
 * logged in; otherwise the link does nothing.
 */
package tv.datacenter.schema

import android.content.Context
import android.net.Uri
import tv.account.manager.TvAccountManager
import app.scheme.core.SchemeHandler
import com.gartetro.androidtv.business.datacenter.activity.TvDataCenterActivity

class MySportsDataRouter : SchemeHandler("my_sports_data") {

    override fun openUri(context: Context, uri: Uri) {
        if (TvAccountManager.isLoggedIn()) {
            TvDataCenterActivity.start(context)
        }
    }
}
