/*
 * Runs the TV training screen for one or more users. It wires each view in the layout to a
 * presenter, then feeds those presenters from the LiveData of two view models obtained from the
 * activity. The normal view model drives the video, step, progress, countdown, pause, rest,
 * settings and finish displays, and the multi view model supplies per-user heart-rate sessions.
 * The presenters must exist before the view models are observed, because every observer calls a
 * presenter. When the arguments list more than one user, the layout is rearranged and two side
 * heart-rate panels are used; at the finish, the summary screen opens with heart rates attached.
 */
package com.gartetro.androidtv.business.training.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.util3.dpToPx
import tv.obvetor.model.HeartRateModel
import tv.obvetor.model.UserWorkoutModel
import tv.obvetor.presenter.TrainingHeartRatePresenter
import tv.training.longvideo.item.LongVideoItemModel
import tv.training.heartrate.presenter.TvHeartRatePresenter
import app.tv.training.model.ActionState
import app.tv.training.presenter.PausedPresenter
import app.tv.training.presenter.RestPresenter
import app.tv.training.presenter.SettingsPresenter
import app.tv.training.presenter.TrainingCountdownPresenter
import app.tv.training.presenter.TrainingStepNamePresenter
import app.tv.training.presenter.TrainingStepRepPresenter
import app.tv.training.presenter.TrainingTopProgressPresenter
import app.tv.training.presenter.TrainingTotalDurationPresenter
import app.tv.training.presenter.TrainingVideoContentPresenter
import app.tv.training.tracking.TvTrainingUtils
import app.tv.training.live.TvTrainingMultiViewModel
import app.tv.training.live.TvTrainingNormalViewModel
import com.gartetro.androidtv.R
import com.gartetro.androidtv.base.viewmodel.TvLifeCycleViewModel
import com.gartetro.androidtv.business.obvetor.mvp.view.TvTrainingHeartRateView
import com.gartetro.androidtv.business.summary.activity.TvLogSummaryActivity
import com.gartetro.androidtv.business.training.mvp.multi.view.TvTrainingMultiHeartRateView
import com.gartetro.androidtv.business.training.mvp.normal.view.TvTrainingNormalPausedView
import com.gartetro.androidtv.business.training.mvp.normal.view.TvTrainingNormalRestView
import com.gartetro.androidtv.business.training.mvp.normal.view.TvTrainingNormalSettingsView
import com.gartetro.androidtv.business.training.mvp.normal.view.TvTrainingNormalStartCountdownView
import com.gartetro.androidtv.business.training.mvp.normal.view.TvTrainingNormalStepNameView
import com.gartetro.androidtv.business.training.mvp.normal.view.TvTrainingNormalStepRepView
import com.gartetro.androidtv.business.training.mvp.normal.view.TvTrainingNormalTopProgressView
import com.gartetro.androidtv.business.training.mvp.normal.view.TvTrainingNormalTotalDurationView
import com.gartetro.androidtv.business.training.mvp.normal.view.TvTrainingNormalVideoContentView
import com.gartetro.androidtv.widget.TvKeepFontTextView
import com.gartetro.keep.commonui.framework.fragment.BaseFragment
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import com.gartetro.keep.data.model.logdata.TrainingSendLogData
import kotlinx.android.synthetic.main.tv_fragment_training_normal.*

class TvTrainingNormalFragment : BaseFragment() {

    // Assigned in setupViewModels from the activity; onKeyDown, onActivityResult and the lifecycle
    // observer all call it, so reading it before onViewInflated throws
    // UninitializedPropertyAccessException.
    lateinit var viewModel: TvTrainingNormalViewModel

    lateinit var multiViewModel: TvTrainingMultiViewModel

    lateinit var videoContentPresenter: TrainingVideoContentPresenter

    lateinit var stepNamePresenter: TrainingStepNamePresenter

    lateinit var stepRepPresenter: TrainingStepRepPresenter

    lateinit var topProgressPresenter: TrainingTopProgressPresenter

    lateinit var totalDurationPresenter: TrainingTotalDurationPresenter

    lateinit var countdownPresenter: TrainingCountdownPresenter

    lateinit var pausedPresenter: PausedPresenter

    lateinit var restPresenter: RestPresenter

    lateinit var settingsPresenter: SettingsPresenter

    lateinit var singleUserHeartRatePresenter: TrainingHeartRatePresenter

    // Receives heart rates of the user flagged isMainUser; heartRateRightPresenter takes every
    // other non-single user.
    lateinit var heartRateLeftPresenter: TvHeartRatePresenter

    lateinit var heartRateRightPresenter: TvHeartRatePresenter

    override fun getLayoutId(): Int {
        return R.layout.tv_fragment_training_normal
    }

    // The order matters: the LiveData observers call presenters, so bindPresenters must come
    // first, and checkMultiUserLayout binds the heart-rate presenters that both earlier calls set
    // up.
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        bindPresenters()
        setupViewModels()
        checkMultiUserLayout()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The view model gets the key first; only keys it does not consume reach the default
        // handling.
        if (viewModel.onKeyDown(keyCode)) return true
        return super.onKeyDown(keyCode, event)
    }

    // An empty list changes nothing. isSingleUser is tested first, so a model flagged both single
    // and main still goes to the single-user panel.
    fun dispatchHeartRates(heartRates: List<UserWorkoutModel>) {
        for (heartRate in heartRates) {
            when {
                heartRate.isSingleUser -> singleUserHeartRatePresenter.bind(HeartRateModel(heartRate))
                heartRate.isMainUser -> heartRateLeftPresenter.bind(LongVideoItemModel(heartRate))
                else -> {
                    heartRateRightPresenter.bind(LongVideoItemModel(heartRate))
                }
            }
        }
    }

    fun checkMultiUserLayout() {
        // More than one user means multi-user mode; with one or zero users the default layout and
        // single panel stay.
        if (TvTrainingUtils.getUserInfoList(arguments).size > 1) {
            adjustLayoutParams()
            // The training starts running (NORMAL), a state the trainer never reports as a change,
            // so the heart-rate panels show here as they do on each resume.
            heartRateLeftPresenter.bind(LongVideoItemModel(highlighted = true))
            heartRateRightPresenter.bind(LongVideoItemModel(highlighted = true))
        }
    }

    fun bindPresenters() {
        // Each cast assumes the layout declares that view with the matching custom class, and it
        // throws ClassCastException otherwise.
        videoContentPresenter = TrainingVideoContentPresenter(viewVideoContent as TvTrainingNormalVideoContentView)
        stepNamePresenter = TrainingStepNamePresenter(viewStepName as TvTrainingNormalStepNameView)
        stepRepPresenter = TrainingStepRepPresenter(viewStepRep as TvTrainingNormalStepRepView)
        topProgressPresenter = TrainingTopProgressPresenter(viewTopProgress as TvTrainingNormalTopProgressView)
        totalDurationPresenter = TrainingTotalDurationPresenter(viewTotalDuration as TvTrainingNormalTotalDurationView)
        countdownPresenter = TrainingCountdownPresenter(viewCountdown as TvTrainingNormalStartCountdownView)
        pausedPresenter = PausedPresenter(viewPaused as TvTrainingNormalPausedView)
        restPresenter = RestPresenter(viewRest as TvTrainingNormalRestView)
        settingsPresenter = SettingsPresenter(viewSettings as TvTrainingNormalSettingsView)
        singleUserHeartRatePresenter = TrainingHeartRatePresenter(viewHeartRate as TvTrainingHeartRateView)
        heartRateLeftPresenter = TvHeartRatePresenter(viewLeftHeartRate as TvTrainingMultiHeartRateView)
        heartRateRightPresenter = TvHeartRatePresenter(viewRightHeartRate as TvTrainingMultiHeartRateView)
    }

    fun setupViewModels() {
        // Forwards the fragment's pause and resume events to the training view model through an
        // activity-scoped LiveData of lifecycle events.
        val lifeCycleViewModel = TvLifeCycleViewModel.obtain(requireActivity())
        lifecycle.addObserver(lifeCycleViewModel)
        lifeCycleViewModel.lifecycleEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> viewModel.pause()
                Lifecycle.Event.ON_RESUME -> viewModel.resume()
                else -> {
                }
            }
        }
        viewModel = TvTrainingNormalViewModel.of(requireActivity()).apply {
            // context!! throws if the fragment is not attached at this point.
            initFromIntent(arguments, context!!)
            controlState.observe(viewLifecycleOwner) {
                // One control state updates both the video content and the heart-rate panels, so
                // the two stay in step.
                videoContentPresenter.bind(it)
                handleHeartRateState(it)
            }
            stepData.observe(viewLifecycleOwner) { stepNamePresenter.bind(it) }
            timeData.observe(viewLifecycleOwner) { stepRepPresenter.bind(it) }
            positionData.observe(viewLifecycleOwner) { topProgressPresenter.bind(it) }
            summaryData.observe(viewLifecycleOwner) { totalDurationPresenter.bind(it) }
            stepStatusData.observe(viewLifecycleOwner) { countdownPresenter.bind(it) }
            progressData.observe(viewLifecycleOwner) { pausedPresenter.bind(it) }
            restData.observe(viewLifecycleOwner) { restPresenter.bind(it) }
            settingsData.observe(viewLifecycleOwner) { settingsPresenter.bind(it) }
            // A finish value ends the screen, so it should arrive at most once per session.
            finishData.observe(viewLifecycleOwner) { openLogSummary(it) }
            trainLogData.observe(viewLifecycleOwner) { singleUserHeartRatePresenter.bind(it) }
        }
        multiViewModel = TvTrainingMultiViewModel.fromActivity(requireActivity()).apply {
            // Applies the plan values to every user once, on the first resume
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        // A missing or wrong-typed plan gives null here, and the defaults below
                        // apply.
                        val plan = arguments?.getSerializable("INTENT_KEY_PLAN") as? CollectionPlanEntity
                        val userInfos = TvTrainingUtils.getUserInfoList(arguments)
                        userInfos.forEach {
                            // Example: calorie 300 gives coefficient 300.0; a missing plan or
                            // calorie gives 0.
                            it.coefficient = plan?.calorie?.toFloat() ?: 0F
                            // Example: averageDuration 20 gives 20 * 60 = 1200; a missing value
                            // gives 0, which coerceAtLeast lifts to 1.
                            it.level = ((plan?.averageDuration?.toInt() ?: 0) * 60).coerceAtLeast(1)
                        }
                        setUserInfos(userInfos)
                        // Removing itself inside the callback makes the setup run once, even
                        // though later resumes deliver ON_RESUME again.
                        lifecycle.removeObserver(this)
                    }
                }
            }
            lifecycle.addObserver(observer)
            sessionData.observe(viewLifecycleOwner) { dispatchHeartRates(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Canceled or failed results are ignored, and so are request codes other than the two
        // below.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            10102 -> viewModel.onPauseTraining()
            10103 -> viewModel.onResumeTraining()
            else -> {
            }
        }
    }

    fun handleHeartRateState(state: ActionState) {
        // secondVisible true calls releaseAll in single-user mode too, before the multi-user
        // check.
        if (state.secondVisible == true) multiViewModel.releaseAll()
        if (multiViewModel.isMultiUser) {
            // A null firstVisible leaves the multi-user session and panels as they are; true
            // pauses and dims them, false resumes and highlights them.
            state.firstVisible?.let {
                if (it) {
                    multiViewModel.onPause()
                    heartRateLeftPresenter.bind(LongVideoItemModel(highlighted = false))
                    heartRateRightPresenter.bind(LongVideoItemModel(highlighted = false))
                } else {
                    multiViewModel.onResume()
                    heartRateLeftPresenter.bind(LongVideoItemModel(highlighted = true))
                    heartRateRightPresenter.bind(LongVideoItemModel(highlighted = true))
                }
            }
        }
    }

    fun openLogSummary(result: Pair<List<TrainingSendLogData>, CollectionPlanEntity>) {
        // heartRates is read after releaseAll, so the heart rates attached are whatever remains
        // after the release.
        multiViewModel.releaseAll()
        val trainingLogs = TvTrainingUtils.attachHeartRate(result.first, multiViewModel.heartRates)
        // The activity's own finishActivity follows the launch; the summary screen gets the logs,
        // with heart rates attached, and the plan from the finish result.
        TvLogSummaryActivity.launchWithPlan(context!!, trainingLogs, result.second)
        finishActivity()
    }

    // Rearranges the step name and total duration views for the multi-user layout
    fun adjustLayoutParams() {
        (viewStepName.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // Each as? block does nothing if the view's parent is not a ConstraintLayout. Here the
            // left and top anchors are cleared so the name can sit to the right of viewStepRep.
            leftToLeft = ConstraintLayout.LayoutParams.UNSET
            topToTop = ConstraintLayout.LayoutParams.UNSET
            bottomToBottom = R.id.viewStepRep
            leftToRight = R.id.viewStepRep
            // This assignment overrides the UNSET two lines up; together with bottomToBottom it
            // lines the step name up vertically with viewStepRep.
            topToTop = R.id.viewStepRep
            // dpToPx converts density-independent pixels to pixels, so the gap keeps the same
            // physical size on every screen density.
            leftMargin = dpToPx(12f).toInt()
            topMargin = 0
        }
        (viewTotalDuration.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            topToTop = ConstraintLayout.LayoutParams.UNSET
            // The total-duration block drops its top anchor and is pinned to the parent's bottom
            // instead.
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            (viewTotalDuration.findViewById<TvKeepFontTextView>(R.id.textTotalDuration).layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topToTop = ConstraintLayout.LayoutParams.UNSET
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = 0
                // The duration text moves to the bottom-right corner of its block, inset 21dp on
                // both sides.
                rightMargin = dpToPx(21f).toInt()
                bottomMargin = dpToPx(21f).toInt()
            }
            (viewTotalDuration.findViewById<TextView>(R.id.textMenuTip).layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topToBottom = ConstraintLayout.LayoutParams.UNSET
                // The menu tip is moved from below its old anchor to sit 11dp above
                // layoutWorkoutControls.
                bottomToTop = R.id.layoutWorkoutControls
                topMargin = 0
                bottomMargin = dpToPx(11f).toInt()
            }
        }
    }
}
