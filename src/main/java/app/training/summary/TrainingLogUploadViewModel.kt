/*
 * Uploads the training records passed in the arguments, one request per record, and exposes the
 * upload state, the calorie cards and a finished-workout count as LiveData. readArguments must run
 * first: it stores the records, the plan or live course and the live flag isIxbeVex, and reports
 * the completion page. startUpload publishes the records with their course or plan, then uploads
 * if logged in or posts UPLOAD_NOT_LOGIN. In that state a back press turns into SHOW_QUIT_CONFIRM.
 * Each successful response may add a card, and for live courses it starts a detail query whose
 * count goes to playerTypeLive.
 */
package app.training.summary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.api.ApiCallback
import app.api.ServiceHub
import app.calorie.model.CalorieData
import app.log.Logger as LogUtil
import app.sport.util.YogaChecker
import app.util4.ActivityUtils
import app.training.track.emptyId
import app.training.track.generateUploadId
import app.training.track.trackCourseComplete
import app.training.track.trackSummaryPage
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import com.gartetro.keep.data.model.keeplive.KeepLiveConfigEntity
import com.gartetro.keep.data.model.logdata.TrainLogDetailEntity
import com.gartetro.keep.data.model.logdata.TrainingLogResponse
import com.gartetro.keep.data.model.logdata.TrainingSendLogData
import tv.account.manager.TvAccountManager

class TrainingLogUploadViewModel : ViewModel() {

    companion object UploadViewModelFactory {

        /**
         * Finds the activity behind the view and returns the same activity-scoped instance as
         * fromActivity.
         */
        fun fromView(view: View): TrainingLogUploadViewModel {
            val activity = ActivityUtils.findActivity(view)
            return fromActivity(activity as FragmentActivity)
        }

        fun fromActivity(activity: FragmentActivity): TrainingLogUploadViewModel {
            return ViewModelProviders.of(activity).get(TrainingLogUploadViewModel::class.java)
        }

    }

    enum class UploadState {
        UPLOAD_NOT_LOGIN, // 未登录
        SHOW_QUIT_CONFIRM, // 展示退出弹窗
        UPLOADING, // 正在上传
        UPLOAD_SUCCESS, // 上传成功
        UPLOAD_FAILED // 上传失败
    }

    private var sendLogList: ArrayList<TrainingSendLogData>? = null
    private var collectionPlan: CollectionPlanEntity? = null
    private var courseInfo: KeepLiveConfigEntity.CourseInfo? = null
    private var isIxbeVex: Boolean = false

    val uploadStateLive = MutableLiveData<UploadState>()
    val planResultLive = MutableLiveData<Pair<ArrayList<TrainingSendLogData>, CollectionPlanEntity>>()
    val courseResultLive = MutableLiveData<Pair<ArrayList<TrainingSendLogData>, KeepLiveConfigEntity.CourseInfo>>()
    val uploadedCardsLive = MutableLiveData<CalorieData>()
    val playerTypeLive = MutableLiveData<Int>()
    /**
     * Holds (userId, value) pairs across all callbacks and is only ever appended to. The whole
     * list is re-posted each time, so observers always see the cumulative cards, and a second
     * uploadLogs run adds to the same list.
     */
    private val cardEntries = mutableListOf<Pair<String?, Int>>()

    fun readArguments(bundle: Bundle?) {
        sendLogList = bundle?.getSerializable("INTENT_KEY_SEND_LOG_DATA") as? ArrayList<TrainingSendLogData>
        collectionPlan = bundle?.getSerializable("INTENT_KEY_PLAN") as? CollectionPlanEntity
        courseInfo = bundle?.getSerializable("INTENT_KEY_LIVE_COURSE") as? KeepLiveConfigEntity.CourseInfo
        // This flag picks the live-course path over the plan path in startUpload, uploadLogs and
        // queryWorkoutType.
        isIxbeVex = bundle?.getBoolean("INTENT_KEY_IS_LIVE") ?: false
        if (courseInfo == null) {
            // The record count is used as player type, and trackSummaryPage drops anything but 1
            // or 2. For example, three records log a warning and report nothing.
            trackSummaryPage(playerType = sendLogList?.size ?: 1, planApplyMode = collectionPlan?.planApplyMode)
        } else {
            trackCourseComplete(courseInfo, sendLogList)
        }
    }

    // 确认退出布局拦截出口
    fun handleBackPressed(): Boolean {
        // Returns true to consume the back press only in the not-logged-in state; every other
        // state lets it through.
        if (uploadStateLive.value == UploadState.UPLOAD_NOT_LOGIN) {
            uploadStateLive.postValue(UploadState.SHOW_QUIT_CONFIRM)
            return true
        }
        return false
    }

    fun startUpload() {
        if (isIxbeVex) {
            // Throws if the arguments lacked the record list, or lacked the course or plan that
            // matches isIxbeVex.
            courseResultLive.postValue(Pair(sendLogList!!, courseInfo!!))
        } else {
            planResultLive.postValue(Pair(sendLogList!!, collectionPlan!!))
        }
        // 判断是否登录，未登录时切到未登录状态
        if (TvAccountManager.isLoggedIn()) {
            // 登陆不会有未登录页，直接开始loading
            uploadLogs()
        } else {
            uploadStateLive.postValue(UploadState.UPLOAD_NOT_LOGIN)
        }
    }

    /**
     * 上传训练数据到服务端
     */
    fun uploadLogs() {
        // uploadLogs is public and may be called again after login from the not-logged-in screen,
        // so login is checked here too.
        if (!TvAccountManager.isLoggedIn()) return
        uploadStateLive.postValue(UploadState.UPLOADING)
        // The category of the live course or the plan decides whether each record goes to
        // postYogaLog or postTrainingLog.
        val isYogaLog = if (isIxbeVex) YogaChecker.isYoga(courseInfo?.category) else
            YogaChecker.isYoga(collectionPlan?.category)
        val service = ServiceHub.planService
        // A null list counts as one record. Only batches of two or more share a generated
        // uploadId; for two records each gets player info ("2", id), and a single record gets
        // ("1", "").
        val size = sendLogList?.size ?: 1
        val uploadId =
            if (size > 1) generateUploadId(sendLogList?.map { it.userId }) else ""
        // Each record is its own request, so the state is set once per callback, in arrival order:
        // one failure can follow a success, but once a failure arrives later successes keep it.
        var anyFailed = false
        // With no record list, no request is made and the state stays UPLOADING.
        sendLogList?.forEach { sendLog ->
            sendLog.playerInfo = TrainingSendLogData.PlayerInfoEntity(
                size.toString(), uploadId
            )
            // user_id 为空时使用当前登录用户的 id
            if (sendLog.userId.isNullOrEmpty()) sendLog.userId = TvAccountManager.getCurrentUserId()
            val call = if (isYogaLog) service.postYogaLog(
                sendLog.userId, emptyId(), trainingLog = sendLog
            ) else service.postTrainingLog(
                sendLog.userId, emptyId(), trainingLog = sendLog
            )
            call.enqueue(object : ApiCallback<TrainingLogResponse>() {
                override fun onSuccess(response: TrainingLogResponse?) {
                    response?.data?.let { data ->
                        val trainingLogId = data.calorie
                        // The value read from calorie becomes a card only when it is positive;
                        // zero or negative results are logged but not shown.
                        if (trainingLogId > 0) {
                            cardEntries.add(Pair(sendLog.userId, trainingLogId))
                            uploadedCardsLive.postValue(CalorieData(cardEntries))
                        }
                        LogUtil.log("WkAble", "上传的卡路里->${sendLog.calorie}->服务端返回->$trainingLogId")
                    }
                    // Success is set even when the response has no data, unless a request failed.
                    if (!anyFailed) uploadStateLive.postValue(UploadState.UPLOAD_SUCCESS)
                    // Called on every success, including responses with no data, which
                    // queryWorkoutType ignores.
                    queryWorkoutType(response?.data)
                }

                override fun onErrorCode(errorCode: Int) {
                    // Shared by all callbacks of this uploadLogs call, so a failure in any record
                    // blocks later success states.
                    anyFailed = true
                    uploadStateLive.postValue(UploadState.UPLOAD_FAILED)
                }
            })
        }
    }

    /**
     * Lets the UI put the screen into the not-logged-in state directly, without going through
     * startUpload.
     */
    fun markNotLogin() {
        uploadStateLive.postValue(UploadState.UPLOAD_NOT_LOGIN)
    }

    private fun queryWorkoutType(entity: TrainingLogResponse.DataEntity?) {
        // 仅直播课程：按是否瑜伽取对应的日志 id，再查询训练详情
        val trainLogId = if (isIxbeVex && entity != null) {
            val inYoga = YogaChecker.isYoga(courseInfo?.category)
            if (inYoga) entity.yogaLogId else entity.trainingLog
        } else {
            null
        }
        // Plan uploads, missing data and empty ids stop here.
        if (trainLogId.isNullOrEmpty()) return
        val id = emptyId()
        ServiceHub.trainingService
            .getSportLogDetail(id, trainLogId, "trainingView").enqueue(
                object : ApiCallback<TrainLogDetailEntity>(false) {
                    override fun onSuccess(entity: TrainLogDetailEntity?) {
                        entity?.data?.baseInfo?.workoutInfo?.let {
                            // Only a success with workout info posts the count; failures post
                            // nothing.
                            playerTypeLive.postValue(it.workoutFinishCount)
                        }
                    }
                })
    }
}
