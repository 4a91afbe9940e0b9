/*
 * Registers a factory pair for PullStateModel items. The adapter calls the first to inflate a
 * TvTrainingLiveDpiItemView into the parent ViewGroup. It then passes that view to the second,
 * which wraps it in a TvTrainingLiveDpiItemPresenter.
 */
package app.training.live.item

import android.view.ViewGroup
import app.recycler.adapter.BaseItemAdapter
import app.training.model.PullStateModel
import training.live.presenter.TvTrainingLiveDpiItemPresenter
import app.recycler.presenter.ItemPresenter
import com.gartetro.androidtv.business.training.mvp.live.view.TvTrainingLiveDpiItemView

class TvLiveDpiItemBinding:BaseItemAdapter() {
    override fun registerMVP() {
       register(PullStateModel::class.java,{viewGroup ->
           newView(viewGroup)
       },{view ->
           newPresenter(view)
       })
    }
    companion object{
        fun newView(viewGroup: ViewGroup): TvTrainingLiveDpiItemView {
            return TvTrainingLiveDpiItemView.inflate(viewGroup)
        }

        /**
         * The view parameter is typed narrowly, so only views built by newView fit here.
         */
        fun newPresenter(view: TvTrainingLiveDpiItemView): ItemPresenter<*, *> {
            return TvTrainingLiveDpiItemPresenter(view)
        }
    }

}
