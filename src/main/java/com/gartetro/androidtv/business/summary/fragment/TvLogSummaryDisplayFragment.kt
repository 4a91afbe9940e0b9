/*
 * Displays a saved training log's detail. The activity's TrainingLogDetailViewModel reads the
 * fragment arguments, and each baseInfo value is bound into a WorkoutLogPresenter over
 * viewContent. The presenter is built before observing because the observer uses it.
 */
package com.gartetro.androidtv.business.summary.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.log.model.LogDetailData
import app.tv.summary.presenter.WorkoutLogPresenter
import app.training.summary.TrainingLogDetailViewModel
import com.gartetro.androidtv.R
import com.gartetro.androidtv.widget.TvProgressBarView
import com.gartetro.keep.commonui.framework.fragment.BaseFragment

class TvLogSummaryDisplayFragment : BaseFragment() {

    private lateinit var displayPresenter: WorkoutLogPresenter

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        initPresenter()
        observeData()
    }

    override fun getLayoutId() = R.layout.tv_fragment_log_summary_display

    private fun initPresenter() {
        displayPresenter = WorkoutLogPresenter(requireView().findViewById(R.id.viewContent))
    }

    private fun observeData() {
        val vm = TrainingLogDetailViewModel.fromActivity(requireActivity())
        vm.readArguments(arguments)
        // The progress view is hidden before observing and shown on each baseInfo emission. A null
        // value finishes the activity instead of binding.
        requireView().findViewById<TvProgressBarView>(R.id.viewProgress).hide()
        vm.baseInfoLive.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TvProgressBarView>(R.id.viewProgress).show()
            if (it == null) {
                finishActivity()
                return@Observer
            }
            displayPresenter.bind(LogDetailData(it))
        })
    }
}
