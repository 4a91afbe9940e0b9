/*
 * Opens the TV settings screen for any URI it is asked to handle; the URI's contents are ignored.
 */
package app.route.settings

import android.content.Context
import android.net.Uri
import app.scheme.core.SchemeHandler
import com.gartetro.androidtv.business.settings.activity.TvSettingsActivity

/**
 * 设置链接处理器
 *
 */
class SettingsLinkHandler : SchemeHandler("settings") {

    override fun openUri(context: Context, uri: Uri) {
        TvSettingsActivity.start(context)
    }
}
