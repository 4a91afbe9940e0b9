/*
 * Routes a URI whose last path segment is non-blank to TvLogSummaryActivity, using that segment as
 * the log id.
 */
package app.tv.log.route

import android.content.Context
import android.net.Uri
import app.util3.isNotNullOrBlank
import com.gartetro.androidtv.business.summary.activity.TvLogSummaryActivity
import app.scheme.core.SchemeHandler

class TrainingLogSchemeHandler : SchemeHandler("traininglogs") {

    override fun matchesUri(uri: Uri): Boolean {
        return uri.pathSegments.lastOrNull().isNotNullOrBlank()
    }

    override fun openUri(context: Context, uri: Uri) {
        // matchesUri already rejects blank segments, so this guard only covers a null segment.
        val logId = uri.pathSegments.lastOrNull() ?: return
        TvLogSummaryActivity.launch(context, logId)
    }

}
