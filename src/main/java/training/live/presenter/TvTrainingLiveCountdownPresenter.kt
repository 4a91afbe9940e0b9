/*
 * Shows a course's name and a formatted duration, or hides the whole view when the course id is
 * not positive.
 */
package training.live.presenter

import android.widget.TextView
import app.recycler.presenter.ItemPresenter
import app.training.model.CourseInfo
import app.util3.hide
import app.util3.show
import app.util4.FormatUtils
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.mvp.live.view.TvTrainingLiveCountdownView
import com.gartetro.androidtv.widget.TvKeepFontTextView

class TvTrainingLiveCountdownPresenter(view: TvTrainingLiveCountdownView) : ItemPresenter<TvTrainingLiveCountdownView, CourseInfo>(view) {

    override fun bind(model: CourseInfo) {
        val id = model.courseId
        // A courseId of 0 or less hides the view. The duration text is formatted from courseId as
        // minutes and seconds.
        if (id > 0) {
            view.show()
            view.findViewById<TextView>(R.id.textCourseName).text = model.courseName
            view.findViewById<TvKeepFontTextView>(R.id.textDuration).text = FormatUtils.formatMinutesSeconds(model.courseId.toLong())
        } else {
            view.hide()
        }
    }
}
