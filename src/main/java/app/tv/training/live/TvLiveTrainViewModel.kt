/*
 * Drives a TV training screen for a live course or its playback. It loads the course's stream
 * configuration, picks a pull URL from the list of rates, starts a LiveTrainingTracker and turns
 * the tracker's callbacks into LiveData values for the UI to observe. The tracker reports through
 * the inner TrainingListener, which maps pause, range, step, finish, count and log events onto the
 * state fields. initFromBundle must run first, because courseInfo, multiRateUrls and userInfoList
 * are lateinit and are only assigned there or in its success callback. liveModeState splits the
 * behaviour: in live mode, pause, play, resume and seek requests and most keys are refused, and
 * the two polls only run in that mode.
 */
package app.tv.training.live

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.api.ApiCallback
import app.api.ServiceHub
import app.device.manager.kirin.PauseResumeHelper
import app.device.manager.kirin.TvRemoteController
import app.heartrate.device.UserProfile
import app.sport.util.YogaChecker
import app.tv.training.tracking.TvTrainingUtils
import app.training.callback.TrainingAudioHost
import app.training.callback.TrainingCallback
import app.training.callback.TrainingLogProvider
import app.training.live.tracker.LiveTrainingTracker
import app.training.model.CourseInfo
import app.training.model.DpiListState
import app.training.model.FlagTextModel
import app.training.model.IndexModel
import app.training.model.ProgressModel
import app.training.model.StateHolder
import app.training.model.TrainingSessionInfo
import app.util.training.trainingEnd
import app.util.training.trainingStart
import app.tv.training.tracking.TvTrainingUtils.isLiveActive
import app.tv.training.tracking.TvTrainingUtils.isLiveEnded
import com.gartetro.androidtv.R
import app.util4.ActivityUtils
import app.util4.AppResources
import app.util4.DelayUtils
import app.util4.ToastUtils
import app.workout.model.VideoType
import app.workout.model.WorkoutStatus
import com.gartetro.keep.data.model.common.CommonResponse
import com.gartetro.keep.data.model.keeplive.DpiData
import com.gartetro.keep.data.model.keeplive.KeepLiveConfigEntity
import com.gartetro.keep.data.model.keeplive.KeepLiveConfigResponse
import com.gartetro.keep.data.model.keeplive.LiveRoomPostParams
import com.gartetro.keep.data.model.keeplive.LiveStreamResponse
import com.gartetro.keep.data.model.keeplive.LiveStreamStatus
import com.gartetro.keep.data.model.keeplive.PeopleOnlineResponse
import com.gartetro.keep.data.model.logdata.TrainingSendLogData
import tv.account.manager.TvAccountManager
import tv.training.longvideo.model.LongVideoBottomProgressModel
import tv.training.longvideo.model.LongVideoDetailModel
import tv.training.longvideo.model.LongVideoProgressControllerModel
import training.player.LivePullStats

/**
 * Implements PauseResumeHelper and TrainingAudioHost so other controllers can ask for pause,
 * resume, play or seek. Each handled request returns true, and a refused one returns false.
 */
class TvLiveTrainViewModel : ViewModel(), PauseResumeHelper, TrainingAudioHost {

    val errorState = MutableLiveData<Boolean>()
    val liveModeState = MutableLiveData<Boolean>()
    val progressState = MutableLiveData<LongVideoDetailModel>()
    val videoUrlState = MutableLiveData<TrainingSessionInfo>()
    val titleState = MutableLiveData<CourseInfo>()
    val countState = MutableLiveData<ProgressModel>()
    val progressBarState = MutableLiveData<LongVideoProgressControllerModel>()
    val seekState = MutableLiveData<LongVideoBottomProgressModel>()
    val rateListState = MutableLiveData<DpiListState>()
    val toastState = MutableLiveData<FlagTextModel>()
    val onlineCountState = MutableLiveData<IndexModel>()
    val streamStatusState = MutableLiveData<StateHolder>()
    val lockState = MutableLiveData<Boolean>()
    /**
     * Pairs the finished logs with the courseInfo they belong to, so an observer gets both in one
     * emission.
     */
    val logDataState = MutableLiveData<Pair<List<TrainingSendLogData>, KeepLiveConfigEntity.CourseInfo>>()
    val courseInfoState = MutableLiveData<KeepLiveConfigEntity.CourseInfo>()

    lateinit var courseId: String
    private lateinit var courseInfo: KeepLiveConfigEntity.CourseInfo
    private lateinit var multiRateUrls: List<KeepLiveConfigEntity.VideoPullItem>
    /**
     * Index into multiRateUrls for the stream in use. After the config loads it points at the last
     * entry; for example, three rates give index 2.
     */
    private var currentRateIndex = 0
    /**
     * Sticky flag: once any request arrives with byUser true, it stays true for the rest of the
     * session.
     */
    private var hasUserAction = false
    private lateinit var userInfoList: List<UserProfile>

    /**
     * Reads true only when liveModeState holds true. A null value, as before the config loads,
     * counts as playback.
     */
    private val isLiveMode: Boolean
        get() = liveModeState.value == true

    /**
     * The tracker gets its listener at construction, so every tracker event flows through
     * TrainingListener into the LiveData fields.
     */
    private val playerController = LiveTrainingTracker(TrainingListener())
    private val trainingLogger = LivePullStats()

    private val isSyncEnabled: Boolean
        get() = false

    inner class TrainingListener : TrainingCallback {

        override fun onPaused(value: Int, byUser: Boolean) {
            // Polls the online count on every fifth value, for example 0, 5 and 10.
            // pollOnlineCount itself returns early outside live mode.
            if (value % 5 == 0) {
                pollOnlineCount()
            }
            // started is true only in playback when the change came from the user.
            countState.setValue(ProgressModel(value, started = !isLiveMode && byUser))
        }

        override fun onRangeChanged(startValue: Float?, endValue: Float?, byUser: Boolean) {
            progressState.setValue(LongVideoDetailModel(progress = startValue))
            // The progress bar and the seek bar are shown in opposite cases. In playback with
            // byUser true, the bar is visible and the seek bar is hidden. With byUser false the
            // reverse holds. Live mode always hides the seek bar and the bar.
            progressBarState.setValue(LongVideoProgressControllerModel(progress = endValue, visible = !isLiveMode && byUser))
            seekState.setValue(LongVideoBottomProgressModel(progress = endValue, hidden = isLiveMode || byUser))
            countState.setValue(ProgressModel(started = !isLiveMode && byUser))
            if (endValue != null && isSyncEnabled) {
                TvRemoteController.setCount(endValue.toInt())
            }
        }

        override fun onStepChanged(stepCount: Int) {
            // Falls back to the generic live name when the course has no name.
            titleState.setValue(CourseInfo(stepCount, courseInfo.courseName ?: AppResources.getString(R.string.tv_live_name)))
        }

        override fun onFinished(finished: Boolean, liked: Boolean?, byUser: Boolean) {
            // The finished flag drives the lock state. In playback it also serves as the paused
            // flag for the detail and controller models.
            lockState.setValue(finished)
            if (isLiveMode) {
                videoUrlState.setValue(TrainingSessionInfo(finished = finished, liked = liked))
            } else {
                progressState.setValue(LongVideoDetailModel(paused = finished, visible = liked))
            }
            countState.setValue(ProgressModel(started = !isLiveMode && byUser))
            progressBarState.setValue(LongVideoProgressControllerModel(paused = finished, visible = !isLiveMode && byUser))
            seekState.setValue(LongVideoBottomProgressModel(hidden = isLiveMode || byUser))
            toastState.setValue(FlagTextModel(flag = true))
            if (isSyncEnabled) {
                TvRemoteController.setStatus(if (finished) WorkoutStatus.PAUSE else WorkoutStatus.TRAINING)
            }
        }

        override fun onCountChanged(currentCount: Int, byUser: Boolean) {
            countState.setValue(ProgressModel(current = currentCount, started = !isLiveMode && byUser))
        }

        override fun onLogsReady(logDataList: List<TrainingSendLogData>, duration: Int, byUser: Boolean) {
            // An empty log list is reported as an error instead of being sent.
            if (logDataList.isEmpty()) {
                errorState.setValue(true)
            } else {
                TvTrainingUtils.markKirinControl(logDataList, hasUserAction)
                logDataState.setValue(Pair(logDataList, courseInfo))
                // Reports the end using the name of the rate in use, or an empty string when that
                // rate has no name.
                trainingEnd(courseInfo, duration, byUser, multiRateUrls[currentRateIndex].name ?: "", logDataList.size)
            }
        }
    }

    private fun emitCurrentVideoUrl() {
        // Uses postValue, which may be called from any thread, because pollStreamStatus calls this
        // from a delayed task.
        videoUrlState.postValue(TrainingSessionInfo(subtitle = multiRateUrls[currentRateIndex].pullUrl ?: ""))
    }

    fun initFromBundle(intent: Bundle?, context: Context) {
        // A missing bundle or key leaves courseId empty. The config request is still sent with it.
        courseId = intent?.getString("INTENT_KEY_COURSE_ID") ?: ""
        userInfoList = TvTrainingUtils.getUserInfoList(intent)

        val isDevice = intent?.getSerializable("INTENT_KEY_SOURCE") == "kirin"
        ServiceHub.kitLogService.getLiveStreamConfig(courseId).enqueue(object : ApiCallback<KeepLiveConfigResponse>() {
            override fun onSuccess(responseV2: KeepLiveConfigResponse?) {
                // A null body or missing courseInfo ends the callback silently, so no error state
                // is set and training never starts.
                val courseInfo = responseV2?.data?.courseInfo ?: return

                this@TvLiveTrainViewModel.courseInfo = courseInfo
                // Copies the member status from the live-user part of the response onto the stored
                // course info.
                this@TvLiveTrainViewModel.courseInfo.userMemberStatus = responseV2?.data?.liveUser?.userMemberStatus

                // Courses with the "puncheur" sub-category are rejected with a toast and the error
                // state before any state is posted.
                if (this@TvLiveTrainViewModel.courseInfo.subCategory == "puncheur") {
                    showErrorAndStop(R.string.stt_hit_puncheur_temp_toast)
                    return
                }

                courseInfoState.postValue(this@TvLiveTrainViewModel.courseInfo)
                // Without a rate list, a non-blank single videoUrl becomes a one-entry list named
                // with the auto label. Having neither stops with an error.
                multiRateUrls = responseV2?.data?.multiRateUrls ?: emptyList()
                if (multiRateUrls.isEmpty()) {
                    val videoUrl = responseV2?.data?.videoUrl
                    if (videoUrl.isNullOrBlank()) {
                        showErrorAndStop(R.string.prompt_unsupport_flow_mode)
                        return
                    }
                    multiRateUrls = listOf(KeepLiveConfigEntity.VideoPullItem(AppResources.getString(R.string.stt_auto), videoUrl))
                }
                // Starts on the last rate, which is also the only one when the list was built from
                // the fallback.
                currentRateIndex = multiRateUrls.size - 1
                // The course status chooses live or playback. Any other status is treated as an
                // invalid operation.
                if (this@TvLiveTrainViewModel.courseInfo.status.isLiveActive()) {
                    liveModeState.setValue(true)
                } else if (this@TvLiveTrainViewModel.courseInfo.status.isLiveEnded()) {
                    liveModeState.setValue(false)
                } else {
                    showErrorAndStop(R.string.prompt_invalid_operation)
                    return
                }

                // Must follow the mode assignment, because startTraining reads isLiveMode to
                // choose which state carries the URL and which room type to post.
                startTraining(context, this@TvLiveTrainViewModel.userInfoList)
                trainingLogger.setSource(this@TvLiveTrainViewModel.courseInfo, multiRateUrls, isLiveMode)
            }

            override fun onErrorCode(errorCode: Int) {
                showErrorAndStop(R.string.prompt_invalid_operation)
            }

            // Shows the toast and sets errorState, which the screen observes to stop.
            private fun showErrorAndStop(resId: Int) {
                ToastUtils.showResText(resId)
                errorState.setValue(true)
            }
        })
    }

    private fun startTraining(activity: Context, list: List<UserProfile>) {
        // Starts the tracker before posting the join and the start event, so the tracker is
        // running when observers react.
        playerController.startTraining(courseId, courseInfo, activity, list)
        postLiveRoomStatus(true)
        val courseInfo = this.courseInfo
        trainingStart(courseInfo, list.size)

        val duration = courseInfo.duration
        if (isLiveMode) {
            // Live mode sends the URL in the title field of TrainingSessionInfo, and playback
            // sends it in the title of LongVideoDetailModel.
            videoUrlState.postValue(TrainingSessionInfo(title = multiRateUrls[currentRateIndex].pullUrl ?: ""))
        } else {
            progressState.postValue(LongVideoDetailModel(title = multiRateUrls[currentRateIndex].pullUrl ?: ""))
        }
        // Resets the count and sets both bars' maximum to the course duration.
        countState.postValue(ProgressModel(total = 0, current = 0))
        progressBarState.postValue(LongVideoProgressControllerModel(max = duration.toFloat()))
        seekState.postValue(LongVideoBottomProgressModel(max = duration.toFloat()))
        if (isSyncEnabled) {
            TvRemoteController.initCourse(
                0,
                duration.toInt(),
                courseId,
                VideoType.LIVE,
                TvTrainingUtils.findKindByName(courseInfo.category.orEmpty()),
                TvTrainingUtils.findModeByName(courseInfo.subCategory.orEmpty()),
                courseInfo.courseName ?: "",
                courseId
            )
            TvRemoteController.setStatus(WorkoutStatus.TRAINING)
        }
    }

    /**
     * Forwards the player's rate event to the pull statistics.
     */
    fun logTrainingRate(dpi: Int) {
        trainingLogger.onPlayerEvent(dpi)
    }

    /**
     * Selecting the rate already in use does nothing. Otherwise the index moves and the new URL is
     * taken from dpiData, not from multiRateUrls. A confirming toast with the rate name follows.
     */
    fun onDpiSelected(position: Int, dpiData: DpiData) {
        if (currentRateIndex == position) {
            return
        }
        currentRateIndex = position
        if (isLiveMode) {
            videoUrlState.setValue(TrainingSessionInfo(imageUrl = dpiData.videoUrl))
        } else {
            progressState.setValue(LongVideoDetailModel(subtitle = dpiData.videoUrl))
        }
        rateListState.setValue(DpiListState(enabled = true, context = "live"))
        toastState.setValue(FlagTextModel(text = dpiData.name))
    }

    fun onFinish(fromUser: Boolean) {
        // Stops the tracker, then sends the pull statistics, locks the screen and posts the quit
        // action.
        playerController.stopTraining(fromUser)
        trainingLogger.report()
        videoUrlState.setValue(TrainingSessionInfo(locked = true))
        postLiveRoomStatus(false)
    }

    fun releasePlayer() {
        playerController.pauseTraining()
    }

    fun postLiveRoomStatus(isJoin: Boolean) {
        // Skipped when no account is logged in. For example, joining during a live course posts
        // action "join" with type "live", and quitting a playback posts "quit" with type
        // "playback".
        if (!TvAccountManager.isLoggedIn()) return
        val action = if (isJoin) "join" else "quit"
        val type = if (isLiveMode) "live" else "playback"

        val params = LiveRoomPostParams(courseId, "", action, type)
        ServiceHub.planService.postLiveRoomAction(params).enqueue(SilentCallback())
    }

    /**
     * Ignores the response, because room join and quit posts need no UI feedback.
     */
    private class SilentCallback : ApiCallback<CommonResponse>(false) {
        override fun onSuccess(response: CommonResponse?) {}
    }

    /**
     * Live mode only. An ENDED status finishes the session with fromUser false. Any other non-null
     * status shows the interrupt state and re-emits the current URL after 5000 ms to reload the
     * stream. A null status does nothing.
     */
    fun pollStreamStatus() {
        if (!isLiveMode) {
            return
        }
        val kitService = ServiceHub.kitLogService
        kitService.getLiveStream(courseId).enqueue(object : ApiCallback<LiveStreamResponse>() {
            override fun onSuccess(responseV2: LiveStreamResponse?) {
                val status = responseV2?.data?.status
                if (status != null) {
                    if (status == LiveStreamStatus.ENDED) {
                        onFinish(false)
                    } else {
                        streamStatusState.setValue(StateHolder(StateHolder.LoadState.INTERRUPT))
                        DelayUtils.runDelayed({ emitCurrentVideoUrl() }, 5000)
                    }
                }
            }
        })
    }

    fun pollOnlineCount() {
        if (!isLiveMode) {
            return
        }
        ServiceHub.planService.getPeopleOnline(courseId).enqueue(object : ApiCallback<PeopleOnlineResponse>() {
            override fun onSuccess(responseV2: PeopleOnlineResponse?) {
                // A missing or zero count is not published, so the last shown count stays.
                val count = responseV2?.data?.count ?: 0
                if (count == 0) {
                    return
                }
                onlineCountState.setValue(IndexModel(count))
            }
        })
    }

    override fun onStop() {
        // Stops only the tracker's timer. The session is not ended here.
        playerController.stopTimer()
        if (isSyncEnabled) {
            TvRemoteController.setStatus(WorkoutStatus.STOP)
        }
    }

    override val isTrainingActive: Boolean get() {
        // True when the course category is yoga. This reads courseInfo, so it needs the config to
        // have loaded.
        return YogaChecker.isYoga(courseInfo.category)
    }

    fun onKeyEvent(event: Int): Boolean {
        // Menu and Y open the rate list in both modes. Back pauses in both modes. In live mode
        // every other key is left unhandled. In playback, right and left step forward and back,
        // and space, the enter keys and D-pad center toggle pause.
        if (event != KeyEvent.KEYCODE_MENU && event != KeyEvent.KEYCODE_BUTTON_Y) {
            if (event == KeyEvent.KEYCODE_BACK) {
                playerController.onPauseChanged(true)
                return true
            } else if (isLiveMode) {
                return false
            } else if (event == KeyEvent.KEYCODE_DPAD_RIGHT) {
                playerController.handleForward(isForward = true)
                return true
            } else if (event == KeyEvent.KEYCODE_DPAD_LEFT) {
                playerController.handleForward(isForward = false)
                return true
            } else if (event != KeyEvent.KEYCODE_SPACE && event != KeyEvent.KEYCODE_ENTER && event != KeyEvent.KEYCODE_NUMPAD_ENTER && event != KeyEvent.KEYCODE_DPAD_CENTER) {
                return false
            } else {
                playerController.onPauseChanged(null)
                return true
            }
        } else {
            val dpiList = multiRateUrls.map { DpiData(it.name, it.pullUrl) }
            // A single rate leaves nothing to choose from
            if (dpiList.size <= 1) {
                return true
            }
            // Sends the rate list together with the current index so the picker can mark the
            // selection.
            rateListState.setValue(DpiListState(dpiListWithCount = dpiList to currentRateIndex, context = "live"))
            return true
        }
    }

    fun isPlayerPlaying(): Boolean {
        return playerController.isLongEnough()
    }

    fun showPrompt() {
        toastState.setValue(FlagTextModel(flag = true))
    }

    fun togglePlay(isTap: Boolean = false) {
        // Taps are ignored while the mode is still unset, which is before the config succeeds or
        // after a failed load.
        if (isTap && liveModeState.value == null) {
            return
        }
        playerController.resumeTraining()
    }

    fun setStatusNone() {
        streamStatusState.setValue(StateHolder(StateHolder.LoadState.NONE))
    }

    fun setStatusLoading() {
        streamStatusState.setValue(StateHolder(StateHolder.LoadState.LOADING))
    }

    override val logProvider: TrainingLogProvider
        get() = playerController

    override fun onResumeRequested(byUser: Boolean): Boolean {
        // Live mode refuses resume. Playback resumes through the tracker and records whether the
        // user asked.
        return if (isLiveMode) {
            false
        } else {
            playerController.onPauseChanged(null, false)
            updateUserAction(byUser)
            true
        }
    }

    override fun onPauseRequested(byUser: Boolean): Boolean {
        // Live mode refuses pause. Playback pauses the tracker and records whether the user asked.
        return if (isLiveMode) {
            false
        } else {
            playerController.pauseTraining()
            updateUserAction(byUser)
            true
        }
    }

    override fun onSkipRequested(byUser: Boolean): Boolean {
        TODO()
    }

    override fun onFastForwardRequested(byUser: Boolean): Boolean {
        TODO()
    }

    override fun onSpeedChangeRequested(byUser: Boolean): Boolean {
        TODO()
    }

    override fun onRewindRequested(byUser: Boolean): Boolean {
        TODO()
    }

    override fun onPlayRequested(byUser: Boolean): Boolean {
        // Live mode refuses play. Playback passes true as the second argument to onPauseChanged,
        // whereas resume passes false.
        return if (isLiveMode) {
            false
        } else {
            playerController.onPauseChanged(null, true)
            updateUserAction(byUser)
            true
        }
    }

    private fun updateUserAction(byUser: Boolean) {
        // Logical OR keeps the flag true once any user request has been seen.
        hasUserAction = byUser or hasUserAction
    }

    override fun onSeekRequested(position: Int, byUser: Boolean): Boolean {
        // Live mode refuses seeking. In playback the position is passed to the tracker as an
        // absolute value.
        return if (isLiveMode) {
            false
        } else {
            playerController.handleForward(value = position)
            updateUserAction(byUser)
            true
        }
    }

    /**
     * Scopes the instance to the activity, so every view and fragment in one activity shares the
     * same view model and its state.
     */
    companion object ViewModelFactory {

        fun fromView(view: View): TvLiveTrainViewModel {
            // Resolves the view's hosting activity. The cast requires it to be a FragmentActivity.
            return fromActivity(ActivityUtils.getActivity(view) as FragmentActivity)
        }

        fun fromActivity(activity: FragmentActivity): TvLiveTrainViewModel {
            return ViewModelProviders.of(activity).get(TvLiveTrainViewModel::class.java)
        }
    }
}
