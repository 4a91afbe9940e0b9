/*
 * Shows search results as a two-column course grid under a title that echoes the query, and shows
 * a status view in place of the grid when there is nothing to list. bind updates the title and the
 * grid independently. The status view tells apart no query yet, a failed request, no matches and
 * normal results.
 */
package app.search.input.viewholder

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.leanback.widget.CustomVerticalGridView
import app.recycler.adapter.BaseItemAdapter
import app.recycler.adapter.ItemSection
import app.recycler.presenter.ItemPresenter
import app.search.input.model.SearchInputModel
import app.tv.browse.BrowseCourseRegistry
import app.util4.AppResources
import app.util3.hide
import app.util3.setVisible
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.search.mvp.page.view.TvSearchResultView
import com.gartetro.androidtv.widget.TvKeepEmptyView

class SearchResultViewHolder(view: TvSearchResultView) : ItemPresenter<TvSearchResultView, SearchInputModel>(view) {

    private val adapter = BrowseCourseRegistry()

    override fun bind(model: SearchInputModel) {
        // The title runs before the results. With an empty query and non-empty items, the status
        // view therefore ends at NORMAL, not EMPTY_SEARCH_INIT.
        model.query?.also { showTitle(it) }
        model.result?.also { bindResults(it) }
    }

    private fun bindResults(result: ItemSection) {
        // Null items become an empty list, so old results are cleared either way.
        adapter.setItems(result.items ?: emptyList())
        if (result.items.isNullOrEmpty()) {
            view.findViewById<CustomVerticalGridView>(R.id.viewCourseList).hide()
            // A missing list means the request failed; an empty one means nothing matched
            val state = if (result.items == null) TvKeepEmptyView.State.NO_NETWORK else TvKeepEmptyView.State.EMPTY_SEARCH
            view.findViewById<TvKeepEmptyView>(R.id.viewEmptyTip).showState(state)
        } else {
            view.findViewById<CustomVerticalGridView>(R.id.viewCourseList).run {
                setVisible(true)
                // Each new non-empty result starts scrolled to the top.
                scrollToPosition(0)
            }
            view.findViewById<TvKeepEmptyView>(R.id.viewEmptyTip).showState(TvKeepEmptyView.State.NORMAL)
        }
    }

    private fun showTitle(query: String) {
        if (query.isEmpty()) {
            view.findViewById<TextView>(R.id.textTitle).text = ""
            view.findViewById<TvKeepEmptyView>(R.id.viewEmptyTip).showState(TvKeepEmptyView.State.EMPTY_SEARCH_INIT)
        } else {
            val text = AppResources.getFormattedString(R.string.tv_search_result_title, query)
            view.findViewById<TextView>(R.id.textTitle).text = SpannableString(text).apply {
                // The span runs from 0 up to query.length + 1, end exclusive. For example, a
                // three-letter query colors the first four characters of the formatted title.
                setSpan(ForegroundColorSpan(AppResources.getColor(R.color.tv_light_green)), 0, query.length + 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
    }

    /**
     * This runs after the adapter property above is built, because Kotlin initializes in
     * declaration order. Placed higher, it would hand setupList an uninitialized adapter.
     */
    init {
        setupList()
    }

    private fun setupList() {
        BaseItemAdapter.attach(adapter)
        view.findViewById<CustomVerticalGridView>(R.id.viewCourseList).apply {
            adapter = this@SearchResultViewHolder.adapter
            setNumColumns(2)
        }
        // Before any bind, the status view shows the same state an empty query gives.
        view.findViewById<TvKeepEmptyView>(R.id.viewEmptyTip).showState(TvKeepEmptyView.State.EMPTY_SEARCH_INIT)
    }
}
