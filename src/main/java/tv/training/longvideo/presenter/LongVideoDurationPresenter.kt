/*
 * Fills a duration label from a partial model: a formatted duration, a name, and a bottom margin
 * that grows when the item is highlighted. Null fields leave the matching view as it was, so a
 * model carrying only the highlight flag just moves the margin.
 */
package tv.training.longvideo.presenter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.ItemPresenter
import app.tv.training.tracking.TvTrainingUtils
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.mvp.longvideo.view.TvTrainingLongVideoDurationView
import com.gartetro.androidtv.widget.TvKeepFontTextView
import com.gartetro.keep.common.utils.ViewUtils
import tv.training.longvideo.model.LongVideoDurationModel

class LongVideoDurationPresenter(view: TvTrainingLongVideoDurationView)
    : ItemPresenter<TvTrainingLongVideoDurationView, LongVideoDurationModel>(view) {

    /**
     * Converted from dp to pixels on first use and then reused for every bind.
     */
    val expandedMargin by lazy { ViewUtils.dpToPx(46f) }
    val collapsedMargin by lazy { ViewUtils.dpToPx(24f) }

    override fun bind(data: LongVideoDurationModel) {
        // The Int is widened to Long for the formatter.
        data.duration?.let {
            (view.viewForId(R.id.textDuration) as TvKeepFontTextView).text =
                TvTrainingUtils.formatDuration(it.toLong())
        }

        data.name?.let {
            (view.viewForId(R.id.textName) as TextView).text = it
        }

        data.highlighted?.let { updateBottomMargin(it) }
    }

    /**
     * True gives the 46dp bottom margin and false gives 24dp, applied to the duration text.
     */
    fun updateBottomMargin(focused: Boolean) {
        val textDuration = view.viewForId(R.id.textDuration) as TvKeepFontTextView

        val margins = (view.viewForId(R.id.textDuration) as TvKeepFontTextView)
            .layoutParams as ConstraintLayout.LayoutParams

        margins.bottomMargin = if (focused) expandedMargin else collapsedMargin

        // Reassigning the params makes the view lay out again with the new margin. Changing the
        // field alone would not request a layout.
        textDuration.layoutParams = margins
    }

}
