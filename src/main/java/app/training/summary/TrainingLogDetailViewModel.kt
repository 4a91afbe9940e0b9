/*
 * Loads one training log's detail from the training service and exposes its base info and player
 * list as LiveData. A caller passes the screen's arguments to readArguments, which stores the log
 * id, multi-player flag and plan, then starts the request at once. The success callback posts both
 * values and reports the summary page: player type 2 when the flag is true, 1 otherwise. On an
 * error code only the base info is posted, as null, so observers have to read null as failure.
 */
package app.training.summary

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.api.ApiCallback
import app.api.ServiceHub
import app.training.track.emptyId
import app.training.track.trackSummaryPage
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import com.gartetro.keep.data.model.logdata.BaseInfo
import com.gartetro.keep.data.model.logdata.PlayerInfo
import com.gartetro.keep.data.model.logdata.TrainLogDetailEntity

class TrainingLogDetailViewModel : ViewModel() {

    companion object DetailViewModelFactory {

        /**
         * Scoped to the activity, so every fragment of that activity gets the same instance and
         * observes the same LiveData.
         */
        fun fromActivity(activity: FragmentActivity): TrainingLogDetailViewModel {
            return ViewModelProviders.of(activity).get(TrainingLogDetailViewModel::class.java)
        }
    }

    private var collectionPlan: CollectionPlanEntity? = null
    val baseInfoLive = MutableLiveData<BaseInfo?>()
    val playerInfoLive = MutableLiveData<List<PlayerInfo>?>()

    private var logId: String = ""
    /**
     * Becomes null when readArguments gets a null bundle; the check `== true` then treats it as
     * single player.
     */
    private var isMultiFlag: Boolean? = false

    fun readArguments(bundle: Bundle?) {
        // A missing key or null bundle leaves logId empty, and the request is still sent with it.
        logId = bundle?.getString("INTENT_KEY_LOG_ID", "") ?: ""
        isMultiFlag = bundle?.getBoolean("INTENT_KEY_IS_MULTI", false)
        collectionPlan = bundle?.getSerializable("INTENT_KEY_PLAN") as? CollectionPlanEntity
        loadTrainingDetail()
    }

    private fun loadTrainingDetail() {
        val id = emptyId()
        ServiceHub
            .trainingService
            .getSportLogDetail(id, logId, "trainingView")
            .enqueue(object : ApiCallback<TrainLogDetailEntity>() {
                override fun onSuccess(entity: TrainLogDetailEntity?) {
                    baseInfoLive.postValue(entity?.data?.baseInfo)
                    playerInfoLive.postValue(entity?.data?.extendInfo?.playerInfos)
                    trackSummaryPage(
                        entity?.data?.logCardList,
                        playerType = if (isMultiFlag == true) 2 else 1,
                        planApplyMode = collectionPlan?.planApplyMode
                    )
                }

                override fun onErrorCode(errorCode: Int) {
                    // The player list is left unchanged on error, so it may still hold a value
                    // from an earlier load.
                    baseInfoLive.postValue(null)
                }
            })
    }
}
