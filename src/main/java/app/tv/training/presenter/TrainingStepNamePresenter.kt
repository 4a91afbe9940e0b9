/*
 * Fills the step header from a StepInfo2: a formatted "step N of M" count and the current step's
 * name.
 */
package app.tv.training.presenter

import android.widget.TextView
import app.recycler.presenter.ItemPresenter
import app.tv.training.model.StepInfo2
import app.util4.AppResources
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.mvp.normal.view.TvTrainingNormalStepNameView
import com.gartetro.androidtv.widget.TvKeepFontTextView

class TrainingStepNamePresenter(view: TvTrainingNormalStepNameView) :
    ItemPresenter<TvTrainingNormalStepNameView, StepInfo2>(view) {

    override fun bind(model: StepInfo2) {
        // stepIndex is zero-based and becomes one-based for display. For example, stepIndex 0 with
        // stepCount 5 formats with 1 and 5.
        view.findViewById<TvKeepFontTextView>(R.id.textStepCount).text =
            AppResources.getFormattedString(R.string.tv_training_normal_step_count, model.stepIndex + 1, model.stepCount)
        view.findViewById<TextView>(R.id.textStepName).text = model.currentStepName
    }
}
