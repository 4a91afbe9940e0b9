package app.fitness.tv.base.ui.list

import androidx.recyclerview.widget.RecyclerView
import app.recycler.adapter.BaseItemAdapter
import app.util3.setVisible
import com.gartetro.androidtv.widget.TvKeepEmptyView
import com.gartetro.keep.data.model.BaseModel

/**
 * Puts a page of a [ListState] into a list whose adapter is a [BaseItemAdapter], and shows the
 * empty tip instead of the list while it holds no items.
 */
object ListStateBinder {

    /**
     * @param networkErrorTip a page that could not be loaded (null items) shows the network error
     * tip rather than [emptyState]
     */
    fun <T : BaseModel> bind(
        list: RecyclerView,
        state: ListState,
        emptyView: TvKeepEmptyView,
        emptyState: TvKeepEmptyView.State,
        networkErrorTip: Boolean
    ) {
        val adapter = list.adapter as BaseItemAdapter
        adapter.hasMore = state.hasMore
        if (state.isRefresh) {
            adapter.updateItems(state.items)
        } else {
            adapter.addItems(state.items)
        }
        val empty = adapter.itemCount == 0
        list.setVisible(!empty)
        emptyView.showState(when {
            !empty -> TvKeepEmptyView.State.NORMAL
            state.items == null && networkErrorTip -> TvKeepEmptyView.State.NO_NETWORK
            else -> emptyState
        })
    }
}
