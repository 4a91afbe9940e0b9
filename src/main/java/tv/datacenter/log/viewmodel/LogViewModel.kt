/*
 * Loads the sport log page by page and posts each result as list state for observers. refresh and
 * loadMore both go through one request whose cursor is the last timestamp from the previous
 * response, so paging depends on requests finishing in order.
 */
package tv.datacenter.log.viewmodel

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.util4.ActivityUtils
import app.api.ApiCallback
import app.api.ServiceHub
import app.sport.filter.ExerciseFilter
import app.sport.filter.TimeRange
import app.fitness.tv.base.ui.list.ListState
import tv.datacenter.log.mapper.LogBriefMapper
import app.training.track.emptyId
import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.person.DataCenterLogDetailEntity

class LogViewModel : ViewModel() {

    val stateLiveData = MutableLiveData<ListState>()

    /**
     * Paging cursor sent with each request; every successful response replaces it.
     */
    private var lastLogId = ""

    companion object {
        fun getViewModel(view: View) =
                getViewModelOf(ActivityUtils.findActivity(view) as FragmentActivity)

        fun getViewModelOf(activity: FragmentActivity) =
                ViewModelProviders.of(activity).get(LogViewModel::class.java)
    }

    fun loadMore() {
        loadLogs(false)
    }

    fun refresh() {
        loadLogs(true)
    }

    /**
     * cleanLog is passed on as the second ListState argument in both the success state and the
     * error state.
     */
    private fun loadLogs(cleanLog: Boolean) {
        if (cleanLog) {
            lastLogId = ""
        }
        ServiceHub.trainingService.getSportLog(
                emptyId(),
                ExerciseFilter.ALL.value,
                "",
                TimeRange.ALL.value, lastLogId).enqueue(object : ApiCallback<DataCenterLogDetailEntity>() {

            override fun onErrorCode(errorCode: Int) {
                stateLiveData.value = ListState(null, cleanLog, false)
            }

            override fun onSuccess(t: DataCenterLogDetailEntity?) {
                lastLogId = t?.data?.lastTimestamp?.toString() ?: ""
                val list: List<BaseModel> = LogBriefMapper.toBriefModels(t?.data?.records)
                // More pages are reported only when lastPage is present and false; a missing flag
                // counts as no more pages.
                stateLiveData.value = ListState(list, cleanLog, t?.data?.lastPage?.not()
                        ?: false)
                // Nothing left after filtering on this page: fetch the next one
                if (list.isEmpty() && t?.data?.lastPage?.not() == true) {
                    // The empty state has already been posted before this follow-up request, so
                    // observers see both updates.
                    loadLogs(false)
                }
            }
        })
    }
}
