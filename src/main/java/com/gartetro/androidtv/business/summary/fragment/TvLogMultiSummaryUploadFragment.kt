/*
 * Shows a two-person training summary while the training logs upload, with a shared header card
 * and one user card for each player. After inflation the presenters are built over the layout's
 * child views. The activity's TrainingLogUploadViewModel then reads the fragment arguments and
 * starts the upload, and its LiveData streams drive every bind. The view model reference is kept
 * only after all observers are registered, so back-press handling and onActivityResult do nothing
 * before that.
 */
package com.gartetro.androidtv.business.summary.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.log.model.LogItemData
import app.log.model.LogSummary
import app.tv.account.TvAccountManager
import app.tv.summary.presenter.TrainSummaryBaseInfoPresenter
import app.tv.summary.presenter.TrainSummaryUserCardPresenter
import app.training.summary.TrainingLogUploadViewModel
import com.gartetro.androidtv.R
import com.gartetro.keep.commonui.framework.fragment.BaseFragment
import com.gartetro.keep.data.model.logdata.TrainingSendLogData

class TvLogMultiSummaryUploadFragment : BaseFragment() {

    /**
     * Stays null until observeData finishes. Both isStatusBarTransparent and onActivityResult
     * reach it only through safe calls.
     */
    private var viewModel: TrainingLogUploadViewModel? = null

    private lateinit var baseInfoPresenter: TrainSummaryBaseInfoPresenter

    private lateinit var user1Presenter: TrainSummaryUserCardPresenter
    private lateinit var user2Presenter: TrainSummaryUserCardPresenter

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        initPresenters()
        observeData()
    }

    /**
     * Answers with the view model's handleBackPressed result, and falls back to false while
     * viewModel is still null.
     */
    override fun isStatusBarTransparent() = viewModel?.handleBackPressed() ?: false

    override fun getLayoutId() = R.layout.tv_fragment_log_multi_summary_upload

    // Entry 0 belongs to the logged-in account, entry 1 to the QR account.
    private fun bindUserSummaries(passiveResults: ArrayList<TrainingSendLogData>) {
        val avatar1 = TvAccountManager.getLoggedInAccount()?.avatar
        val nickname1 = TvAccountManager.getLoggedInAccount()?.nickname
        // Needs at least two result entries, or a shorter list throws IndexOutOfBoundsException.
        // The set count is the number of groups, and a missing heart-rate record leaves rate null.
        val duration1 = passiveResults[0].duration
        val sets1 = passiveResults[0].groups.size
        val averageHeart1 = passiveResults[0].heartRate?.averageHeartRate?.toInt()
        val calorie1 = passiveResults[0].calorie
        user1Presenter.bind(LogSummary(
                info = LogSummary.Detail(
                        owner = true,
                        avatar = avatar1,
                        nickname = nickname1,
                        duration = duration1,
                        sets = sets1,
                        rate = averageHeart1,
                        calorie = calorie1
                )))

        val avatar2 = TvAccountManager.getQrAccount()?.avatar
        val nickname2 = TvAccountManager.getQrAccount()?.nickname
        val duration2 = passiveResults[1].duration
        val sets2 = passiveResults[1].groups.size
        val averageHeart2 = passiveResults[1].heartRate?.averageHeartRate?.toInt()
        val calorie2 = passiveResults[1].calorie
        user2Presenter.bind(LogSummary(
                info = LogSummary.Detail(
                        owner = false,
                        avatar = avatar2,
                        nickname = nickname2,
                        duration = duration2,
                        sets = sets2,
                        rate = averageHeart2,
                        calorie = calorie2
                )))
    }

    private fun initPresenters() {
        baseInfoPresenter = TrainSummaryBaseInfoPresenter(requireView().findViewById(R.id.viewBaseInfo))
        user1Presenter = TrainSummaryUserCardPresenter(requireView().findViewById(R.id.viewUser1))
        user2Presenter = TrainSummaryUserCardPresenter(requireView().findViewById(R.id.viewUser2))
    }

    private fun observeData() {
        // readArguments runs before startUpload. Observers attached after startUpload still
        // receive each stream's latest value once the view lifecycle is started.
        val vm = TrainingLogUploadViewModel.fromActivity(requireActivity())
        vm.readArguments(arguments)

        vm.startUpload()

        vm.uploadStateLive.observe(viewLifecycleOwner, Observer {
            baseInfoPresenter.bind(LogItemData(source = it))
        })

        // The pair's first item is the result list, and first() throws if it is empty. The header
        // time comes from the first entry's endTime, so entries ending at 1000 and 1200 give a
        // timestamp of 1000.
        vm.planResultLive.observe(viewLifecycleOwner, Observer { (passiveResults, plan) ->
            baseInfoPresenter.bind(LogItemData(
                    title = plan.name,
                    timestamp = passiveResults.first().endTime,
                    rank = plan.difficulty
            ))
            bindUserSummaries(passiveResults)
        })

        vm.courseResultLive.observe(viewLifecycleOwner, Observer { (playLogs, course) ->
            baseInfoPresenter.bind(LogItemData(
                    title = course.courseName,
                    timestamp = playLogs.first().endTime,
                    rank = course.difficulty
            ))
            bindUserSummaries(playLogs)
        })

        // Each (userId, value) pair goes to the card whose account id matches, with the logged-in
        // account checked first. Ids matching neither account are skipped.
        vm.uploadedCardsLive.observe(viewLifecycleOwner, Observer {
            it.calories.forEach { (userId, value) ->
                when (userId) {
                    TvAccountManager.getLoggedInAccount()?.userId -> {
                        user1Presenter.bind(LogSummary(count = value))
                    }
                    TvAccountManager.getQrAccount()?.userId -> {
                        user2Presenter.bind(LogSummary(count = value))
                    }
                }
            }
        })

        viewModel = vm
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 10101 with RESULT_OK triggers uploadLogs; any other result is ignored.
        if (requestCode == 10101 && resultCode == Activity.RESULT_OK) {
            viewModel?.uploadLogs()
        }
    }
}
