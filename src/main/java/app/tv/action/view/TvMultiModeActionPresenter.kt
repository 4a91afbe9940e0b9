/*
 * Drives the TV multi-mode action bar with its start, switch and help buttons. Click listeners are
 * set once at construction, while bind only toggles the switch button's visibility. Start first
 * asks the activity-scoped TvMultiModeViewModel to update account state, then builds profiles from
 * TvAccountManager and opens the live, long-video or normal training screen for the train type,
 * logging a start event. Help opens the band guide when BLE is ready; otherwise it opens the Kirin
 * guide and clears the red point.
 */
package app.tv.action.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.obvetor.support.ObvetorUtils
import app.obvetor.support.TvRouteHelper
import app.live.model.TrainType
import app.recycler.presenter.ItemPresenter
import app.tv.account.TvAccountManager
import app.tv.action.model.ToggleState
import app.tv.multimode.viewmodel.TvMultiModeViewModel
import app.util.training.planStartClick as trackPlanStartClick
import app.util.training.trainingStartClick as trackStartClick
import app.util3.hide
import app.util3.selectAndFocus
import app.util3.setVisible
import app.util3.viewModelLazy
import app.util4.ActivityUtils
import com.gartetro.androidtv.business.obvetor.activity.TvKirinGuideActivity
import com.gartetro.androidtv.business.multimode.activity.TvConnectBandGuideActivity
import com.gartetro.androidtv.business.multimode.mvp.view.TvMultiModeActionView
import com.gartetro.androidtv.business.training.activity.TvTrainingLiveActivity
import com.gartetro.androidtv.business.training.activity.TvTrainingLongVideoActivity
import com.gartetro.androidtv.business.training.activity.TvTrainingNormalActivity

class TvMultiModeActionPresenter(view: TvMultiModeActionView) : ItemPresenter<TvMultiModeActionView, ToggleState>(view) {

    /**
     * Read once per presenter; both the red point's visibility and the setting written on a help
     * click depend on this value.
     */
    private val redPointEnabled = TvRouteHelper.isTvRouteAvailable()

    /**
     * The store comes from the hosting activity, so this presenter shares one view model with the
     * rest of that FragmentActivity; the cast fails if the view's activity is not a
     * FragmentActivity.
     */
    private val viewModelLazy = view.viewModelLazy(TvMultiModeViewModel::class, {
        (ActivityUtils.findActivity(view) as FragmentActivity).viewModelStore
    }, null)

    private val viewModel: TvMultiModeViewModel
        get() = viewModelLazy.value

    init {
        initViews()
    }

    override fun bind(model: ToggleState) {
        val switchView = view.textSwitch
        switchView.setVisible(model.enabled)
    }

    private fun initViews() {
        val startView = view.textStart
        selectAndFocus(startView)
        val redPoint = view.viewRedPoint
        redPoint.setVisible(redPointEnabled)
        startView.setOnClickListener { onStartClicked(it) }
        view.textSwitch.setOnClickListener { onSwitchClicked(it) }
        view.textHelp.setOnClickListener { onHelpClicked(it) }
    }

    private fun onStartClicked(clickedView: View) {
        // These run before the account list is read, so changes they make to the accounts show in
        // both the list and the count.
        viewModel.updateAccountSwitch()
        viewModel.resumeAccountIfNeeded()
        val trainArguments = viewModel.trainArguments
        val accountItems = TvAccountManager.buildAccountItems()
        // The tracked count is never below 1: an empty list is counted as 1 while the activity
        // still receives the empty list, and two accounts give 2.
        val accountCount = if (accountItems.isEmpty()) 1 else accountItems.size
        when (trainArguments.trainType) {
            TrainType.LIVE -> {
                val ixbeVexParams = trainArguments.ixbeVex
                // When the needed arguments are missing, no screen opens and nothing is tracked,
                // but notifyToast still runs.
                if (ixbeVexParams != null) {
                    val context = view.context
                    // An empty id is passed when baseInfo is missing.
                    val courseId = ixbeVexParams.baseInfo?.ixbeVexId ?: ""
                    TvTrainingLiveActivity.start(context, courseId, accountItems, trainArguments.enabled)
                    trackStartClick(ixbeVexParams, accountCount)
                }
            }
            TrainType.LONG_VIDEO -> {
                val collectionPlan = trainArguments.collectionPlan
                if (collectionPlan != null) {
                    val context = view.context
                    TvTrainingLongVideoActivity.start(context, collectionPlan, accountItems, workoutCount = viewModel.workoutCount)
                    trackPlanStartClick(collectionPlan, viewModel.workoutCount, accountCount)
                }
            }
            TrainType.NORMAL -> {
                val collectionPlan = trainArguments.collectionPlan
                if (collectionPlan != null) {
                    val context = view.context
                    TvTrainingNormalActivity.start(context, collectionPlan, accountItems, workoutCount = viewModel.workoutCount)
                    trackPlanStartClick(collectionPlan, viewModel.workoutCount, accountCount)
                }
            }
        }
        viewModel.notifyToast()
    }

    private fun onSwitchClicked(clickedView: View) {
        viewModel.scheduleSwitch()
    }

    private fun onHelpClicked(clickedView: View) {
        // When BLE is ready, the band guide opens and the red point is left as it is.
        if (ObvetorUtils.isBleReady()) {
            TvConnectBandGuideActivity.start(view.context)
        } else {
            // The setting write and the red point hide happen only if the route was available when
            // the presenter was built.
            if (redPointEnabled) {
                TvRouteHelper.applyTvSetting(true)
                val redPoint = view.viewRedPoint
                hide(redPoint)
            }
            TvKirinGuideActivity.start(view.context)
        }
    }
}
