/*
 * Shows a vertical list of course rows, or an empty-state tip when there are none. The adapter is
 * attached to the grid once, at construction. Each bind then pushes new sections into it and picks
 * the tip state from the model.
 */
package tv.browse.presenter

import androidx.leanback.widget.CustomVerticalGridView
import app.log.Logger
import app.recycler.presenter.ItemPresenter
import app.util3.setVisible
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.browse.mvp.page.view.TvBrowseCourseContentView
import com.gartetro.androidtv.widget.TvKeepEmptyView
import app.tv.browse.BrowseItemRegistry
import tv.browse.model.BrowseCourseContentModel

class CourseContentPresenter constructor(view: TvBrowseCourseContentView) :
    ItemPresenter<TvBrowseCourseContentView, BrowseCourseContentModel>(view) {

    private val adapter = BrowseItemRegistry()

    init {
        setupAdapter()
    }

    /**
     * A null sections list and an empty one both hide the grid, but they lead to different tip
     * states below.
     */
    override fun bind(model: BrowseCourseContentModel) {
        val sections = model.sections
        val isEmpty = sections.isNullOrEmpty()
        view.findViewById<CustomVerticalGridView>(R.id.viewCourseList).setVisible(!isEmpty)
        sections?.forEach {
            Logger.d(
                "TvBrowseCourseContentPresenter", "model->" +
                        "model->" +
                        "$it->" +
                        "title:${it.title}->" +
                        "list->" +
                        "${it.items?.joinToString()}"
            )
        }
        // The adapter is only updated when there are rows. On an empty bind it keeps its earlier
        // items, and the grid stays hidden.
        if (!isEmpty) {
            adapter.setItems(sections ?: emptyList())
        }
        // The checks run in order. For example, sections = emptyList() with myCourse = true skips
        // the null branch and stops at EMPTY_MY_COURSE. With myCourse = false it falls through to
        // EMPTY_COURSE.
        val state = when {
            sections == null -> TvKeepEmptyView.State.NO_NETWORK
            sections.isEmpty() && model.myCourse -> TvKeepEmptyView.State.EMPTY_MY_COURSE
            sections.isEmpty() -> TvKeepEmptyView.State.EMPTY_COURSE
            else -> TvKeepEmptyView.State.NORMAL
        }
        view.findViewById<TvKeepEmptyView>(R.id.viewEmptyTip).showState(state)
    }

    private fun setupAdapter() {
        view.findViewById<CustomVerticalGridView>(R.id.viewCourseList).setAdapter(adapter)
    }
}
