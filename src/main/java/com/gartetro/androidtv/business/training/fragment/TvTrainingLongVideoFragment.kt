package com.gartetro.androidtv.business.training.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import tv.obvetor.model.HeartRateModel
import tv.obvetor.model.UserWorkoutModel
import tv.obvetor.presenter.TrainingHeartRatePresenter
import training.live.presenter.TvTrainingLiveDpiMenuPresenter
import training.live.presenter.TvTrainingLiveDpiSwitchingPresenter
import tv.training.longvideo.presenter.LongVideoBottomProgressPresenter
import tv.training.longvideo.presenter.LongVideoDurationPresenter
import tv.training.longvideo.presenter.LongVideoProgressControllerPresenter
import tv.training.longvideo.item.LongVideoItemModel
import tv.training.heartrate.presenter.TvHeartRatePresenter
import app.tv.training.tracking.TvTrainingUtils
import app.tv.training.live.LongVideoViewModel
import app.tv.training.live.TvTrainingMultiViewModel
import com.gartetro.androidtv.R
import com.gartetro.androidtv.base.viewmodel.TvLifeCycleViewModel
import com.gartetro.androidtv.business.obvetor.mvp.view.TvTrainingHeartRateView
import com.gartetro.androidtv.business.summary.activity.TvLogSummaryActivity
import com.gartetro.androidtv.business.training.mvp.live.view.TvTrainingLiveDpiMenuView
import com.gartetro.androidtv.business.training.mvp.live.view.TvTrainingLiveDpiSwitchingView
import com.gartetro.androidtv.business.training.mvp.longvideo.presenter.TvTrainingLongVideoContentPresenter
import com.gartetro.androidtv.business.training.mvp.longvideo.view.TvTrainingLongVideoBottomProgressView
import com.gartetro.androidtv.business.training.mvp.longvideo.view.TvTrainingLongVideoContentView
import com.gartetro.androidtv.business.training.mvp.longvideo.view.TvTrainingLongVideoDurationView
import com.gartetro.androidtv.business.training.mvp.longvideo.view.TvTrainingLongVideoProgressControllerView
import com.gartetro.androidtv.business.training.mvp.multi.view.TvTrainingMultiHeartRateView
import com.gartetro.keep.commonui.framework.fragment.BaseFragment
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import com.gartetro.keep.data.model.logdata.TrainingSendLogData

/**
 * Hosts the long-video training screen. Each LiveData of the activity-scoped view models is routed
 * to one presenter, and remote-control keys are passed to the long-video view model before the
 * base fragment sees them.
 */
class TvTrainingLongVideoFragment : BaseFragment() {

    /**
     * Obtained from the activity rather than the fragment, so this instance is shared with
     * anything else in the same activity that asks for it.
     */
    private lateinit var viewModel: LongVideoViewModel
    private lateinit var multiViewModel: TvTrainingMultiViewModel

    private lateinit var contentPresenter: TvTrainingLongVideoContentPresenter
    private lateinit var durationPresenter: LongVideoDurationPresenter
    private lateinit var bottomProgressPresenter: LongVideoBottomProgressPresenter
    private lateinit var progressControllerPresenter: LongVideoProgressControllerPresenter
    private lateinit var dpiMenuPresenter: TvTrainingLiveDpiMenuPresenter
    private lateinit var dpiSwitchingPresenter: TvTrainingLiveDpiSwitchingPresenter

    private lateinit var singleUserHeartRatePresenter: TrainingHeartRatePresenter
    private lateinit var heartRateLeftPresenter: TvHeartRatePresenter
    private lateinit var heartRateRightPresenter: TvHeartRatePresenter

    override fun getLayoutId(): Int {
        return R.layout.tv_fragment_training_long_video
    }

    /**
     * Presenters must be assigned before the view models are observed, because every observer
     * lambda in bindViewModels dereferences a lateinit presenter field.
     */
    override fun onViewInflated(view: View?, savedInstanceState: Bundle?) {
        bindPresenters()
        bindViewModels()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The view model gets the first chance at each key. Only when onKeyEvent returns false does
     * the base fragment handle it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return viewModel.onKeyEvent(keyCode) || super.onKeyDown(keyCode, event)
    }

    /**
     * Key-up is used only for volume keys here. A false result from onVolumeKey falls through to
     * the base handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return viewModel.onVolumeKey(keyCode) || super.onKeyUp(keyCode, event)
    }

    /**
     * Each model reaches exactly one panel. isSingleUser is checked first, so a model that is both
     * single and main goes to the single-user panel. Every non-main model binds the right panel in
     * list order, so with two such models the later one is what stays shown.
     */
    private fun updateHeartRates(userWorkoutModels: List<UserWorkoutModel>) {
        userWorkoutModels.forEach {
            when {
                it.isSingleUser -> singleUserHeartRatePresenter.bind(HeartRateModel(it))
                it.isMainUser -> heartRateLeftPresenter.bind(LongVideoItemModel(it))
                else -> heartRateRightPresenter.bind(LongVideoItemModel(it))
            }
        }
    }

    /**
     * Looks each view up by id in the inflated root and casts it. The layout must hold a view of
     * exactly that type under each id, or the cast throws.
     */
    private fun bindPresenters() {
        // Gets the view lifecycle owner, so its internal observation stops when the view is
        // destroyed rather than when the fragment is.
        contentPresenter = TvTrainingLongVideoContentPresenter(
            viewLifecycleOwner,
            view?.findViewById<View>(R.id.viewContent) as TvTrainingLongVideoContentView,
            false
        )
        durationPresenter = LongVideoDurationPresenter(view?.findViewById<View>(R.id.viewDuration) as TvTrainingLongVideoDurationView)
        bottomProgressPresenter = LongVideoBottomProgressPresenter(view?.findViewById<View>(R.id.viewBottomProgress) as TvTrainingLongVideoBottomProgressView)
        progressControllerPresenter =
            LongVideoProgressControllerPresenter(view?.findViewById<View>(R.id.viewProgressController) as TvTrainingLongVideoProgressControllerView)
        dpiMenuPresenter = TvTrainingLiveDpiMenuPresenter(view?.findViewById<View>(R.id.viewDpi) as TvTrainingLiveDpiMenuView)
        dpiSwitchingPresenter =
            TvTrainingLiveDpiSwitchingPresenter(view?.findViewById<View>(R.id.viewDpiSwitching) as TvTrainingLiveDpiSwitchingView)
        heartRateLeftPresenter = TvHeartRatePresenter(view?.findViewById<View>(R.id.viewLeftHeartRate) as TvTrainingMultiHeartRateView)
        heartRateRightPresenter = TvHeartRatePresenter(view?.findViewById<View>(R.id.viewRightHeartRate) as TvTrainingMultiHeartRateView)
        singleUserHeartRatePresenter = TrainingHeartRatePresenter(view?.findViewById<View>(R.id.viewHeartRate) as TvTrainingHeartRateView)
    }

    private fun bindViewModels() {
        // Set "OnPause" intercept always at first
        TvLifeCycleViewModel.obtain(requireActivity()).apply {
            // The fragment's own lifecycle, not the view's, is observed, and lifecycleEvents
            // republishes its events.
            lifecycle.addObserver(this)
            lifecycleEvents.observe(viewLifecycleOwner) {
                if (it == Lifecycle.Event.ON_PAUSE) {
                    // Every ON_PAUSE of this fragment calls seekForward on the long-video view
                    // model.
                    viewModel.seekForward()
                }
            }
        }

        viewModel = LongVideoViewModel.fromActivity(requireActivity()).apply {
            // The view model is configured from the fragment arguments. context!! throws if the
            // fragment is not attached at this point.
            initFromBundle(arguments, context!!)

            videoInfoLiveData.observe(viewLifecycleOwner) {
                contentPresenter.bind(it)
            }
            segmentLiveData.observe(viewLifecycleOwner) {
                durationPresenter.bind(it)
            }
            stateLiveData.observe(viewLifecycleOwner) {
                bottomProgressPresenter.bind(it)
            }
            progressLiveData.observe(viewLifecycleOwner) {
                progressControllerPresenter.bind(it)
            }
            // Each emission is destructured into the log list and an optional plan, which decide
            // whether a summary is launched.
            logDataLiveData.observe(viewLifecycleOwner) { (sendLogData, collectionPlanEntity) ->
                showTrainingSummary(sendLogData, collectionPlanEntity)
            }
            actionLiveData.observe(viewLifecycleOwner) {
                dpiMenuPresenter.bind(it)
            }
            keyEventLiveData.observe(viewLifecycleOwner) {
                dpiSwitchingPresenter.bind(it)
            }
            // True pauses the multi-user view model and false resumes it, keeping both view models
            // in the same play state.
            pauseLiveData.observe(viewLifecycleOwner) {
                if (it) {
                    multiViewModel.onPause()
                } else {
                    multiViewModel.onResume()
                }
            }
        }

        multiViewModel =
            TvTrainingMultiViewModel.fromActivity(requireActivity())
                .apply {
                    // Fills the user infos from the plan once, on the first resume
                    lifecycle.addObserver(object : LifecycleEventObserver {

                        // Registered on the fragment lifecycle, and runs its body only on the
                        // first ON_RESUME before unregistering.
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_RESUME) {
                                val collectionPlanEntity =
                                    arguments?.getSerializable("INTENT_KEY_PLAN") as? CollectionPlanEntity
                                val userInfoList = TvTrainingUtils.getUserInfoList(arguments)
                                userInfoList.forEach {
                                    // Every user gets the plan's calorie value as the coefficient.
                                    it.coefficient = collectionPlanEntity?.calorie?.toFloat() ?: 0F
                                    // The plan's averageDuration is multiplied by 60. For example,
                                    // 30 gives a level of 1800, and no plan gives 0.
                                    it.level = (collectionPlanEntity?.averageDuration ?: 0).toInt() * 60
                                }
                                setUserInfos(userInfoList)

                                // Removing itself makes the fill one-shot, so later resumes do not
                                // overwrite user infos that were changed during the session.
                                lifecycle.removeObserver(this)
                            }
                        }
                    })

                    // Each session update is fanned out to the heart-rate panels by
                    // updateHeartRates.
                    sessionData.observe(viewLifecycleOwner) {
                        updateHeartRates(it)
                    }
                }
    }

    /**
     * Ends the training. The activity is finished on every call, and a summary screen is launched
     * first only when there is log data and a plan.
     */
    private fun showTrainingSummary(
        sendLogData: List<TrainingSendLogData>,
        collectionPlanEntity: CollectionPlanEntity?
    ) {
        // releaseAll is called before heartRates is read, so the summary uses whatever the multi
        // view model holds after release.
        multiViewModel.releaseAll()
        val heartRates = multiViewModel.heartRates
        if (sendLogData.isNotEmpty() && collectionPlanEntity != null) {
            // Heart rates are merged into the log entries before they are passed to the summary
            // activity.
            val logData = TvTrainingUtils.attachHeartRate(sendLogData, heartRates)
            TvLogSummaryActivity.launchWithPlan(requireContext(), logData, collectionPlanEntity)
        }
        // Runs even when no summary was launched, so empty logs or a missing plan just close the
        // screen.
        finishActivity()
    }
}
