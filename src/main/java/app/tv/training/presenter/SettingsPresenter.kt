/*
 * Shows or hides the training settings panel from a SettingsModel and wires its two actions once
 * at construction. The step action calls the view model's onSectionEnd, and the background music
 * action opens TvSettingsMoreActivity for a result.
 */
package app.tv.training.presenter

import android.widget.TextView
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.settings.activity.TvSettingsMoreActivity
import com.gartetro.androidtv.business.training.mvp.normal.view.TvTrainingNormalSettingsView
import app.recycler.presenter.ItemPresenter
import app.tv.training.live.TvTrainingNormalViewModel
import app.tv.training.model.SettingsModel
import app.util3.selectAndFocus
import app.util3.setVisible
import app.util4.ActivityUtils.findActivity

class SettingsPresenter(view: TvTrainingNormalSettingsView) :
    ItemPresenter<TvTrainingNormalSettingsView, SettingsModel>(view) {

    /**
     * Resolved on the first click rather than at construction.
     */
    private val presenterLazy = lazy { TvTrainingNormalViewModel.from(view) }

    private val presenter: TvTrainingNormalViewModel get() = presenterLazy.value

    init {
        initActions()
    }

    override fun bind(model: SettingsModel) {
        model.stepVisible?.run {
            setStepVisible(this)
        }
    }

    private fun setStepVisible(visible: Boolean) {
        view.setVisible(visible)
        if (visible) {
            view.findViewById<TextView>(R.id.textActionStep).selectAndFocus()
        }
    }

    private fun initActions() {
        view.findViewById<TextView>(R.id.textActionStep).apply {
            // Focus is given here once at construction and again each time bind shows the panel.
            selectAndFocus()
            setOnClickListener {
                presenter.onSectionEnd()
            }
        }
        view.findViewById<TextView>(R.id.textBgMusic).setOnClickListener {
            // startForResult needs the hosting activity, which is looked up from the view at click
            // time.
            val context = findActivity(view)
            TvSettingsMoreActivity.startForResult(context)
        }
    }
}
