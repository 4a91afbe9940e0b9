/*
 * Loads and holds the state of a TV workout plan detail screen. readArguments must run before
 * fetchPlanInfo or the authentication path, because planId and source are lateinit. fetchPlanInfo
 * publishes the plan, or sets planLoadFailed, and then calls fetchDynamic, which reads the first
 * workout from the published plan to post a completion count and store a motto. startTraining
 * branches on the plan's access status, and the NEED_AUTH case goes through authenticate.
 * authenticate uses authRequest to block repeated requests and falls back to onFailToAuthenticate
 * when access is refused.
 */
package app.workout.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import app.api.ApiCallback
import app.api.ServiceHub
import app.diagnose.isXiaomi
import app.http.coroutines.connect
import app.http.coroutines.onError
import app.http.coroutines.onSuccess
import app.prefs.provider.PreferenceProviders
import app.tv.prime.TvPrimeNavigator
import app.tv.training.tracking.AccessStatus
import app.tv.training.tracking.TrainingTrackLogger
import app.tv.training.tracking.TvTrainingUtils.getAuthType
import app.util.training.setLocalSuitInfo
import app.util.training.planStartClick as trackPlanStartClick
import app.util4.ActivityUtils
import app.util4.ToastUtils
import app.voice.data.MottoProvider
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.activity.TvTrainingPrepareActivity
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import com.gartetro.keep.data.model.training.AuthenticationResponse
import kotlinx.coroutines.launch
import tv.account.manager.TvAccountManager

class TvWorkoutDetailViewModel : ViewModel() {
    /**
     * Set to true when the plan request fails or returns no data; nothing here sets it back to
     * false.
     */
    val planLoadFailed = MutableLiveData<Boolean>()

    /**
     * Reading this before readArguments has run throws UninitializedPropertyAccessException.
     */
    private lateinit var planId: String
    lateinit var source: String
    private var suitId: String? = null
    private var suitDayIndex = 0

    val plan = MutableLiveData<CollectionPlanEntity>()
    /**
     * Completed count of the plan's first workout, posted by fetchDynamic; the start-click
     * tracking uses 0 until a count arrives.
     */
    val workoutCount = MutableLiveData<Int>()

    val primeStatus = MutableLiveData<Boolean>()

    /**
     * Non-null while a startPlan request or its failure handling is pending, so further taps are
     * ignored until a callback or onFailToAuthenticate clears it.
     */
    private var authRequest: Unit? = null

    fun fetchPrimeStatus() {
        viewModelScope.launch {
            val status = TvAccountManager.isPrimeUserRemote()
            // The remote check may yield null, and then the locally known prime state is used.
            primeStatus.value = status ?: TvAccountManager.isPrimeUser()
        }
    }

    fun fetchPlanInfo() {
        viewModelScope.launch {
            connect {
                // The gender falls back to an empty string when no setting is stored, and suitId
                // may be null.
                ServiceHub.planService.getPlan(
                    planId,
                    PreferenceProviders.getTvLocalSettingDataProvider().gender.orEmpty(),
                    "",
                    "",
                    suitId
                )
            }.onError {
                planLoadFailed.postValue(true)
            }.onSuccess { data ->
                if (data == null) {
                    ToastUtils.showResText(R.string.training_failed_load)
                    planLoadFailed.postValue(true)
                } else {
                    // The plan is assigned before fetchDynamic runs, because fetchDynamic reads
                    // the workout id from plan.value.
                    data.setLocalSuitInfo(suitId, suitDayIndex)
                    plan.value = data
                    // 计划页曝光
                    TrainingTrackLogger.trackPlanPage(
                        planId = data.id,
                        purchaseType = data.planApplyMode,
                        source = source
                    )
                    fetchDynamic()
                }
            }
        }
    }

    /**
     * Does nothing when logged out or when no plan with a first workout is loaded yet.
     */
    fun fetchDynamic() {
        if (!TvAccountManager.isLoggedIn()) {
            return
        }
        val workoutId = plan.value?.firstWorkout?.id ?: return
        viewModelScope.launch {
            connect {
                ServiceHub.planService.getWorkoutDynamic(workoutId, 0, "")
            }.onSuccess {
                // Count and motto are stored only when the response carries a count, and the motto
                // is keyed by workout id.
                it?.count?.let { count ->
                    workoutCount.postValue(count.completed)
                    MottoProvider.INSTANCE.putMotto(workoutId, it.motto)
                }
            }
        }
    }

    fun readArguments(arguments: Bundle?) {
        // A missing bundle or key gives an empty planId and source and a null suitId, and getInt
        // returns 0 for an absent key.
        planId = arguments?.getString("INTENT_KEY_PLAN_ID") ?: ""
        source = arguments?.getString("INTENT_KEY_SOURCE") ?: ""
        suitId = arguments?.getString("INTENT_KEY_SUIT_ID")
        suitDayIndex = arguments?.getInt("INTENT_KEY_SUIT_DAY_INDEX") ?: 0
    }

    fun startTraining(context: Context, toPreview: Boolean) {
        val data = plan.value ?: return
        // Any status other than these three does nothing.
        when (data.getAuthType()) {
            AccessStatus.DISABLE -> ToastUtils.showResText(R.string.tv_account_unauth)
            AccessStatus.NORMAL -> {
                TvTrainingPrepareActivity.start(context, data, toPreview)
                if (!toPreview) {
                    // The start click is tracked only for real training, not for preview.
                    trackPlanStartClick(data, workoutCount.value ?: 0, 1)
                }
            }
            AccessStatus.NEED_AUTH -> authenticate(data, context, toPreview)
            else -> {}
        }
    }

    private fun onFailToAuthenticate(context: Context) {
        // On Xiaomi devices the remote prime check is skipped and only the unauthorized toast is
        // shown.
        if (isXiaomi()) {
            ToastUtils.showResText(R.string.tv_account_unauth)
            authRequest = null
            return
        }
        viewModelScope.launch {
            val remoteUserInfo = TvAccountManager.isPrimeUserRemote()

            // Only an explicit false opens the prime page with planId as the sku, while null shows
            // the toast; authRequest is cleared only after this coroutine finishes.
            if (remoteUserInfo == false) {
                TvPrimeNavigator.openPrime(context, skuCode = planId)
            } else {
                ToastUtils.showResText(R.string.tv_account_unauth)
            }
            authRequest = null
        }
    }

    private fun authenticate(plan: CollectionPlanEntity, context: Context, toPreview: Boolean) {
        if (authRequest != null) {
            return
        }
        // A logged-out user gets a toast without any request, and authRequest stays null.
        if (!TvAccountManager.isLoggedIn()) {
            ToastUtils.showResText(R.string.tv_account_unauth)
            return
        }
        authRequest = ServiceHub.planService.startPlan(
            planId,
            plan.firstWorkout?.id,
            "training"
        ).enqueue(object : ApiCallback<AuthenticationResponse>(false) {
            override fun onSuccess(response: AuthenticationResponse?) {
                // A null response or null data counts as a refusal.
                if (response?.data?.isAuthSuccess == true) {
                    TvTrainingPrepareActivity.start(context, plan, toPreview)
                    if (!toPreview) {
                        trackPlanStartClick(plan, workoutCount.value ?: 0, 1)
                    }
                    authRequest = null
                } else {
                    onFailToAuthenticate(context)
                }
            }

            override fun onErrorCode(errorCode: Int) {
                ToastUtils.showResText(R.string.tv_account_unauth)
                // An error code clears the guard without checking prime status.
                authRequest = null
            }
        })
    }

    companion object {
        fun fromView(view: View): TvWorkoutDetailViewModel {
            val activity = ActivityUtils.getActivity(view)
            // The cast throws if the view does not resolve to a FragmentActivity.
            return get(activity as FragmentActivity)
        }

        /**
         * Scoped to the activity, so every fragment and view of one activity shares one instance.
         */
        fun get(activity: FragmentActivity): TvWorkoutDetailViewModel =
            ViewModelProviders.of(activity).get(TvWorkoutDetailViewModel::class.java)
    }
}
