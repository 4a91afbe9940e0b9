/*
 * Shows the empty practice-history item; a click asks the main view model to switch to the explore
 * tab. The listener is set once in init because bind has nothing to fill.
 */
package app.collection.viewholder

import app.collection.model.HistoryEmptyModel
import app.main.viewmodel.TvMainViewModel
import app.recycler.presenter.ItemPresenter
import com.gartetro.androidtv.business.browse.mvp.item.view.TvBrowseHistoryEmptyView

/**
 *
 * Desc: 练习记录为空View
 *
 */
class HistoryEmptyViewHolder(view: TvBrowseHistoryEmptyView) : ItemPresenter<TvBrowseHistoryEmptyView, HistoryEmptyModel>(view) {

    private val viewModel: TvMainViewModel by lazy { TvMainViewModel.fromView(view) }

    init {
        view.setOnClickListener { onClick() }
    }

    override fun bind(model: HistoryEmptyModel) {}

    private fun onClick() {
        viewModel.selectExploreTab()
    }
}
