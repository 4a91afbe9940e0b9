/*
 * Renders one resolution entry and sends a click to either the live controller or the long-video
 * controller, chosen by the model's context string.
 */
package training.live.presenter

import android.widget.TextView
import app.recycler.presenter.ItemPresenter
import app.training.model.PullStateModel
import app.tv.training.live.LongVideoViewModel
import app.tv.training.live.TvLiveTrainViewModel
import app.util4.AppResources
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.mvp.live.view.TvTrainingLiveDpiItemView

/**
 * Desc: DPI列表项
 */

class TvTrainingLiveDpiItemPresenter(view: TvTrainingLiveDpiItemView) : ItemPresenter<TvTrainingLiveDpiItemView, PullStateModel>(view) {

    /**
     * Both controllers are resolved from the view on first use, so an item that is never clicked
     * never creates them.
     */
    private val controller by lazy {
        TvLiveTrainViewModel.fromView(view)
    }

    private val onlinePeopleController: LongVideoViewModel by lazy {
        LongVideoViewModel.create(view)
    }

    override fun bind(model: PullStateModel) {
        view.findViewById<TextView>(R.id.textDpiInfo).text = model.pullItem.name
        // Enabled entries are shown in brand green and the others in white.
        val colorId = if (model.isEnabled) {
            R.color.brand_green
        } else {
            R.color.white
        }
        view.findViewById<TextView>(R.id.textDpiInfo).setTextColor(AppResources.getColor(colorId))

        // Each bind replaces the listener, so a click uses the latest bound model. A context other
        // than "live" or "longVideo" does nothing.
        view.setOnClickListener {
            if (model.context == "live") {
                controller.onDpiSelected(model.pullCount, model.pullItem)
            } else if (model.context == "longVideo") {
                onlinePeopleController.onDpiChanged(model.pullCount, model.pullItem)
            }
        }
    }

}
