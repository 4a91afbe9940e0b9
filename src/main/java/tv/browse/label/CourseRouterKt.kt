package tv.browse.label

import android.content.Context
import app.log.Logger
import app.util4.ToastUtils
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.account.activity.TvLoginActivity
import com.gartetro.androidtv.business.browse.activity.TvCourseListActivity
import com.gartetro.androidtv.business.detail.activity.TvLiveDetailActivity
import com.gartetro.androidtv.business.detail.activity.TvWorkoutDetailActivity
import com.gartetro.keep.data.model.course.SlimCourseData
import app.scheme.core.SchemeRouter
import tv.account.manager.TvAccountManager

/**
 * Sources that are null or empty are never rejected by the check below.
 */
private val supportedSources = setOf("cms", "ugc", "smartWorkout", "aigc", "custom", "entry")

/**
 * Opens the screen for a course. When checkSource is set, it first rejects ordinary courses whose
 * courseSource is not in supportedSources and shows a toast. It then picks a destination in a
 * fixed order: a schema that SchemeRouter can handle comes first, then live detail, then the album
 * or series list, and last the workout detail.
 */
fun openCourse(context: Context, course: SlimCourseData, entrySource: String, checkSource: Boolean) {
    val source = course.courseSource
    val live = course.isIxbeVex()
    // Live and album or series courses skip the source check, and so does any course when
    // checkSource is false.
    if (!live && !course.isAlbumOrSeriesCourse() && checkSource) {
        if (!source.isNullOrEmpty() && source !in supportedSources) {
            Logger.d("main", "unsupported courseSource=$source id=${course.id}")
            ToastUtils.showResText(R.string.tv_course_unsupported)
            return
        }
    }
    val schema = course.schema
    if (!schema.isNullOrEmpty() && SchemeRouter.canHandle(schema)) {
        SchemeRouter.route(context, schema, entrySource)
    } else if (live) {
        // A missing liveId or course id is passed on as an empty string.
        TvLiveDetailActivity.start(context, course.liveId ?: "", entrySource)
    } else if (course.isAlbumOrSeriesCourse()) {
        // Only the "album" source needs a login. Other collection sources open the list directly,
        // passing the course source rather than entrySource.
        if ("album" == source && !TvAccountManager.isLoggedIn()) {
            TvLoginActivity.start(context)
        } else {
            TvCourseListActivity.factory.startCollection(context, course.name, course.id ?: "", source)
        }
    } else {
        TvWorkoutDetailActivity.start(context, course.id ?: "", entrySource)
    }
}
