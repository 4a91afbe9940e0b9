/*
 * Opens the TV live detail screen for a "live_detail" scheme URI, using its first path segment, or
 * an empty string if it has none, as the course id.
 */
package app.route.detail

import android.content.Context
import android.net.Uri
import app.scheme.core.SchemeHandler
import com.gartetro.androidtv.business.detail.activity.TvLiveDetailActivity

internal class LiveDetailRouteHandler : SchemeHandler("live_detail") {
    override fun openUri(context: Context, uri: Uri) {
        handleUri(context, uri, null)
    }

    override fun handleUri(context: Context, uri: Uri, referCode: String?) {
        val courseId = uri.pathSegments.firstOrNull().orEmpty()
        // openUri passes no refer code, so the source falls back to "schema".
        TvLiveDetailActivity.launcher.start(context, courseId, referCode ?: "schema")
    }
}
