/*
 * Wires the search page. The input and result views each get their own view holder, and the
 * fragment observes the activity-obtained SearchViewModel. It pushes each query to both holders
 * and each result section to the result holder. Key presses go to the view model first.
 */
package com.gartetro.androidtv.business.search.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.search.mvp.page.view.TvSearchInputView
import com.gartetro.androidtv.business.search.mvp.page.view.TvSearchResultView
import com.gartetro.keep.commonui.framework.fragment.BaseFragment

import app.recycler.adapter.ItemSection
import app.search.input.model.SearchInputModel
import app.search.input.model.SearchQueryModel
import app.search.input.viewholder.SearchInputViewHolder
import app.search.input.viewholder.SearchResultViewHolder
import app.tv.search.SearchViewModel

import kotlinx.android.synthetic.main.tv_fragment_search.*

class TvSearchFragment : BaseFragment() {

    private lateinit var inputPresenter: SearchInputViewHolder
    private lateinit var resultPresenter: SearchResultViewHolder
    // Stays null until observeViewModel runs, so onKeyDown falls through to super before then.
    private var searchViewModel: SearchViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.tv_fragment_search
    }

    override fun onViewInflated(view: View?, savedInstanceState: Bundle?) {
        // The holders must be created before observers are added, since the callbacks read the
        // lateinit fields.
        initPresenters()
        observeViewModel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return searchViewModel?.onKeyDown(keyCode) == true || super.onKeyDown(keyCode, event)
    }

    private fun initPresenters() {
        // The layout's views must be these types, or the casts throw ClassCastException.
        inputPresenter = SearchInputViewHolder(viewInput as TvSearchInputView)
        resultPresenter = SearchResultViewHolder(viewResult as TvSearchResultView)
    }

    private fun observeViewModel() {
        val viewModel = SearchViewModel.of(requireActivity())

        // Tied to viewLifecycleOwner, so updates stop when the fragment's view is destroyed.
        viewModel.queryLiveData.observe(viewLifecycleOwner) { onSearchQuery(this, it) }
        viewModel.resultsLiveData.observe(viewLifecycleOwner) { onResultsChanged(this, it) }
        searchViewModel = viewModel
    }

    companion object {

        private fun onSearchQuery(fragment: TvSearchFragment, query: String) {
            fragment.inputPresenter.bind(SearchQueryModel(query))
            // A new query rebinds the result holder too, with a model built from the query.
            fragment.resultPresenter.bind(SearchInputModel(query))
        }

        private fun onResultsChanged(fragment: TvSearchFragment, result: ItemSection) {
            fragment.resultPresenter.bind(SearchInputModel(result = result))
        }

    }
}
