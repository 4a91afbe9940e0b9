/*
 * Binds the course row of the suit page and picks one of three states from the model. Null courses
 * hide the grid and show the no-network tip; an empty list hides the grid and shows the empty-suit
 * tip; a non-empty list fills the adapter, shows the grid and sets the tip to its normal state.
 * Selecting a card posts its picture URL to TvSuitViewModel. The back key, while the grid holds
 * focus, clears that focus and is consumed.
 */
package app.suit.page.presenter

import androidx.leanback.widget.CustomHorizontalGridView
import app.input.keys.isBackKey
import app.recycler.adapter.BaseItemAdapter
import app.recycler.presenter.ItemPresenter
import app.suit.adapter.CourseAdapter
import app.suit.item.model.CourseItemModel
import app.suit.page.model.CourseListModel
import app.suit.viewmodel.TvSuitViewModel
import app.util3.hide
import app.util3.show
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.suit.mvp.page.view.TvSuitMainCourseListView
import com.gartetro.androidtv.widget.TvKeepEmptyView

class CourseListPresenter(view: TvSuitMainCourseListView) : ItemPresenter<TvSuitMainCourseListView, CourseListModel>(view) {

    /**
     * Built on first access, which happens when the first selected card posts its picture.
     */
    private val viewModel by lazy {
        TvSuitViewModel.create(view)
    }

    private val courseAdapter = CourseAdapter()

    init {
        setupCourseList()
    }

    override fun bind(model: CourseListModel) {
        val courses = model.courses
        when {
            courses == null -> showNetworkError()
            courses.isEmpty() -> showEmptyState()
            else -> showCourses(courses)
        }
    }

    private fun showNetworkError() {
        view.findViewById<CustomHorizontalGridView>(R.id.viewCourseList).hide()
        view.findViewById<TvKeepEmptyView>(R.id.viewEmptyTip).showState(TvKeepEmptyView.State.NO_NETWORK)
    }

    private fun showEmptyState() {
        view.findViewById<CustomHorizontalGridView>(R.id.viewCourseList).hide()
        view.findViewById<TvKeepEmptyView>(R.id.viewEmptyTip).showState(TvKeepEmptyView.State.EMPTY_SUIT_COURSE)
    }

    private fun showCourses(courses: List<CourseItemModel>) {
        courseAdapter.updateItems(courses)
        view.findViewById<CustomHorizontalGridView>(R.id.viewCourseList).show()
        view.findViewById<TvKeepEmptyView>(R.id.viewEmptyTip).showState(TvKeepEmptyView.State.NORMAL)
    }

    private fun setupCourseList() {
        BaseItemAdapter.attach(courseAdapter)
        val courseList = view.findViewById<CustomHorizontalGridView>(R.id.viewCourseList)
        courseList.adapter = courseAdapter
        courseList.setOnChildSelectedListener { _, _, position, _ ->
            val course = courseAdapter.items.getOrNull(position)
            if (course is CourseItemModel) {
                viewModel.postPictureUrl(course.pictureUrl)
            }
        }
        // Returning true consumes the back key; any other key, or back while the grid lacks focus,
        // passes on.
        courseList.setOnKeyInterceptListener { event ->
            if (isBackKey(event) && courseList.hasFocus()) {
                courseList.clearFocus()
                true
            } else {
                false
            }
        }
    }

}
