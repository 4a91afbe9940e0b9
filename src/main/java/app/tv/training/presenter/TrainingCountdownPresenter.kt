/*
 * Shows the seconds of a CountdownModel in the textCountdown view, and hides that view once the
 * count is no longer positive.
 */
package app.tv.training.presenter

import app.recycler.presenter.ItemPresenter
import app.tv.training.model.CountdownModel
import app.util3.hide
import app.util3.show
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.mvp.normal.view.TvTrainingNormalStartCountdownView
import com.gartetro.androidtv.widget.TvKeepFontTextView

class TrainingCountdownPresenter(view: TvTrainingNormalStartCountdownView) :
    ItemPresenter<TvTrainingNormalStartCountdownView, CountdownModel>(view) {

    override fun bind(model: CountdownModel) {
        // Zero and negative counts both hide the text instead of showing them. For example,
        // seconds = 3 shows "3" and seconds = 0 hides the view.
        if (model.seconds <= 0) {
            view.findViewById<TvKeepFontTextView>(R.id.textCountdown).hide()
        } else {
            view.findViewById<TvKeepFontTextView>(R.id.textCountdown).show()
            view.findViewById<TvKeepFontTextView>(R.id.textCountdown).text = model.seconds.toString()
        }
    }
}
