/*
 * Adapter for the search keyboard grid that maps each LetterModel item to a letter view and a
 * LetterViewHolder.
 */
package app.search.letter.binding

import android.view.ViewGroup
import app.recycler.adapter.BaseItemAdapter
import app.recycler.presenter.ItemPresenter
import app.search.letter.model.LetterModel
import app.search.letter.viewholder.LetterViewHolder
import com.gartetro.androidtv.business.search.mvp.item.view.TvSearchInputLetterView

class SearchLetterBinder : BaseItemAdapter() {

    override fun registerItems() {
        // Only LetterModel is registered here. The companion factories are passed as lambdas: one
        // builds the view from its parent, and the other wraps that view in a holder.
        register(LetterModel::class.java, { createView(it) },
                { createViewHolder(it) })
    }


    companion object {

        fun createView(viewGroup: ViewGroup): TvSearchInputLetterView {
            return TvSearchInputLetterView.create(viewGroup)
        }

        fun createViewHolder(view: TvSearchInputLetterView): ItemPresenter<TvSearchInputLetterView, LetterModel> {
            return LetterViewHolder(view)
        }
    }

}
