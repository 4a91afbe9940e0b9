/*
 * Opens a series course list from a "WT" scheme link. The path must start with /seriesCourse,
 * case-insensitively, and a non-blank id must be present.
 */
package tv.browse.route

import android.content.Context
import android.net.Uri
import com.gartetro.androidtv.business.browse.activity.TvCourseListActivity
import app.scheme.core.SchemeHandler

class SeriesCourseRoute : SchemeHandler("WT") {

    /**
     * For example, "/SeriesCourse/x?id=5" matches, while "/seriesCourse" with no id does not.
     */
    override fun matchesUri(uri: Uri): Boolean {
        return uri.path?.startsWith("/seriesCourse", true) == true &&
                !uri.getQueryParameter("id").isNullOrBlank()
    }

    /**
     * No title is passed, so the list screen gets null.
     */
    override fun openUri(context: Context, uri: Uri) {
        val id = uri.getQueryParameter("id")
        TvCourseListActivity.factory.start(
            context = context,
            title = null,
            id = id ?: "",
            source = "seriesCourse"
        )
    }
}
