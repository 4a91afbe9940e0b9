/*
 * Switches between the interrupted tip and the loading spinner based on the load state.
 */
package training.live.presenter

import android.widget.TextView
import app.recycler.presenter.ItemPresenter
import app.training.model.StateHolder
import app.util3.hide
import app.util3.show
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.mvp.live.view.TvTrainingLiveErrorView
import com.gartetro.androidtv.widget.TvProgressBarView

class TvTrainingLiveErrorPresenter(view: TvTrainingLiveErrorView) : ItemPresenter<TvTrainingLiveErrorView, StateHolder>(view) {

    override fun bind(model: StateHolder) {
        // A null state leaves both views unchanged. Each state sets both views, so no earlier
        // visibility is left behind: NONE hides both, INTERRUPT shows only the tip, and LOADING
        // shows only the spinner.
        model.loadState?.let {
            when (it) {
                StateHolder.LoadState.NONE -> {
                    view.findViewById<TextView>(R.id.textInterruptTip).hide()
                    view.findViewById<TvProgressBarView>(R.id.viewLoading).hide()
                }
                StateHolder.LoadState.INTERRUPT -> {
                    view.findViewById<TextView>(R.id.textInterruptTip).show()
                    view.findViewById<TvProgressBarView>(R.id.viewLoading).hide()
                }
                StateHolder.LoadState.LOADING -> {
                    view.findViewById<TextView>(R.id.textInterruptTip).hide()
                    view.findViewById<TvProgressBarView>(R.id.viewLoading).show()
                }
            }
        }
    }

}
