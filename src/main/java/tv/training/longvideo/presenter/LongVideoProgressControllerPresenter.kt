/*
 * Drives a playback controller made of total and current time labels, a progress bar, an indicator
 * placed along the bar, segment marks and a play or pause icon. bind applies only the non-null
 * fields, and it sets the total duration first because segment placement and the indicator
 * position are computed from it. setTotalDuration and updateCurrentDuration share the stored
 * total. A change to the total therefore moves the indicator only on the next progress update.
 */
package tv.training.longvideo.presenter

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.ItemPresenter
import app.tv.training.tracking.TvTrainingUtils
import app.util3.setVisible
import app.util4.AppResources
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.mvp.longvideo.view.TvTrainingLongVideoProgressControllerView
import androidx.constraintlayout.widget.ConstraintSet
import tv.training.longvideo.model.LongVideoProgressControllerModel

class LongVideoProgressControllerPresenter(view: TvTrainingLongVideoProgressControllerView)
    : ItemPresenter<TvTrainingLongVideoProgressControllerView, LongVideoProgressControllerModel>(view) {

    /**
     * Starts at 1, so before any total arrives the indicator bias equals the raw progress value.
     */
    private var totalDuration = 1f

    override fun bind(data: LongVideoProgressControllerModel) {
        data.max?.let { setTotalDuration(it) }
        data.segments?.let {
            val container = view.viewForId(R.id.containerSegments) as ConstraintLayout
            TvTrainingUtils.addSegmentViews(container, it, totalDuration)
        }
        data.progress?.let { updateCurrentDuration(it) }
        data.paused?.let { updatePlayState(it) }
        data.visible?.let {
            // Unlike the bottom progress model, true here shows the view.
            view.setVisible(it)
        }
    }

    fun updateCurrentDuration(duration: Float) {
        val textCurrentDuration = view.viewForId(R.id.textCurrentDuration) as TextView
        textCurrentDuration.text = TvTrainingUtils.formatDuration(duration.toLong())

        val viewProgressBar = view.viewForId(R.id.viewProgressBar) as ProgressBar
        viewProgressBar.progress = duration.toInt()

        // moves the progress indicator to the current position along the bar
        val constraintSet = ConstraintSet()
        // Cloning copies the layout's current constraints, so only the indicator's bias changes
        // when the set is applied back. This requires the view to be a ConstraintLayout.
        constraintSet.clone(view)
        // The bias is the fraction of the total that has elapsed, so 30 of 120 gives 0.25, a
        // quarter of the way along the bar.
        constraintSet.setHorizontalBias(
            (view.viewForId(R.id.viewProgressIndicator) as ImageView).id, duration / totalDuration
        )
        constraintSet.applyTo(view)
    }

    fun updatePlayState(paused: Boolean) {
        // drawable resource ids for the paused and playing states
        val playDrawable = if (paused) 2131231667 else 2131231666
        (view.viewForId(R.id.imgPauseResume) as ImageView).setImageDrawable(AppResources.getDrawable(playDrawable))
    }

    /**
     * Only the total label and the bar maximum update here, and the bar takes the truncated value.
     */
    fun setTotalDuration(duration: Float) {
        totalDuration = duration

        val textTotalDuration = view.viewForId(R.id.textTotalDuration) as TextView
        textTotalDuration.text = TvTrainingUtils.formatDuration(duration.toLong())

        val viewProgressBar = view.viewForId(R.id.viewProgressBar) as ProgressBar
        viewProgressBar.max = duration.toInt()
    }

}
