/*
 * Opens the TV workout detail screen for a "plans" scheme URI, using its first path segment, or an
 * empty string if it has none, as the plan id.
 */
package app.route.detail

import android.content.Context
import android.net.Uri
import app.scheme.core.SchemeHandler
import com.gartetro.androidtv.business.detail.activity.TvWorkoutDetailActivity

internal class PlanRouteHandler : SchemeHandler("plans") {
    override fun openUri(context: Context, uri: Uri) {
        handleUri(context, uri, null)
    }

    override fun handleUri(context: Context, uri: Uri, referCode: String?) {
        val planId = uri.pathSegments.firstOrNull().orEmpty()
        // openUri passes no refer code, so the source falls back to "schema".
        TvWorkoutDetailActivity.launcher.start(context, planId, referCode ?: "schema")
    }
}
