/*
 * Routes URIs whose first path segment is about to the TV settings about screen.
 */
package app.route.settings

import android.content.Context
import android.net.Uri
import app.scheme.core.SchemeHandler
import com.gartetro.androidtv.business.settings.activity.TvSettingsAboutActivity

/**
 * 关于链接处理器
 *
 */
class AboutLinkHandler : SchemeHandler("settings") {

    /**
     * getOrNull makes a URI with no path segments not match.
     */
    override fun matchesUri(uri: Uri): Boolean {
        return uri.pathSegments.getOrNull(0) == "about"
    }

    override fun openUri(context: Context, uri: Uri) {
        TvSettingsAboutActivity.start(context)
    }
}
