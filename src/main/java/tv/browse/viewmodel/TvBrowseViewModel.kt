/*
 * Loads the course rows for a browse page whose kind comes from the fragment arguments and
 * publishes them through courseLiveData. parseArguments has to run before loadPageData, which
 * throws when the page type is still null. The explore path runs two requests in parallel on
 * viewModelScope and merges them. The my-course path uses a callback. A listener registered at
 * construction and removed in onCleared reloads the page on every login state change.
 */
package tv.browse.viewmodel

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import app.api.ApiCallback
import app.api.ServiceHub
import app.http.coroutines.connect
import app.http.coroutines.dataOrNull
import app.tv.row.TvRowModel
import com.gartetro.keep.data.model.androidtv.TvMyCourseResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import tv.account.manager.TvAccountManager
import tv.browse.label.TvPageType
import tv.browse.label.buildMyCourseSections
import tv.browse.label.mergeExploreSections
import tv.browse.label.trackPageDashboard

class TvBrowseViewModel : ViewModel() {
    val courseLiveData = MutableLiveData<List<TvRowModel>>()
    /**
     * Being an inner class, the listener holds this view model, so it must be removed from
     * TvAccountManager in onCleared.
     */
    private val modeListener = ModeChangeListener()

    private var pageType: TvPageType? = null
    /**
     * Only the explore coroutine is kept here so that a reload can cancel it.
     */
    private var fetchJob: Job? = null

    init {
        TvAccountManager.addListener(modeListener)
    }

    fun parseArguments(args: Bundle?) {
        // A missing key or a value of another type leaves pageType null.
        pageType = args?.getSerializable("INTENT_KEY_PAGE_TYPE") as? TvPageType
    }

    fun isMyCourse(): Boolean = pageType == TvPageType.MY_COURSE

    override fun onCleared() {
        TvAccountManager.removeListener(modeListener)
    }

    fun loadPageData() {
        when (pageType) {
            TvPageType.MY_COURSE -> fetchMyCourse()
            TvPageType.EXPLORE_COURSE -> fetchExploreCourse()
            else -> throw IllegalArgumentException("unknown page type $pageType")
        }
        // Tracking runs only after a fetch has started, since an unknown type throws first.
        pageType?.let(::trackPageDashboard)
    }

    fun fetchExploreCourse() {
        // Cancelling the previous job keeps an older explore response from overwriting newer rows.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // Both requests start before either is awaited, so they run concurrently.
            val filterDeferred = async {
                connect { ServiceHub.instance.planService.getTvFilters() }
            }
            val recommendDeferred = async {
                connect(true) { ServiceHub.instance.planService.postTvFeedCourse(emptyMap()) }
            }
            // Either await may yield null data when its request fails, and mergeExploreSections
            // receives that null.
            courseLiveData.value = mergeExploreSections(
                oldEntity = filterDeferred.await()?.dataOrNull(),
                newEntity = recommendDeferred.await()?.dataOrNull()
            )
        }
    }

    fun fetchMyCourse() {
        ServiceHub.instance.trainingService
            .getTvMyCourses()
            .enqueue(object : ApiCallback<TvMyCourseResponse>() {
                override fun onSuccess(response: TvMyCourseResponse?) {
                    courseLiveData.value = buildMyCourseSections(response?.data)
                }

                override fun onErrorCode(httpCode: Int) {
                    // On an HTTP error code, null is published instead of leaving earlier rows in
                    // place.
                    courseLiveData.value = null
                }
            })
    }

    inner class ModeChangeListener : TvAccountManager.AccountListener {
        /**
         * The login flag is ignored; any account state change reloads the current page.
         */
        override fun onAccountStateChanged(isLogin: Boolean) {
            loadPageData()
        }
    }

    companion object {
        /**
         * Returns the instance scoped to this fragment, so repeated calls share it.
         */
        fun obtain(fragment: Fragment): TvBrowseViewModel =
            ViewModelProviders.of(fragment).get(TvBrowseViewModel::class.java)
    }
}
