/*
 * Shows a two-person training summary. The header and the first user card come from the base info
 * of the activity-level TrainingLogDetailViewModel, and the second card comes from its player
 * list. On view inflation the presenters are first built over views found by id. The view model
 * then reads the fragment arguments, and its LiveData is observed with the view lifecycle.
 * initViews must run before observeData because the observers bind through the presenters. Each
 * view is looked up once and cached until onDestroyView clears the map.
 */
package com.gartetro.androidtv.business.summary.fragment

import android.os.Bundle
import android.view.View
import app.util3.orZeroFloat
import app.util3.orZeroInt
import app.util3.orZeroLong
import app.log.model.LogItemData
import app.log.model.LogSummary
import app.tv.summary.presenter.TrainSummaryBaseInfoPresenter
import app.tv.summary.presenter.TrainSummaryUserCardPresenter
import app.training.summary.TrainingLogDetailViewModel
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.summary.mvp.view.TvSummaryTrainBaseInfoView
import com.gartetro.androidtv.business.summary.mvp.view.TvSummaryUserCardView
import com.gartetro.androidtv.widget.TvProgressBarView
import com.gartetro.keep.commonui.framework.fragment.BaseFragment
import com.gartetro.keep.data.model.logdata.BaseInfo
import com.gartetro.keep.data.model.logdata.PlayerInfo

/**
 * Summary Display Fragment
 *
 */
class TvLogMultiSummaryDisplayFragment : BaseFragment() {

    /**
     * These are set in initViews, and touching them before onViewInflated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var baseInfoPresenter: TrainSummaryBaseInfoPresenter
    private lateinit var user1Presenter: TrainSummaryUserCardPresenter
    private lateinit var user2Presenter: TrainSummaryUserCardPresenter

    // Views looked up by id, kept until the view is destroyed
    private val cachedViews = LinkedHashMap<Int, View>()

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        initViews()
        observeData()
    }

    private fun initViews() {
        baseInfoPresenter = TrainSummaryBaseInfoPresenter(findCachedView(R.id.viewBaseInfo) as TvSummaryTrainBaseInfoView)
        user1Presenter = TrainSummaryUserCardPresenter(findCachedView(R.id.viewUser1) as TvSummaryUserCardView)
        user2Presenter = TrainSummaryUserCardPresenter(findCachedView(R.id.viewUser2) as TvSummaryUserCardView)
    }

    private fun observeData() {
        TrainingLogDetailViewModel.fromActivity(requireActivity()).run {
            readArguments(arguments)

            // TvProgressBarView turns its indicator on with hide() and off with show().
            (findCachedView(R.id.viewProgress) as TvProgressBarView).hide()

            // The first base info update turns the indicator off again, even when that value is
            // null.
            baseInfoLive.observe(viewLifecycleOwner) { bindBaseInfo(it) }
            // Player updates only bind the second card and never touch the progress indicator.
            playerInfoLive.observe(viewLifecycleOwner) { bindPlayerInfo(it) }
        }
    }

    /**
     * A null base info closes the host activity instead of binding anything. A non-null one fills
     * the header and the owner's card.
     */
    private fun bindBaseInfo(baseInfo: BaseInfo?) {
        (findCachedView(R.id.viewProgress) as TvProgressBarView).show()
        if (baseInfo != null) {
            // When workout info is missing, the title falls back to an empty string and the
            // exercise count to zero, while the plan schema summary stays null.
            baseInfoPresenter.bind(LogItemData(
                    title = baseInfo.workoutInfo?.workoutName ?: "",
                    timestamp = baseInfo.endTime,
                    rank = baseInfo.level,
                    summary = baseInfo.workoutInfo?.planSchema))
            // Heart rate is read as a float and truncated toward zero, so 72.9 becomes 72. A null
            // heart rate or calorie becomes 0.
            user1Presenter.bind(LogSummary(
                    info = LogSummary.Detail(
                            owner = true,
                            avatar = baseInfo.avatar,
                            nickname = baseInfo.username,
                            duration = baseInfo.duration.toLong(),
                            sets = baseInfo.workoutInfo?.exerciseCount.orZeroInt(),
                            rate = baseInfo.averageHeartRate.orZeroFloat().toInt(),
                            calorie = baseInfo.calorie.orZeroInt())))

        } else {
            finishActivity()
        }
    }

    private fun bindPlayerInfo(playerList: List<PlayerInfo>?) {
        // Only the first player is shown. A null or empty list still binds the second card, with a
        // null avatar and name and all figures at zero.
        val playerInfo = playerList?.firstOrNull()
        // Player calorie arrives as a float and is truncated to an int, whereas the owner's
        // calorie is already an integer.
        user2Presenter.bind(LogSummary(
                info = LogSummary.Detail(
                        owner = false,
                        avatar = playerInfo?.avatar,
                        nickname = playerInfo?.username,
                        duration = playerInfo?.duration.orZeroLong(),
                        sets = playerInfo?.exerciseCount.orZeroInt(),
                        rate = playerInfo?.averageHeartRate.orZeroFloat().toInt(),
                        calorie = playerInfo?.calorie.orZeroFloat().toInt())))
    }

    override fun getLayoutId(): Int = R.layout.tv_fragment_log_summary_multi_display

    /**
     * Returns the cached view for this id, or on a miss searches the fragment's current view and
     * caches the result. With no fragment view or no matching id it returns null and caches
     * nothing. Callers cast the result with as, so a null result throws.
     */
    fun findCachedView(id: Int): View? {
        var view = cachedViews[id]
        if (view == null) {
            view = this.view?.findViewById<View>(id) ?: return null
            cachedViews[id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache here stops it from handing out views from the destroyed hierarchy
        // once the view is recreated.
        cachedViews.clear()
    }
}
