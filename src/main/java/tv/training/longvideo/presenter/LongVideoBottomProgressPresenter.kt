/*
 * Applies a partial update to a bottom progress bar. Only the non-null fields of the model change
 * the view, and everything else keeps its last state. The maximum is stored because segment layout
 * depends on it.
 */
package tv.training.longvideo.presenter

import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.ItemPresenter
import app.tv.training.tracking.TvTrainingUtils
import app.util3.setVisible
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.mvp.longvideo.view.TvTrainingLongVideoBottomProgressView
import tv.training.longvideo.model.LongVideoBottomProgressModel

class LongVideoBottomProgressPresenter(view: TvTrainingLongVideoBottomProgressView)
    : ItemPresenter<TvTrainingLongVideoBottomProgressView, LongVideoBottomProgressModel>(view) {

    /**
     * Starts at 1 until a model supplies a maximum, and segment views are laid out against it.
     */
    private var maxProgress = 1f

    override fun bind(data: LongVideoBottomProgressModel) {
        // The maximum is applied before the segments so they are placed against the new value, not
        // the previous one.
        data.max?.let { setMaxProgress(it) }
        data.segments?.let {
            val container =
                view.viewForId(R.id.containerSegments) as ConstraintLayout
            TvTrainingUtils.addSegmentViews(container, it, maxProgress)
        }
        data.progress?.let {
            (view.viewForId(R.id.viewProgressBar) as ProgressBar).progress = it.toInt()
        }
        // The flag is inverted, so true hides the view and false shows it.
        data.hidden?.let {
            view.setVisible(!it)
        }
    }

    fun setMaxProgress(maxProgress: Float) {
        // The float is kept as it is while the bar gets a truncated value, so 90.7 is stored as
        // 90.7 but the bar maximum becomes 90.
        this.maxProgress = maxProgress
        (view.viewForId(R.id.viewProgressBar) as ProgressBar).max = maxProgress.toInt()
    }

}
