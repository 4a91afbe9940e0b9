/*
 * Binds a course card with its picture, plan name, a workout-count line, and completed and locked
 * markers. Clicking a locked card shows a toast. Clicking an unlocked card opens the workout
 * detail screen with the plan id, the source tag "suit", the suit id and the card's position, then
 * logs those same values.
 */
package app.suit.item.presenter

import android.widget.ImageView
import android.widget.TextView
import app.log.Logger
import app.recycler.presenter.ItemPresenter
import app.suit.item.model.CourseItemModel
import app.util3.setVisible
import app.util4.AppResources
import app.util4.ToastUtils
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.browse.mvp.item.view.TvBrowseCourseView
import com.gartetro.androidtv.business.detail.activity.TvWorkoutDetailActivity
import com.gartetro.keep.commonui.image.view.KeepImageView
import tv.browse.label.loadImage

class CourseItemHolder(view: TvBrowseCourseView) : ItemPresenter<TvBrowseCourseView, CourseItemModel>(view) {

    override fun bind(model: CourseItemModel) {
        view.findViewById<KeepImageView>(R.id.imgBg).loadImage(model.pictureUrl, true)
        view.findViewById<TextView>(R.id.textWorkoutName).text = model.planName
        val text = AppResources.getFormattedString(R.string.tv_suit_plan_days, model.workoutCount)
        view.findViewById<TextView>(R.id.textWorkoutInfo).text = text
        view.findViewById<TextView>(R.id.textCompletedLabel).setVisible(model.completed)
        view.findViewById<ImageView>(R.id.imgSuitLocked).setVisible(model.locked)
        // The listener is replaced on every bind, so a recycled card acts on the model it was last
        // bound to.
        view.setOnClickListener {
            if (model.locked) {
                ToastUtils.showResText(R.string.tv_locked_detail)
            } else {
                TvWorkoutDetailActivity.start(view.context, model.planId, "suit", model.suitId, model.position)
                Logger.d("suit", "suit course: ${model.planId} ${model.suitId} ${model.position}")
            }
        }

    }
}
