/*
 * Shows a titled four-column course grid with paging, driven by a list state. Reaching the end of
 * the list asks the view model, found from the view, to refresh. Each bind forwards the list state
 * to ListStateBinder along with the grid and the empty tip.
 */
package tv.browse.presenter

import android.widget.TextView
import androidx.leanback.widget.CustomVerticalGridView
import app.recycler.presenter.ItemPresenter
import app.util4.lazyNone as lazyValue
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.browse.mvp.page.view.TvCourseListContentView
import com.gartetro.androidtv.widget.TvKeepEmptyView
import app.tv.browse.BrowseCourseRegistry
import tv.browse.model.CourseListModel
import tv.browse.viewmodel.TvCourseSelectViewModel
import app.fitness.tv.base.ui.list.ListStateBinder
import com.gartetro.keep.data.model.BaseModel

class CourseListPresenter constructor(view: TvCourseListContentView) :
    ItemPresenter<TvCourseListContentView, CourseListModel>(view) {

    /**
     * Resolved lazily from the view on first use, which is either a load-more callback or a bind.
     */
    private val viewModel by lazyValue { TvCourseSelectViewModel.fromView(view) }

    private val adapter = BrowseCourseRegistry()

    init {
        setupList()
    }

    override fun bind(model: CourseListModel) {
        // A null title leaves whatever text the view already shows.
        model.title?.let {
            view.findViewById<TextView>(R.id.textTitle).text = it
        }
        // The empty-tip state depends on whether the view model reports a missing selector.
        // Nothing is bound when content is null.
        model.content?.let {
            ListStateBinder.bind<BaseModel>(
                view.findViewById(R.id.viewCourseList),
                it,
                view.findViewById(R.id.viewEmptyTip),
                if (viewModel.isSelectorMissing()) TvKeepEmptyView.State.EMPTY_COLLECTION_COURSE else TvKeepEmptyView.State.EMPTY_COURSE,
                true
            )
        }
    }

    /**
     * Called once from init, so paging and the four-column layout are set before the first bind.
     */
    private fun setupList() {
        adapter.enableLoadMore()
        adapter.setOnLoadMore { viewModel.refresh() }
        view.findViewById<CustomVerticalGridView>(R.id.viewCourseList).apply {
            setAdapter(this@CourseListPresenter.adapter)
            setNumColumns(4)
        }
    }
}
