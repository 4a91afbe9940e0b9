/*
 * Binds a course card with its picture, name, info line and description labels, opens the course
 * on click, and reports show and click tracking events. The info line uses the first of these that
 * applies: the short description; then a difficulty-and-duration string for a course that is not
 * an album or series course and has a positive average duration; otherwise empty text. Both
 * tracking calls pass whether the hosting activity is TvCourseListActivity.
 */
package app.collection.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.collection.model.CourseModel
import app.recycler.presenter.ItemPresenter
import app.util3.isNotEmpty
import app.util3.activity
import app.util4.AppResources.getFormattedString
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.browse.activity.TvCourseListActivity
import com.gartetro.androidtv.business.browse.mvp.item.view.TvBrowseCourseView
import com.gartetro.keep.common.utils.ViewUtils.dpToPx
import com.gartetro.keep.commonui.image.view.KeepImageView
import com.gartetro.keep.data.model.course.SlimCourseData
import com.gartetro.androidtv.activity.main.WorkoutDifficult
import tv.browse.label.bindLabel
import tv.browse.label.loadImage
import tv.browse.label.openCourse
import tv.browse.label.trackPlanClick
import tv.browse.label.trackPlanShow

/**
 *
 * Desc: 动作训练
 *
 */
class CourseViewHolder(view: TvBrowseCourseView) : ItemPresenter<TvBrowseCourseView, CourseModel>(view) {

    /**
     * The picture's resize target, computed from 133dp on first use and reused for every bind.
     */
    private val imageSize by lazy { dpToPx(133f) }

    override fun bind(model: CourseModel) {
        val courseData = model.courseData
        view.findViewById<KeepImageView>(R.id.imgBg)
                .loadImage(courseData.picture, resize = imageSize, isHighQuality = true)
        view.findViewById<TextView>(R.id.textWorkoutName).text = courseData.name
        view.findViewById<TextView>(R.id.textWorkoutInfo).text =
                when {
                    courseData.shortDesc.isNotEmpty() -> courseData.shortDesc
                    !courseData.isAlbumOrSeriesCourse() && courseData.averageDuration > 0 -> {
                        val difficulty = WorkoutDifficult.getByDifficult(courseData.difficulty)
                        getFormattedString(R.string.workout_difficulty_and_time_format, difficulty.kName, difficulty.chineseName, courseData.averageDuration)
                    }
                    else -> ""
                }
        bindLabel(view.findViewById<LinearLayout>(R.id.layoutDescLabel),
                view.findViewById(R.id.imgDescLabelIcon),
                view.findViewById(R.id.textDescLabel),
                courseData.descLabels
        )
        view.setOnClickListener { onItemClick(courseData, model, it) }
        // A show event is tracked on every bind, so rebinding the same card records it again.
        trackPlanShow(courseData.id, model.courseId, isInCourseList())
    }

    private fun onItemClick(course: SlimCourseData, model: CourseModel, view: View) {
        // The course is opened first and the click tracked after; a null course id is tracked as
        // an empty string.
        openCourse(view.context, course, model.source, model.enabled)
        trackPlanClick(course.id.orEmpty(), model.courseId, isInCourseList())
    }

    /**
     * True only when this card is hosted in TvCourseListActivity; used to tag both tracking
     * events.
     */
    private fun isInCourseList(): Boolean {
        return view.activity is TvCourseListActivity
    }
}
