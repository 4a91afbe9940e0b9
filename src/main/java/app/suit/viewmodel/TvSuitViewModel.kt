/*
 * Backs the suit page. restoreSuitId must run before loadFullSuit, which fetches the plan detail
 * for that id and publishes the suit info and the calendar. It keeps per-day course lists, with
 * the days after today locked, and selectDay publishes one day's courses and a background.
 */
package app.suit.viewmodel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.api.ApiCallback
import app.api.ServiceHub
import app.suit.data.CoachDataMapper
import app.suit.page.model.BackgroundModel
import app.suit.page.model.CalendarPageModel
import app.suit.page.model.CourseListModel
import app.suit.page.model.SuitInfoState
import app.util4.ActivityUtils
import com.gartetro.keep.data.model.suit.CoachDataEntity
import com.gartetro.keep.data.model.suit.response.FullSuitResponse
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.MutableLiveData

/**
 * 课程包页面 ViewModel，持有页面的 LiveData 和每天的课程列表。
 */
class TvSuitViewModel : ViewModel() {

    // —— LiveData 数据源 ——
    val pictureLiveData = MutableLiveData<BackgroundModel>()
    val suitInfoLiveData = MutableLiveData<SuitInfoState>()
    val suitMetaLiveData = MutableLiveData<CalendarPageModel>()
    val dayLiveData = MutableLiveData<CourseListModel>()

    /**
     * This stays empty until restoreSuitId runs, and loadFullSuit sends whatever value it holds.
     */
    private var suitId: String = ""

    // —— 内部状态 ——

    /** 每天的课程列表 */
    private var dayStates: List<CourseListModel> = emptyList()

    // 从参数中读取 suitId
    fun restoreSuitId(bundle: Bundle?) {
        // A missing bundle, a missing key or a non-String value all leave suitId empty.
        suitId = bundle?.getSerializable("INTENT_KEY_SUIT_ID") as? String ?: ""
    }

    fun loadFullSuit() {
        val service = ServiceHub.instance.trainingService
        service.getPlanDetail(suitId).enqueue(object : ApiCallback<FullSuitResponse?>() {
            override fun onSuccess(data: FullSuitResponse?) {
                // A null response or null inner data publishes nothing.
                data?.data?.let { applyMetaAndDays(it.meta!!, it.days) }
            }

            override fun onErrorCode(code: Int) {
                // On an error code, only the day list changes, to a model with null courses. The
                // other LiveData keep their values.
                dayLiveData.value = CourseListModel(null)
            }
        })
    }

    /** 用 meta 和 days 填充 LiveData，并选中今天。 */
    private fun applyMetaAndDays(meta: CoachDataEntity.MetaEntity, days: List<CoachDataEntity.DayEntity>?) {
        // 课程包信息
        val info = SuitInfoState(meta.suitGenerateType, meta.completedDays, meta.trainingDaysCount)
        suitInfoLiveData.value = info

        // 日历
        val todayIndex = CoachDataMapper.daysSince(meta.startDate)
        // If startDate fails to parse, the calendar is null and todayIndex is -1.
        suitMetaLiveData.value = CalendarPageModel(CoachDataMapper.buildCalendar(meta), todayIndex)

        // 设置 dayStates 内部状态
        dayStates = CoachDataMapper.buildDayStates(todayIndex, days.orEmpty())
        // When todayIndex is -1, every day is locked. Any index outside the list makes selectDay
        // return without publishing.
        selectDay(todayIndex)
    }

    /** 更新背景图片 */
    fun postPictureUrl(pictureUrl: String) {
        pictureLiveData.value = BackgroundModel(pictureUrl)
    }

    /** 选中某天，更新课程列表和背景。 */
    fun selectDay(dayIndex: Int) {
        val dayItems = dayStates.getOrNull(dayIndex) ?: return
        dayLiveData.value = dayItems
        // The background is an empty string when the day has no courses.
        postPictureUrl(dayItems.courses?.firstOrNull()?.pictureUrl ?: "")
    }

    /**
     * ViewModelProviders.of scopes the instance to the activity, so callers in one activity share
     * it. create fails on the cast unless the view's activity is a FragmentActivity.
     */
    companion object {

        /** 从 Activity 获取 ViewModel。 */
        fun fromActivity(activity: FragmentActivity): TvSuitViewModel =
            ViewModelProviders.of(activity).get(TvSuitViewModel::class.java)

        /** 先取 Activity 实例再调用 [fromActivity]。 */
        fun create(view: View): TvSuitViewModel =
            fromActivity(ActivityUtils.getActivity(view) as FragmentActivity)
    }
}
