/*
 * Shows training duration and calories, and moves both labels to a large or small bottom margin
 * depending on the started state.
 */
package training.live.presenter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.ItemPresenter
import app.training.model.ProgressModel
import app.tv.training.tracking.TvTrainingUtils
import app.util3.hide
import app.util3.show
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.mvp.live.view.TvTrainingLiveDurationCalorieView
import com.gartetro.androidtv.widget.TvKeepFontTextView
import com.gartetro.keep.common.utils.ViewUtils

class TvTrainingLiveDurationCaloriePresenter(view: TvTrainingLiveDurationCalorieView) : ItemPresenter<TvTrainingLiveDurationCalorieView, ProgressModel>(view) {

    /**
     * Converted from dp to pixels on first use: 35dp when started and 13dp otherwise.
     */
    private val largeMargin by lazy {
        ViewUtils.dpToPx(35f)
    }
    private val smallMargin by lazy {
        ViewUtils.dpToPx(13f)
    }

    override fun bind(model: ProgressModel) {
        val total = model.total ?: 0
        val current = model.current ?: 0

        // Only an explicit false hides the calorie views, and null leaves them unchanged. This
        // step runs before the early return. Nothing in this presenter shows them again.
        if (model.completed == false) {
            view.findViewById<TextView>(R.id.textCalorie).hide()
            view.findViewById<TextView>(R.id.textCalorieTitle).hide()
        }

        // With both values null or 0 the view's visibility and text are left untouched. For
        // example, total 90 with current 0 still displays.
        if (total == 0 && current == 0) {
            return
        }

        view.show()
        // total is formatted as a duration, while current is shown as a plain number, so 120
        // becomes "120".
        model.total?.let {
            view.findViewById<TvKeepFontTextView>(R.id.textDuration).text = TvTrainingUtils.formatDuration(it.toLong())
        }
        model.current?.let {
            view.findViewById<TvKeepFontTextView>(R.id.textCalorie).text = it.toString()
        }
        model.started?.let {
            applyMargins(it)
        }
    }

    /**
     * The layout params are assigned back so the new margins take effect. The cast requires both
     * labels to sit in a ConstraintLayout.
     */
    private fun applyMargins(readyState:Boolean) {
        val durationTextView = view.findViewById<TvKeepFontTextView>(R.id.textDuration)
        val layoutParamsDuration = (durationTextView.layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomMargin = if (readyState) largeMargin else smallMargin
        }
        durationTextView.layoutParams = layoutParamsDuration

        val calorieTextView = view.findViewById<TvKeepFontTextView>(R.id.textCalorie)
        val layoutParamsCalorie = (calorieTextView.layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomMargin = if (readyState) largeMargin else smallMargin
        }
        calorieTextView.layoutParams = layoutParamsCalorie
    }
}
