/*
 * Routes URIs whose first path segment is feedback to the TV settings feedback screen. A URI with
 * no path segments does not match.
 */
package app.route.settings

import android.content.Context
import android.net.Uri
import app.scheme.core.SchemeHandler
import com.gartetro.androidtv.business.settings.activity.TvSettingsFeedbackActivity

/**
 * 反馈链接处理器
 */
class FeedbackLinkHandler : SchemeHandler("settings") {

    override fun matchesUri(uri: Uri): Boolean {
        return uri.pathSegments.getOrNull(0) == "feedback"
    }

    override fun openUri(context: Context, uri: Uri) {
        TvSettingsFeedbackActivity.start(context)
    }
}
