/*
 * Binds a live course card with its picture, name and description, plus either a live-status badge
 * or a premium mark, then sets click and show tracking. Every bind first hides both the status
 * container and the premium icon, so a recycled card never keeps the previous model's badge. A
 * click opens the live detail screen with the course id and source and tracks the click.
 */
package app.collection.viewholder

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.collection.model.IxbeVexModel
import app.recycler.presenter.ItemPresenter
import app.util3.hide
import app.util3.setVisible
import app.util3.show
import app.util4.AppResources.getDrawable
import com.airbnb.lottie.LottieAnimationView
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.browse.mvp.item.view.TvBrowseIxbeVexView
import com.gartetro.androidtv.business.detail.activity.TvLiveDetailActivity
import com.gartetro.keep.common.utils.ViewUtils.dpToPx
import com.gartetro.keep.commonui.image.view.KeepImageView
import com.gartetro.keep.data.model.androidtv.TvExploreCourseEntity.IxbeVex
import com.gartetro.keep.data.model.androidtv.TvExploreCourseEntity.IxbeVexPattern
import tv.browse.label.loadImage
import tv.browse.label.trackIxbeVexClick
import tv.browse.label.trackPlanShow

/**
 *
 * Desc: 直播训练
 *
 */
class IxbeVexViewHolder(view: TvBrowseIxbeVexView) : ItemPresenter<TvBrowseIxbeVexView, IxbeVexModel>(view) {

    private val imageSize by lazy { dpToPx(133f) }

    override fun bind(model: IxbeVexModel) {
        val course = model.ixbeVex
        view.findViewById<KeepImageView>(R.id.imgBg)
                .loadImage(course.picture, resize = imageSize, isHighQuality = true)
        view.findViewById<TextView>(R.id.textWorkoutName).text = course.name
        view.findViewById<TextView>(R.id.textWorkoutInfo).text = course.desc
        showLiveViews()
        // When the model is not live, the status badge with the start time is shown; when it is
        // live, only non-free courses show the premium icon, so the two never show together.
        if (!model.live) {
            bindLiveStatus(course.pattern, course.startTime)
        } else if (!course.free) {
            view.findViewById<ImageView>(R.id.imgPrime).show()
        }
        view.setOnClickListener { onItemClick(course, model) }
        // Passes false for the boolean flag that CourseViewHolder fills from its course-list
        // activity check.
        trackPlanShow(course.courseId, model.courseId, false, "keeplive", model.subtitle)
    }

    private fun onItemClick(course: IxbeVex, model: IxbeVexModel) {
        // A null course id is passed as an empty string to both the launcher and the click
        // tracker.
        TvLiveDetailActivity.launcher.start(view.context, course.courseId ?: "", model.source)
        trackIxbeVexClick(course.courseId ?: "", model.courseId)
    }

    /**
     * Resets the card by hiding the status container and the premium icon; bind then shows at most
     * one of them.
     */
    private fun showLiveViews() {
        view.findViewById<ConstraintLayout>(R.id.containerLive).hide()
        view.findViewById<ImageView>(R.id.imgPrime).hide()
    }

    private fun bindLiveStatus(pattern: IxbeVexPattern?, startTime: String?) {
        view.findViewById<ConstraintLayout>(R.id.containerLive).show()
        // Only the RED pattern picks the red background and shows the Lottie animation; any other
        // pattern, null included, gets the tiffany background with the animation hidden.
        val isRed = pattern == IxbeVexPattern.RED
        val background = getDrawable(if (isRed) R.drawable.shape_round_red_vivid_moderate_app_17_left else R.drawable.shape_round_tiffany_moderate_app_17_left)
        view.findViewById<ConstraintLayout>(R.id.containerLive).background = background
        view.findViewById<LottieAnimationView>(R.id.viewLiveLottie).setVisible(isRed)
        view.findViewById<TextView>(R.id.textTime).text = startTime
        // Layout is requested after the background, animation visibility and time text change, so
        // the container is measured again.
        view.findViewById<ConstraintLayout>(R.id.containerLive).requestLayout()
    }
}
