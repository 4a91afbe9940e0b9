/*
 * Shows a single-player training summary while logs upload, forwarding every view-model stream
 * into one LogSummaryPresenter. Each emission is wrapped in a TrainingLogBundle with only the
 * matching field set, so the presenter is bound once per update. The view model reference is kept
 * only after all observers are registered, so back handling and onActivityResult are inactive
 * before that.
 */
package com.gartetro.androidtv.business.summary.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.log.model.TrainingLogBundle
import app.tv.summary.presenter.LogSummaryPresenter
import app.training.summary.TrainingLogUploadViewModel
import com.gartetro.androidtv.R
import com.gartetro.keep.commonui.framework.fragment.BaseFragment

class TvLogSummaryUploadFragment : BaseFragment() {

    private var viewModel: TrainingLogUploadViewModel? = null

    private lateinit var uploadPresenter: LogSummaryPresenter

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        initUploadPresenter()
        observeData()
    }

    override fun isStatusBarTransparent() = viewModel?.handleBackPressed() ?: false

    override fun getLayoutId() = R.layout.tv_fragment_log_summary_upload

    private fun initUploadPresenter() {
        uploadPresenter = LogSummaryPresenter(requireView().findViewById(R.id.viewUpload))
    }

    private fun observeData() {
        val vm = TrainingLogUploadViewModel.fromActivity(requireActivity())
        // readArguments runs before startUpload, the same order the multi-user fragment uses.
        vm.readArguments(arguments)

        vm.startUpload()

        vm.uploadStateLive.observe(viewLifecycleOwner, Observer {
            uploadPresenter.bind(TrainingLogBundle(logSource = it))
        })

        vm.planResultLive.observe(viewLifecycleOwner, Observer {
            uploadPresenter.bind(TrainingLogBundle(planPair = it))
        })

        vm.courseResultLive.observe(viewLifecycleOwner, Observer {
            uploadPresenter.bind(TrainingLogBundle(courseInfoPair = it))
        })

        vm.uploadedCardsLive.observe(viewLifecycleOwner, Observer {
            // Only the first calorie pair's value is passed as index, and an empty calories list
            // makes first() throw.
            uploadPresenter.bind(TrainingLogBundle(index = it.calories.first().second))
        })

        vm.playerTypeLive.observe(viewLifecycleOwner, Observer {
            uploadPresenter.bind(TrainingLogBundle(count = it))
        })

        viewModel = vm
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 10101 with RESULT_OK asks the view model to upload logs; other results are
        // ignored.
        if (requestCode == 10101 && resultCode == Activity.RESULT_OK) {
            viewModel?.uploadLogs()
        }
    }
}
