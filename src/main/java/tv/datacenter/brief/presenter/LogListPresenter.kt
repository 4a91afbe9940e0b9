/*
 * Shows the training log as a single-column, paged grid that gets its data from the log view model
 * shared across the activity. The constructor wires up the adapter and the load-more hook right
 * away, so the grid is ready before any bind. Each bind then passes the model's list state to the
 * list binder, together with the empty view and its empty-data state.
 */
package tv.datacenter.brief.presenter

import androidx.leanback.widget.CustomVerticalGridView
import androidx.recyclerview.widget.RecyclerView
import app.util4.lazyNone as createLazy
import app.recycler.presenter.ItemPresenter
import app.fitness.tv.base.ui.list.ListStateBinder
import tv.datacenter.binder.DataCenterItemBinder
import tv.datacenter.brief.model.LogListModel
import tv.datacenter.log.viewmodel.LogViewModel
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.datacenter.mvp.page.view.TvDataCenterLogListView
import com.gartetro.androidtv.widget.TvKeepEmptyView
import com.gartetro.keep.data.model.BaseModel

class LogListPresenter(view: TvDataCenterLogListView) : ItemPresenter<TvDataCenterLogListView, LogListModel>(view) {

    private val adapter: DataCenterItemBinder = DataCenterItemBinder()

    /**
     * Resolved only on first use, so the activity lookup waits until the adapter first asks for
     * more items.
     */
    private val logViewModelLazy: Lazy<LogViewModel> = createLazy {
        LogViewModel.getViewModel(view)
    }

    private val viewModel by logViewModelLazy

    init {
        setupRecyclerView()
    }

    override fun bind(model: LogListModel) {
        // A null list state leaves the grid and the empty view untouched.
        model.list?.let {
            ListStateBinder.bind<BaseModel>(
                    view.getChildView<CustomVerticalGridView>(R.id.viewTrainingLogList),
                    it,
                    view.getChildView<TvKeepEmptyView>(R.id.viewEmptyTip),
                    TvKeepEmptyView.State.EMPTY_SPORTS_DATA,
                    false
            )

        }
    }

    private fun setupRecyclerView() {
        val recyclerView: RecyclerView = view.getChildView<CustomVerticalGridView>(R.id.viewTrainingLogList)

        adapter.enableLoadMore()
        recyclerView.adapter = adapter
        view.getChildView<CustomVerticalGridView>(R.id.viewTrainingLogList).setNumColumns(1)
        adapter.setOnLoadMore {
            viewModel.loadMore()
        }
    }
}
