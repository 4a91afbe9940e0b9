/*
 * Builds the suit page from four presenters, each wrapping one child view, and feeds them from a
 * TvSuitViewModel obtained from the activity. On inflation the presenters are created first,
 * because the LiveData observers registered next call into those lateinit fields. Each stream goes
 * to one presenter: picture to background, suit info to header, meta to calendar, day to course
 * list. Loading the full suit waits until the fragment becomes visible.
 */
package com.gartetro.androidtv.business.suit.fragment

import android.os.Bundle
import android.view.View
import app.suit.page.presenter.BackgroundViewHolder
import app.suit.page.presenter.CalendarPageHolder
import app.suit.page.presenter.CourseListPresenter
import app.suit.page.presenter.HeaderPresenter
import app.suit.viewmodel.TvSuitViewModel
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.suit.mvp.page.view.TvSuitMainBackgroundView
import com.gartetro.androidtv.business.suit.mvp.page.view.TvSuitMainCalendarView
import com.gartetro.androidtv.business.suit.mvp.page.view.TvSuitMainCourseListView
import com.gartetro.androidtv.business.suit.mvp.page.view.TvSuitMainHeaderView
import com.gartetro.keep.commonui.framework.fragment.AsyncLoadFragment

class TvSuitMainFragment : AsyncLoadFragment() {

    /**
     * Stays null until bindViewModel finishes, so an onVisible call before then loads nothing.
     */
    var suitMainViewModel: TvSuitViewModel? = null

    lateinit var backgroundPresenter: BackgroundViewHolder

    lateinit var headerPresenter: HeaderPresenter
    lateinit var calendarPresenter: CalendarPageHolder
    lateinit var courseListPresenter: CourseListPresenter

    override fun getLayoutId(): Int {
        return R.layout.tv_fragment_suit_main
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        initPresenters()
        bindViewModel()
    }

    /**
     * Each cast throws if its id is absent from the layout or names a view of another type.
     */
    private fun initPresenters() {
        backgroundPresenter =
            BackgroundViewHolder(view?.findViewById<View>(R.id.viewBackground) as TvSuitMainBackgroundView)

        headerPresenter =
            HeaderPresenter(view?.findViewById<View>(R.id.viewHeader) as TvSuitMainHeaderView)
        calendarPresenter =
            CalendarPageHolder(view?.findViewById<View>(R.id.viewCalendarContent) as TvSuitMainCalendarView)
        courseListPresenter =
            CourseListPresenter(view?.findViewById<View>(R.id.viewCourseListContent) as TvSuitMainCourseListView)

    }

    private fun bindViewModel() {
        val viewModel = TvSuitViewModel.fromActivity(requireActivity())
        // The suit id is restored from the fragment's arguments before any loading is requested.
        viewModel.restoreSuitId(arguments)

        // Observers use the view lifecycle, so they stop delivering once the fragment's view is
        // destroyed.
        viewModel.pictureLiveData.observe(viewLifecycleOwner) { pictureModel ->
            backgroundPresenter.bind(pictureModel)
        }
        viewModel.suitInfoLiveData.observe(viewLifecycleOwner) { suitInfo ->
            headerPresenter.bind(suitInfo)
        }
        viewModel.suitMetaLiveData.observe(viewLifecycleOwner) { calendarPageModel ->
            calendarPresenter.bind(calendarPageModel)
        }
        viewModel.dayLiveData.observe(viewLifecycleOwner) { courseListModel ->
            courseListPresenter.bind(courseListModel)
        }
        suitMainViewModel = viewModel
    }

    override fun onVisible() {
        suitMainViewModel?.loadFullSuit()
    }
}
