/*
 * Prepares a training plan for the TV screen once the screen's arguments arrive. loadArguments
 * publishes the plan and the multi flag, then starts three independent jobs: a network fetch that
 * fills workoutCount, a progress step that raises readyFlag after a delay, and a download of the
 * first workout. Observers read all results from the LiveData fields, which are written on the
 * main thread.
 */
package app.tv.training.live

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import app.api.ServiceHub
import app.http.coroutines.ConnectResult
import app.http.coroutines.connect
import app.network.DownloadManager
import app.util4.DelayUtils
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import com.gartetro.keep.data.model.home.extendtions.isNormalPlan
import com.gartetro.keep.data.model.training.WorkoutDynamicData
import kotlinx.coroutines.launch

class TvTrainingPrepareViewModel : ViewModel() {
    val planData = MutableLiveData<CollectionPlanEntity>()
    val workoutCount = MutableLiveData<Int>()
    val progress = MutableLiveData<Int>()
    val readyFlag = MutableLiveData<Boolean>()
    val multiFlag = MutableLiveData<Boolean>()

    fun loadArguments(arguments: Bundle?) {
        val multiFlagValue = arguments?.getBoolean("INTENT_KEY_MULTI") ?: false
        // The plan is read as a Serializable under this key and cast directly, unlike the multi
        // flag, which falls back to false.
        val plan = arguments?.getSerializable("INTENT_KEY_PLAN") as CollectionPlanEntity
        planData.value = plan
        multiFlag.value = multiFlagValue
        // With no first workout, an empty id is passed on to fetchDynamic.
        val workoutId = plan.firstWorkout?.id ?: ""
        fetchDynamic(workoutId)
        startProgressTimer()
        preloadWorkout(plan)
    }

    fun startProgressTimer() {
        // Progress jumps straight to 100, and readyFlag follows one second later, so observers see
        // full progress before the ready signal.
        progress.value = 100
        DelayUtils.postDelayed({
            readyFlag.value = true
        }, 1_000L)
    }

    fun preloadWorkout(plan: CollectionPlanEntity) {
        val workout = plan.firstWorkout
        // Only a normal plan that has a first workout is preloaded; otherwise nothing is
        // downloaded.
        if (plan.isNormalPlan() && workout != null) {
            DownloadManager.addWorkoutDownload(workout).start()
        }

    }

    fun fetchDynamic(workoutId: String) {
        viewModelScope.launch {
            val result = connect {
                ServiceHub.planService.getWorkoutDynamic(workoutId, 0, "")
            }
            // A result that is not a Success yields null, so on failure or missing count data
            // workoutCount keeps its previous value.
            val workoutDynamicData = (result as? ConnectResult.Success<WorkoutDynamicData>)?.data
            workoutDynamicData?.count?.let {
                workoutCount.value = it.completed
            }
        }
    }

    companion object {
        /**
         * Scoped to the activity, so fragments of one activity share this instance and its
         * LiveData.
         */
        fun of(activity: FragmentActivity): TvTrainingPrepareViewModel {
            return ViewModelProviders.of(activity).get(TvTrainingPrepareViewModel::class.java)
        }
    }
}
