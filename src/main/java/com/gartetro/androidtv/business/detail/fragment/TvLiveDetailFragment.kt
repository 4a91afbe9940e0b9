package com.gartetro.androidtv.business.detail.fragment

import android.os.Bundle
import android.view.View
import app.tv.course.model.IxbeVexWrapper
import app.tv.workout.detail.presenter2.LiveDetailPresenter
import app.workout.detail.TvLiveDetailViewModel
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.detail.mvp.page.view.TvLiveDetailContentView
import com.gartetro.keep.commonui.framework.fragment.BaseFragment

/**
 * Loads the live class of the extras and binds it into the detail page; a booking reloads it, and
 * a class that cannot be loaded closes the page.
 */
class TvLiveDetailFragment : BaseFragment() {

    private lateinit var presenter: LiveDetailPresenter

    override fun getLayoutId() = R.layout.tv_fragment_live_detail

    override fun onViewInflated(contentView: View, savedInstanceState: Bundle?) {
        presenter = LiveDetailPresenter(contentView.findViewById<TvLiveDetailContentView>(R.id.viewContent))
        TvLiveDetailViewModel.fromActivity(requireActivity()).apply {
            parseArguments(arguments)
            detailLiveData.observe(viewLifecycleOwner) { presenter.bind(IxbeVexWrapper(it, source)) }
            primeStatus.observe(viewLifecycleOwner) { if (it) finishActivity() }
            fetchCourseDetail()
            fetchPrimeStatus()
        }
    }
}
