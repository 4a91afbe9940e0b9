/*
 * Drives the on-screen search keyboard, a grid of letter keys plus clear and delete buttons, which
 * all change the query through the SearchViewModel. On construction it fills the grid, focuses the
 * clear button and posts a clear click so the keyword starts reset. bind then echoes each query
 * into the text field. Click handlers sit in the companion and reach the holder's private view
 * model through the holder passed in.
 */
package app.search.input.viewholder

import android.view.View
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import app.recycler.presenter.ItemPresenter
import app.search.input.model.SearchQueryModel
import app.search.letter.binding.SearchLetterBinder
import app.search.result.SearchResultMapper
import app.tv.search.SearchViewModel
import app.util4.DelayUtils
import app.util4.lazyNone as createLazy
import app.util3.selectAndFocus
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.search.mvp.page.view.TvSearchInputView

class SearchInputViewHolder(view: TvSearchInputView) : ItemPresenter<TvSearchInputView, SearchQueryModel>(view) {

    private val viewModel by createLazy { SearchViewModel.get(view) }
    /**
     * This is declared before init, so it already exists when setupViews assigns it to the grid.
     */
    private val keyboardAdapter = SearchLetterBinder().apply {
        items = SearchResultMapper.createLetterModels()
    }

    init {
        setupViews()
    }

    override fun bind(model: SearchQueryModel) {
        model.query?.also { showQuery(it) }
    }

    private fun setupViews() {
        view.findViewById<VerticalGridView>(R.id.viewKeyboard).apply {
            adapter = keyboardAdapter
            // Six columns split the 26 keys into five rows: four full rows and a last row of two.
            setNumColumns(6)
        }
        view.findViewById<TextView>(R.id.btnClear).selectAndFocus()
        // The clear click is posted instead of performed here, and it reaches onClearClicked only
        // if the listener set below is attached by the time it runs.
        DelayUtils.post { performClearClick(this) }
        view.findViewById<TextView>(R.id.btnClear).setOnClickListener { onClearClicked(this, it) }
        view.findViewById<TextView>(R.id.btnDelete).setOnClickListener { onDeleteClicked(this, it) }
    }

    private fun showQuery(query: String) {
        view.findViewById<TextView>(R.id.textQuery).text = query
        // An empty query sends focus back to the clear button.
        if (query.isEmpty()) {
            view.findViewById<TextView>(R.id.btnClear).requestFocus()
        }
    }

    companion object {

        private fun performClearClick(holder: SearchInputViewHolder) {
            holder.view.findViewById<TextView>(R.id.btnClear).performClick()
        }

        private fun onClearClicked(holder: SearchInputViewHolder, btnClear: View) {
            holder.viewModel.clearKeyword()
        }

        private fun onDeleteClicked(holder: SearchInputViewHolder, btnDelete: View) {
            holder.viewModel.deleteLastKey()
        }
    }

}
