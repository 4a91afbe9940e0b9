/*
 * Tracks a live training session on a one-second PeriodicRunner. startTraining creates the log
 * entries, reads end time, duration and calorie factor from the course info, and starts the timer.
 * Each tick reports remaining time, calories and progress, then calls finishTraining, which ends
 * the session once progress exceeds maxValue. Pause changes stop or restart the same timer through
 * updatePauseState. Logs are handed out only after at least 120 trained seconds; shorter sessions
 * yield an empty list.
 */
package app.training.live.tracker

import android.content.Context
import app.heartrate.device.UserProfile
import app.training.callback.TrainingCallback
import app.training.callback.TrainingLogProvider
import app.tv.training.tracking.TvTrainingUtils
import app.util.json.GsonUtils
import app.util.scheduler.PeriodicRunner
import app.log.Logger
import com.gartetro.keep.data.model.keeplive.KeepLiveConfigEntity
import com.gartetro.keep.data.model.logdata.TrainingSendLogData

class LiveTrainingTracker(val listener: TrainingCallback) : TrainingLogProvider{
    /**
     * 是否已暂停
     */
    var isPaused:Boolean = false
    val logDataList = mutableListOf<TrainingSendLogData>()
    var isFinished = false
    /**
     * 训练时间
     */
    var trainedSeconds: Int = 0
    val timer = PeriodicRunner()
    var endTimeMillis: Long = 0
    var calories: Int = 0
    var maxValue: Float = 1F
    var progress: Float = 1F
    /**
     * 消耗卡路里因子
     */
    var energyFactor: Float = 1.0f
    var heartRate: Int = 0
    /**
     * Reset to 5 by each user action and decremented once per tick, so isInProgress stays true for
     * about five ticks after the last input.
     */
    var idleCountdown = 5
    var isUntimed: Boolean = false

    /**
     * Each read stamps end time, calories and durations into the shared entries before returning
     * the same mutable list; under 120 trained seconds it returns an empty list instead.
     */
    override val logData: List<TrainingSendLogData>
        get() = if (isLongEnough()) {
            fillLogData()
            logDataList
        } else {
            emptyList()
        }

    fun handleForward(isForward: Boolean = true, value: Int? = null) {
        idleCountdown = 5
        // An explicit value wins; otherwise progress steps by 10, e.g. 50 moving backward becomes
        // 40.
        progress = value?.toFloat() ?: progress + if (isForward) 10F else -10F
        // The upper bound is applied last, so it wins when maxValue is below 8; with maxValue 600,
        // progress is held within 0 to 592.
        progress = progress.coerceAtLeast(0f).coerceAtMost(maxValue - 8F)
        listener.onRangeChanged(progress, progress, isInProgress())
        Logger.training.debug("live", "handle forward isForward: $isForward")
    }

    fun onPauseChanged(onBackPressed: Boolean?, shouldResetPauseState: Boolean? = null) {
        idleCountdown = 5
        // The explicit reset value is used only when onBackPressed is null; any non-null
        // onBackPressed forces a pause, and otherwise the state toggles.
        isPaused = if (onBackPressed == null && shouldResetPauseState != null) {
            shouldResetPauseState
        } else {
            onBackPressed != null || !isPaused
        }
        updatePauseState(onBackPressed)
        Logger.training.info("live", "on pause change isPaused: $isPaused, onBackPressed: $onBackPressed")
    }

    fun startTraining(
        courseId: String,
        courseInfo: KeepLiveConfigEntity.CourseInfo,
        context: Context,
        userInfoList: List<UserProfile>,
    ) {
        // With no users, a single entry without a user id is logged; otherwise there is one entry
        // per user.
        if (userInfoList.isEmpty()) {
            val entity = TrainingSendLogData()
            TvTrainingUtils.fillKeepLiveLogData(entity, courseId, context)
            logDataList.add(entity)
        } else {
            logDataList.addAll(
                userInfoList.map {
                    TrainingSendLogData
                        .Builder()
                        .setUserId(it.userId)
                        .build()
                        .apply { TvTrainingUtils.fillKeepLiveLogData(this, courseId, context) }
                },
            )
        }
        // endTimeMillis is the target that updateRemainingTime counts down to and that isTimeUp
        // compares each tick's time against.
        endTimeMillis = courseInfo.startTime
        maxValue = courseInfo.duration.toFloat()
        energyFactor = courseInfo.calories.toFloat()
        // An untimed session skips remaining-time reports, and isTimeUp is always false for it.
        isUntimed = with(TvTrainingUtils) { courseInfo.status.isLiveEnded() }
        startTimer()
        Logger.training.info("live", "start train live video $courseId")
    }

    fun stopTimer() {
        timer.stop()
    }

    fun stopTraining(isFinished: Boolean) {
        finishTraining(true, isFinished)
    }

    fun pauseTraining() {
        isPaused = true
        updatePauseState(null)
        Logger.training.info("live", "pause train")
    }

    fun resumeTraining() {
        if (isFinished) return
        isPaused = false
        updatePauseState(null)
        Logger.training.info("live", "resume train")
    }

    fun finishTraining(forceFinish: Boolean = false, isFinished: Boolean = false) {
        // Ticks call this unforced, so it returns until progress passes maxValue; stopTraining
        // passes forceFinish to end at once.
        if (!forceFinish && progress <= maxValue) return
        // Setting this before anything else makes later resumeTraining calls return without
        // restarting the timer.
        this.isFinished = true
        stopTimer()
        // Short sessions still report the real trainedSeconds, but with an empty log list.
        if (!isLongEnough()) {
            listener.onLogsReady(emptyList(), trainedSeconds, isFinished)
            Logger.training.info("live", "train finished without save. duration: $trainedSeconds")
            return
        }
        fillLogData()
        listener.onLogsReady(logDataList, trainedSeconds, isFinished)
        Logger.training.info("live", "train finished. ${GsonUtils.getDefaultGson().toJson(logDataList)}")
    }

    fun startTimer() {
        // The first tick fires after one second, then every second.
        timer.startRepeating(::onTick, 1000L, 1000L)
    }

    private fun onTick() {
        idleCountdown--
        val currentSecond = System.currentTimeMillis()
        updateRemainingTime(currentSecond)
        updateEnergy(currentSecond)
        advanceProgress(currentSecond)
        finishTraining()
    }

    private fun updateEnergy(curSecond: Long) {
        if (isTimeUp(curSecond)) return
        if (trainedSeconds <= heartRate) {
            return
        }
        // Calories scale with the trained share of the course: factor 300, 60 of 600 seconds gives
        // 30.
        calories = (energyFactor * trainedSeconds / maxValue).toInt()
        heartRate += (Math.random() * 10 + 1).toInt()
        listener.onCountChanged(calories, isRefreshing = isInProgress())
    }

    private fun updateRemainingTime(curSecond: Long) {
        if (isUntimed) {
            return
        }
        // Whole seconds left, floored at zero; 90,500 ms remaining reports 90.
        val remainingSeconds = maxOf(0L, (endTimeMillis - curSecond) / 1000)
        listener.onStepChanged(remainingSeconds.toInt())
    }

    private fun advanceProgress(currentTime: Long) {
        if (isTimeUp(currentTime)) return
        // Progress and trainedSeconds each grow by one per counted tick; seeking only moves
        // progress.
        progress += 1F
        trainedSeconds += 1
        listener.onPaused(trainedSeconds, isRefreshing = isInProgress())
        listener.onRangeChanged(null, progress, isInProgress())
    }

    fun isTimeUp(currentSecond: Long) = !isUntimed && currentSecond < endTimeMillis

    fun isLongEnough() = trainedSeconds >= MIN_LIVE_DURATION

    /**
     * Paused or recently touched sessions count as in progress; this flag accompanies most
     * listener callbacks.
     */
    fun isInProgress() = isPaused || idleCountdown > 0

    /**
     * if user click back / finish training
     * onBackPressed is not null
     */
    fun updatePauseState(onBackPressed: Boolean?) {
        // Stopping the timer freezes progress, trainedSeconds and calories until it restarts.
        if (isPaused) {
            timer.stop()
        } else {
            startTimer()
        }
        listener.onFinished(isPaused, onBackPressed, isBeforeStart = isInProgress())
    }

    fun fillLogData() {
        logDataList.forEach {
            it.endTime = System.currentTimeMillis()
            it.calorie = calories
            it.duration = trainedSeconds.toLong()
            // Rest time is wall-clock time since start minus trained time, floored at zero: 900 s
            // elapsed with 600 trained gives 300.
            it.restDuration = maxOf(0L, (it.endTime - it.startTime) / 1000 - it.duration)
        }
    }

    companion object {
        private const val MIN_LIVE_DURATION = 120
    }
}
