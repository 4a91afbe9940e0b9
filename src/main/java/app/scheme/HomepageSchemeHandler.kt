/*
 * Opens the TV main activity for homepage scheme links and turns the tab query parameter into the
 * page to show first.
 */
package app.scheme

import android.content.Context
import android.net.Uri
import app.scheme.core.SchemeHandler
import com.gartetro.androidtv.business.main.activity.TvMainActivity
import tv.browse.label.TvPageType

class HomepageSchemeHandler : SchemeHandler("homepage") {
    override fun openUri(context: Context, uri: Uri) {
        val tabParam = uri.getQueryParameter("tab")
        // A missing or unknown tab value passes a null page.
        val page = when (tabParam) {
            "my_course" -> TvPageType.MY_COURSE
            "explore_course" -> TvPageType.EXPLORE_COURSE
            else -> null
        }
        TvMainActivity.start(context, page)
    }
}
