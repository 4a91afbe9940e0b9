package app.workout.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api.ApiCallback
import app.api.ServiceHub
import app.util.training.tsLogLivingCourseInfo as trackPlanPageView
import com.gartetro.androidtv.R
import app.util4.ActivityUtils
import app.util4.ToastUtils
import com.gartetro.keep.data.model.keeplive.IxbeVexDetailEntity
import com.gartetro.keep.data.model.keeplive.IxbeVexDetailResponse
import com.gartetro.keep.data.model.keeplive.livecoursedetail.BookIxbeVexParams
import com.gartetro.keep.data.model.keeplive.livecoursedetail.BookIxbeVexResponse
import kotlinx.coroutines.launch
import tv.account.manager.TvAccountManager

/**
 * Holds the course id and source read from the screen's arguments, loads the course detail into
 * detailLiveData and books the course; the companion helpers give every caller in one activity the
 * same instance.
 */
class TvLiveDetailViewModel : ViewModel() {

    /**
     * Must be set by parseArguments before fetchCourseDetail or bookIxbeVex run, otherwise reading
     * it throws UninitializedPropertyAccessException.
     */
    private lateinit var courseId: String

    /**
     * Has the same precondition as courseId; it is passed to trackPlanPageView with each detail
     * that loads.
     */
    lateinit var source: String

    /**
     * Within this class only fetchCourseDetail writes it, always with true, when the request
     * returns an error code or no data.
     */
    val primeStatus = MutableLiveData<Boolean>()

    val detailLiveData = MutableLiveData<IxbeVexDetailEntity>()

    fun parseArguments(bundle: Bundle?) {
        // A null bundle or a missing key gives an empty string, so the field is always initialized
        // after this call.
        courseId = bundle?.getString("INTENT_KEY_COURSE_ID") ?: ""
        source = bundle?.getString("INTENT_KEY_SOURCE") ?: ""
    }

    fun fetchPrimeStatus() {
        viewModelScope.launch {
            TvAccountManager.isPrimeUserRemote()
        }
    }

    fun fetchCourseDetail() {
        ServiceHub.kitLogService.getIxbeVexPreview(courseId)
            .enqueue(object : ApiCallback<IxbeVexDetailResponse>() {
                override fun onErrorCode(code: Int) {
                    primeStatus.value = true
                }

                override fun onSuccess(response: IxbeVexDetailResponse?) {
                    val data = response?.data
                    if (data == null) {
                        primeStatus.value = true
                        return
                    }
                    detailLiveData.value = data
                    // Tracking runs only after a non-null detail has been posted.
                    trackPlanPageView(data, source)
                }
            })
    }

    fun bookIxbeVex() {
        val params = BookIxbeVexParams(
            "detail",
            "tv",
            "AndroidTVHomeSection",
        )
        // A successful booking calls fetchCourseDetail again, so the screen shows the course state
        // after booking.
        ServiceHub.kitLogService.bookIxbeVex(courseId, params)
            .enqueue(object : ApiCallback<BookIxbeVexResponse>(false) {
                override fun onErrorCode(code: Int) {
                    ToastUtils.showResText(R.string.tv_room_booking_failed)
                }

                override fun onSuccess(response: BookIxbeVexResponse?) {
                    // A booking without a course id counts as a failure
                    if (response?.data?.courseId.isNullOrEmpty()) {
                        // Passing code 0 sends this case to the same failure toast as a server
                        // error code.
                        onErrorCode(0)
                        return
                    }
                    fetchCourseDetail()
                }
            })
    }

    companion object {

        /**
         * Finds the hosting activity from the view; the cast throws if that activity is not a
         * FragmentActivity.
         */
        fun fromView(v: View): TvLiveDetailViewModel {
            return fromActivity(ActivityUtils.getActivity(v) as FragmentActivity)
        }

        fun fromActivity(activity: FragmentActivity): TvLiveDetailViewModel {
            // A provider scoped to the activity returns the same instance to every caller from
            // that activity, so views and fragments share its state.
            return ViewModelProvider(activity).get(TvLiveDetailViewModel::class.java)
        }
    }
}
