/*
 * Runs a training playback screen that switches between live and on-demand content by building one
 * presenter per child view and binding each to one state stream of an activity-scoped
 * TvLiveTrainViewModel. A second activity-scoped TvTrainingMultiViewModel supplies per-user
 * session data for the heart-rate views and receives user info derived from the course.
 * initPresenters has to run before observeViewModels, since every observer calls bind on a
 * presenter. Remote key presses go first to the view model. An error or a finished session
 * releases all multi-user state and finishes the host activity, the latter after launching a
 * summary screen.
 */
package com.gartetro.androidtv.business.training.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.util3.setVisible
import tv.obvetor.model.HeartRateModel
import tv.obvetor.model.UserWorkoutModel
import tv.obvetor.presenter.TrainingHeartRatePresenter
import app.training.model.ProgressModel
import training.live.presenter.TvTrainingLiveContentPresenter
import training.live.presenter.TvTrainingLiveCountdownPresenter
import training.live.presenter.TvTrainingLiveDpiMenuPresenter
import training.live.presenter.TvTrainingLiveDpiSwitchingPresenter
import training.live.presenter.TvTrainingLiveDurationCaloriePresenter
import training.live.presenter.TvTrainingLiveErrorPresenter
import training.live.presenter.TvTrainingLiveOnlinePeoplePresenter
import tv.training.longvideo.presenter.LongVideoBottomProgressPresenter
import tv.training.longvideo.presenter.LongVideoProgressControllerPresenter
import tv.training.longvideo.item.LongVideoItemModel
import tv.training.heartrate.presenter.TvHeartRatePresenter
import app.tv.training.tracking.TvTrainingUtils
import app.tv.training.live.TvLiveTrainViewModel
import app.tv.training.live.TvTrainingMultiViewModel
import com.gartetro.androidtv.R
import com.gartetro.androidtv.base.viewmodel.TvLifeCycleViewModel
import com.gartetro.androidtv.business.summary.activity.TvLogSummaryActivity
import com.gartetro.androidtv.business.training.mvp.longvideo.presenter.TvTrainingLongVideoContentPresenter
import com.gartetro.keep.commonui.framework.fragment.BaseFragment
import com.gartetro.keep.data.model.keeplive.KeepLiveConfigEntity
import com.gartetro.keep.data.model.logdata.TrainingSendLogData

class TvTrainingLiveFragment : BaseFragment() {

    /**
     * Both view models are assigned at the end of observeViewModels, and reading either before
     * that throws.
     */
    private lateinit var viewModel: TvLiveTrainViewModel
    private lateinit var multiViewModel: TvTrainingMultiViewModel
    private lateinit var vodContentPresenter: TvTrainingLongVideoContentPresenter
    private lateinit var liveContentPresenter: TvTrainingLiveContentPresenter
    private lateinit var countdownPresenter: TvTrainingLiveCountdownPresenter
    private lateinit var durationCaloriePresenter: TvTrainingLiveDurationCaloriePresenter
    private lateinit var bottomProgressPresenter: LongVideoBottomProgressPresenter
    private lateinit var progressControllerPresenter: LongVideoProgressControllerPresenter
    private lateinit var dpiMenuPresenter: TvTrainingLiveDpiMenuPresenter
    private lateinit var dpiSwitchingPresenter: TvTrainingLiveDpiSwitchingPresenter
    private lateinit var peoplePresenter: TvTrainingLiveOnlinePeoplePresenter
    private lateinit var errorPresenter: TvTrainingLiveErrorPresenter
    private lateinit var singleUserHeartRatePresenter: TrainingHeartRatePresenter
    private lateinit var heartRateLeftPresenter: TvHeartRatePresenter
    private lateinit var heartRateRightPresenter: TvHeartRatePresenter

    /**
     * Per-fragment flag that lets updateHeartRates bind the duration and calorie view only on the
     * first session update that contains a non-single user.
     */
    private var hasShownDurationCalorie = false

    override fun getLayoutId(): Int = R.layout.tv_fragment_training_live

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        initPresenters()
        observeViewModels()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returns true when the view model consumes the key, otherwise falls back to the base
        // fragment's handling.
        return viewModel.onKeyEvent(keyCode) || super.onKeyDown(keyCode, event)
    }

    private fun initPresenters() {
        // Each presenter wraps the child view found by its id, and view!! throws if this runs
        // before the view exists, which is why it is called only from onViewInflated.
        vodContentPresenter =
            TvTrainingLongVideoContentPresenter(viewLifecycleOwner, view!!.findViewById(R.id.viewVodContent), true)
        liveContentPresenter =
            TvTrainingLiveContentPresenter(view!!.findViewById(R.id.viewLiveContent))
        countdownPresenter =
            TvTrainingLiveCountdownPresenter(view!!.findViewById(R.id.viewCountdown))
        durationCaloriePresenter =
            TvTrainingLiveDurationCaloriePresenter(view!!.findViewById(R.id.viewDurationCalorie))
        bottomProgressPresenter =
            LongVideoBottomProgressPresenter(view!!.findViewById(R.id.viewBottomProgress))
        progressControllerPresenter =
            LongVideoProgressControllerPresenter(view!!.findViewById(R.id.viewProgressController))
        dpiMenuPresenter =
            TvTrainingLiveDpiMenuPresenter(view!!.findViewById(R.id.viewDpi))
        dpiSwitchingPresenter =
            TvTrainingLiveDpiSwitchingPresenter(view!!.findViewById(R.id.viewDpiSwitching))
        peoplePresenter =
            TvTrainingLiveOnlinePeoplePresenter(view!!.findViewById(R.id.viewOnlinePeople))
        errorPresenter = TvTrainingLiveErrorPresenter(view!!.findViewById(R.id.viewError))
        heartRateLeftPresenter =
            TvHeartRatePresenter(view!!.findViewById(R.id.viewLeftHeartRate))
        heartRateRightPresenter =
            TvHeartRatePresenter(view!!.findViewById(R.id.viewRightHeartRate))
        singleUserHeartRatePresenter =
            TrainingHeartRatePresenter(view!!.findViewById(R.id.viewHeartRate))
    }

    private fun observeViewModels() {
        val lifecycleViewModel = TvLifeCycleViewModel.obtain(requireActivity())
        // The activity-scoped lifecycle view model is added as an observer of this fragment's
        // lifecycle, and its lifecycleEvents are mapped just below.
        lifecycle.addObserver(lifecycleViewModel)
        lifecycleViewModel.lifecycleEvents.observe(viewLifecycleOwner) {
            when (it) {
                // Pausing releases the player and resuming restarts playback with
                // togglePlay(true), while every other event is ignored.
                Lifecycle.Event.ON_PAUSE -> viewModel.releasePlayer()
                Lifecycle.Event.ON_RESUME -> viewModel.togglePlay(true)
                else -> Unit
            }
        }
        val viewModel = TvLiveTrainViewModel.fromActivity(requireActivity())
        // Reads its setup from the fragment arguments, and context!! throws if the fragment is
        // detached.
        viewModel.initFromBundle(arguments, context!!)
        viewModel.errorState.observe(viewLifecycleOwner) {
            // Multi-user state is released before the activity is finished so no session outlives
            // the screen.
            multiViewModel.releaseAll()
            finishActivity()
        }
        viewModel.liveModeState.observe(viewLifecycleOwner) {
            // Exactly one of the two content views is visible: true shows the live view and hides
            // the on-demand view, and false does the reverse.
            requireView().findViewById<View>(R.id.viewVodContent).setVisible(!it)
            requireView().findViewById<View>(R.id.viewLiveContent).setVisible(it)
        }
        viewModel.progressState.observe(viewLifecycleOwner) {
            vodContentPresenter.bind(it)
        }
        viewModel.videoUrlState.observe(viewLifecycleOwner) {
            liveContentPresenter.bind(it)
        }
        viewModel.titleState.observe(viewLifecycleOwner) {
            countdownPresenter.bind(it)
        }
        viewModel.countState.observe(viewLifecycleOwner) {
            durationCaloriePresenter.bind(it)
        }
        viewModel.progressBarState.observe(viewLifecycleOwner) {
            progressControllerPresenter.bind(it)
        }
        viewModel.seekState.observe(viewLifecycleOwner) {
            bottomProgressPresenter.bind(it)
        }
        viewModel.rateListState.observe(viewLifecycleOwner) {
            dpiMenuPresenter.bind(it)
        }
        viewModel.toastState.observe(viewLifecycleOwner) {
            dpiSwitchingPresenter.bind(it)
        }
        viewModel.onlineCountState.observe(viewLifecycleOwner) {
            peoplePresenter.bind(it)
            // Re-anchor the left heart rate view to the online people view
            val lp = requireView().findViewById<View>(R.id.viewLeftHeartRate).layoutParams
            (lp as? ConstraintLayout.LayoutParams)?.apply {
                // The left heart-rate view's top is moved below the online-people view, and
                // topToTop is cleared so the two top constraints do not compete; the 8 is in
                // pixels because LayoutParams margins are pixel values.
                topToBottom = R.id.viewOnlinePeople
                topToTop = ConstraintLayout.LayoutParams.UNSET
                topMargin = 8
            }
        }
        viewModel.logDataState.observe(viewLifecycleOwner) {
            // The pair carries the log data first and the course info second.
            showLogSummary(it.first, it.second)
        }
        viewModel.streamStatusState.observe(viewLifecycleOwner) {
            errorPresenter.bind(it)
        }
        viewModel.lockState.observe(viewLifecycleOwner) {
            // Locking pauses the multi-user view model and unlocking resumes it.
            if (it) {
                multiViewModel.onPause()
            } else {
                multiViewModel.onResume()
            }
        }
        viewModel.courseInfoState.observe(viewLifecycleOwner) {
            applyCourseInfo(it)
        }
        this.viewModel = viewModel

        val multiViewModel = TvTrainingMultiViewModel.fromActivity(requireActivity())
        multiViewModel.sessionData.observe(viewLifecycleOwner) {
            updateHeartRates(it)
        }
        this.multiViewModel = multiViewModel
    }

    /**
     * Copies the course calories, converted to Float, into each user's coefficient and the course
     * duration, converted with toInt, into each user's level, then hands the list to the
     * multi-user view model.
     */
    private fun applyCourseInfo(info: KeepLiveConfigEntity.CourseInfo) {
        val list = TvTrainingUtils.getUserInfoList(arguments)
        list.forEach {
            it.coefficient = info.calories.toFloat()
            it.level = info.duration.toInt()
        }
        // STARTED or RESUMED pushes the list at once; in any earlier state it waits for ON_RESUME,
        // and if the fragment is destroyed first the list is never sent.
        if (lifecycle.currentState >= Lifecycle.State.STARTED) {
            multiViewModel.setUserInfos(list)
        } else {
            // Defer until the fragment is resumed
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        multiViewModel.setUserInfos(list)
                        // The observer removes itself after the first resume so the list is
                        // applied only once.
                        lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }

    /**
     * Routes each session user to a heart-rate view: a single user goes to the single-user
     * presenter and skips the rest, the main user goes to the left view and anyone else to the
     * right. For the session [main, guest], the main user binds the left view and the duration
     * view once, and the guest binds the right view; with several guests, each overwrites the
     * right view and the last one wins.
     */
    private fun updateHeartRates(session: List<UserWorkoutModel>) {
        session.forEach {
            if (it.isSingleUser) {
                singleUserHeartRatePresenter.bind(HeartRateModel(it))
                // return@forEach only ends this element's lambda, acting like continue, so later
                // users are still handled.
                return@forEach
            }
            if (it.isMainUser) {
                heartRateLeftPresenter.bind(LongVideoItemModel(it))
            } else {
                heartRateRightPresenter.bind(LongVideoItemModel(it))
            }
            if (!hasShownDurationCalorie) {
                hasShownDurationCalorie = true
                // An incomplete ProgressModel is bound once to show the duration and calorie view
                // as soon as multi-user data first arrives.
                durationCaloriePresenter.bind(ProgressModel(completed = false))
            }
        }
    }

    private fun showLogSummary(
        logData: List<TrainingSendLogData>,
        info: KeepLiveConfigEntity.CourseInfo
    ) {
        // Multi-user state is released first, then its heartRates are merged into the log data,
        // the live summary screen is launched with the merged list and the course info, and the
        // current activity is finished.
        multiViewModel.releaseAll()
        val attachHeartRates = TvTrainingUtils.attachHeartRate(logData, multiViewModel.heartRates)
        TvLogSummaryActivity.launchLive(context!!, attachHeartRates, info)
        finishActivity()
    }
}
