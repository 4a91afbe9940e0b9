/*
 * Shows or hides the current-resolution prompt.
 */
package training.live.presenter

import app.recycler.presenter.ItemPresenter
import app.training.model.FlagTextModel
import app.util3.hide
import app.util3.show
import app.util4.AppResources
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.mvp.live.view.TvTrainingLiveDpiSwitchingView

/**
 * Desc: 清晰度切换提示
 */

class TvTrainingLiveDpiSwitchingPresenter(view: TvTrainingLiveDpiSwitchingView) : ItemPresenter<TvTrainingLiveDpiSwitchingView, FlagTextModel>(view) {

    /**
     * When flag and text are both present, the view ends up visible, because text is handled
     * second.
     */
    override fun bind(model: FlagTextModel) {
        model.flag?.let {
            view.hide()
        }
        model.text?.let {
            view.show()
            view.setText(AppResources.getFormattedString(R.string.live_dpi_current, it))
        }
    }

}
