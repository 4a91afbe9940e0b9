/*
 * Binds one keyboard key: it shows the key's label and, on click, appends that label to the query
 * in the SearchViewModel.
 */
package app.search.letter.viewholder

import app.recycler.presenter.ItemPresenter
import app.search.letter.model.LetterModel
import app.tv.search.SearchViewModel
import app.util4.lazyNone as createLazy
import com.gartetro.androidtv.business.search.mvp.item.view.TvSearchInputLetterView

class LetterViewHolder(view: TvSearchInputLetterView) :
    ItemPresenter<TvSearchInputLetterView, LetterModel>(view) {

    private val viewModel by createLazy { SearchViewModel.get(view) }

    override fun bind(model: LetterModel) {
        view.text = model.key
    }

    init {
        // The listener is attached once per holder. The click reads the view's current text, so it
        // sends whichever key was bound last.
        view.setOnClickListener { onLetterClick(view, this) }
    }

    companion object {

        private fun onLetterClick(view: TvSearchInputLetterView, holder: LetterViewHolder) {
            holder.viewModel.appendKey(view.text.toString())
        }

    }

}
