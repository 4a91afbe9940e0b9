/*
 * Opens a course collection list from a "course_collection" scheme link that carries a
 * collection_id. Logged-out users are sent to the login screen instead.
 */
package tv.browse.route

import android.content.Context
import android.net.Uri
import com.gartetro.androidtv.business.account.activity.TvLoginActivity
import com.gartetro.androidtv.business.browse.activity.TvCourseListActivity
import tv.account.manager.TvAccountManager
import app.scheme.core.SchemeHandler

class CourseCollectionRoute : SchemeHandler("course_collection") {

    /**
     * Only links with a non-blank collection_id are handled.
     */
    override fun matchesUri(uri: Uri): Boolean {
        return !uri.getQueryParameter("collection_id").isNullOrBlank()
    }

    override fun openUri(context: Context, uri: Uri) {
        // Without a login the list is never opened. The user only gets the login screen.
        if (!TvAccountManager.isLoggedIn()) {
            TvLoginActivity.launcher.launch(context)
            return
        }
        val id = uri.getQueryParameter("collection_id")
        val name = uri.getQueryParameter("name")
        // The name may be null and goes through as the title. The "" fallback is only reached if
        // openUri runs without matchesUri.
        TvCourseListActivity.factory.start(
            context = context,
            title = name,
            id = id ?: "",
            source = "album"
        )
    }
}
