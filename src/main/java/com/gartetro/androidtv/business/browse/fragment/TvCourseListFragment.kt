/*
 * Shows a course list page. After inflation it wraps the content view in a presenter, then
 * attaches to an activity-scoped view model that reads the fragment arguments. The view model's
 * name and result live data each push a new CourseListModel into that presenter. Each bind sets
 * only the title or only the content, so the presenter decides what happens to the other field.
 * Becoming visible asks the view model to load more and hides the progress bar, and a loaded
 * result shows it again.
 */
package com.gartetro.androidtv.business.browse.fragment

import android.os.Bundle
import android.view.View
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.browse.mvp.page.view.TvCourseListContentView
import com.gartetro.androidtv.widget.TvProgressBarView
import com.gartetro.keep.commonui.framework.fragment.AsyncLoadFragment
import app.fitness.tv.base.ui.list.ListState
import tv.browse.model.CourseListModel
import tv.browse.presenter.CourseListPresenter
import tv.browse.viewmodel.TvCourseSelectViewModel

class TvCourseListFragment : AsyncLoadFragment() {

    private lateinit var contentPresenter: CourseListPresenter
    private var courseViewModel: TvCourseSelectViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.tv_fragment_course_list
    }

    override fun onViewInflated(contentView: View, savedInstanceState: Bundle?) {
        // initContentView must run first. The observers registered in initViewModel dereference
        // the lateinit contentPresenter, which throws if a value arrives before it is assigned.
        initContentView()
        initViewModel()
    }

    override fun onVisible() {
        // The ?. calls make this a no-op when onVisible comes before onViewInflated has created
        // the view model, or when there is no view.
        courseViewModel?.loadMore()
        view?.findViewById<TvProgressBarView>(R.id.viewProgress)?.hide()
    }

    private fun initContentView() {
        val viewContent = requireView().findViewById<TvCourseListContentView>(R.id.viewContent)
        contentPresenter = CourseListPresenter(viewContent)
    }

    private fun initViewModel() {
        courseViewModel = TvCourseSelectViewModel.fromActivity(requireActivity()).apply {
            readArguments(arguments)
            // Both observers are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed, even though the view model is obtained from the activity.
            getNameLiveData().observe(viewLifecycleOwner) { onMessageChanged(this@TvCourseListFragment, it) }
            getResultLiveData().observe(viewLifecycleOwner) { onCoursesLoaded(this@TvCourseListFragment, it) }
        }
    }

    private fun onMessageChanged(fragment: TvCourseListFragment, message: String?) {
        fragment.contentPresenter.bind(CourseListModel(
                title = message
        ))
    }

    private fun onCoursesLoaded(fragment: TvCourseListFragment, content: ListState?) {
        fragment.contentPresenter.bind(CourseListModel(
                content = content
        ))
        fragment.requireView().findViewById<TvProgressBarView>(R.id.viewProgress).show()
    }
}
