/*
 * Binds a SegmentRanges model to a step's repetition display, which is a progress bar plus a left
 * and a right text view. A non-null first shows a single repeat count with an indented left text.
 * A non-null second shows a current value and a formatted last value with no indent. If both are
 * set, both branches run and second is applied last, so its layout wins.
 */
package app.tv.training.presenter

import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.ItemPresenter
import app.tv.training.model.SegmentRanges
import app.util3.hide
import app.util3.show
import app.util4.AppResources
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.mvp.normal.view.TvTrainingNormalStepRepView
import com.gartetro.androidtv.widget.TvKeepFontTextView

class TrainingStepRepPresenter(view: TvTrainingNormalStepRepView) :
    ItemPresenter<TvTrainingNormalStepRepView, SegmentRanges>(view) {

    override fun bind(model: SegmentRanges) {
        model.first?.apply {
            showSingleRep(this)
        }

        model.second?.apply {
            showRepRange(this)
        }
    }

    private fun showSingleRep(ranges: Pair<Int, Int>) {
        updateProgress(ranges)
        setLeftMargin(AppResources.getDimensionPixelSize(R.dimen.tv_training_normal_margin_12))
        view.findViewById<TvKeepFontTextView>(R.id.textCurrentRight).hide()
        // A pair whose first is 0 shows the second value instead. For example, (0, 10) shows 10
        // and (4, 10) shows 4.
        val repeat = if (ranges.first == 0) ranges.second else ranges.first
        view.findViewById<TvKeepFontTextView>(R.id.textCurrentLeft).text =
            AppResources.getFormattedString(R.string.tv_training_normal_step_rep_repeat_count, repeat)
    }

    private fun showRepRange(ranges: Pair<Int, Int>) {
        updateProgress(ranges)
        setLeftMargin(0)
        (view.findViewById<TvKeepFontTextView>(R.id.textCurrentLeft).layoutParams as? ConstraintLayout.LayoutParams)?.marginStart = 0
        // When first is 0, only second is shown and the right text stays hidden. For example, (3,
        // 12) shows 3 on the left and the formatted 12 on the right.
        if (ranges.first == 0) {
            view.findViewById<TvKeepFontTextView>(R.id.textCurrentLeft).text = ranges.second.toString()
            view.findViewById<TvKeepFontTextView>(R.id.textCurrentRight).hide()
            return
        } else {
            view.findViewById<TvKeepFontTextView>(R.id.textCurrentRight).show()
            view.findViewById<TvKeepFontTextView>(R.id.textCurrentLeft).text = ranges.first.toString()
            view.findViewById<TvKeepFontTextView>(R.id.textCurrentRight).text =
                AppResources.getFormattedString(R.string.tv_training_normal_step_rep_range_last, ranges.second)
        }
    }

    private fun setLeftMargin(value: Int) {
        view.findViewById<TvKeepFontTextView>(R.id.textCurrentLeft).apply {
            // The cast is unchecked, so the text must sit in a ConstraintLayout. Assigning
            // layoutParams back makes the new margin take effect.
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.marginStart = value
            layoutParams = lp
        }
    }

    private fun updateProgress(ranges: Pair<Int, Int>) {
        // Integer percentage of first over second, truncated: (3, 12) gives 25. A second of 0
        // makes this division throw ArithmeticException.
        view.findViewById<ProgressBar>(R.id.progressBar).progress = ranges.first * 100 / ranges.second
    }
}
