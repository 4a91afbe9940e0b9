/*
 * Opens the course list with a selector built from the link. The first path segment becomes the
 * category, and the subCategory and name query parameters are passed along.
 */
package tv.browse.route

import android.content.Context
import android.net.Uri
import com.gartetro.androidtv.business.browse.activity.TvCourseListActivity
import com.gartetro.keep.data.model.androidtv.TvExploreCourseEntity
import app.scheme.core.SchemeHandler

class CourseSelectorRoute : SchemeHandler("course_selector") {

    override fun openUri(context: Context, uri: Uri) {
        // With no path segments the category falls back to "".
        val firstCategory = uri.pathSegments.firstOrNull()
        val secondCategory = uri.getQueryParameter("subCategory")
        val name = uri.getQueryParameter("name")
        // The name is used both as the screen title and as the selector name. No extra selectors
        // are set.
        TvCourseListActivity.factory.startWithSelector(
            context,
            name,
            TvExploreCourseEntity.Selector(
                name = name,
                category = firstCategory ?: "",
                subCategory = secondCategory,
                selectors = emptyMap()
            )
        )
    }
}
