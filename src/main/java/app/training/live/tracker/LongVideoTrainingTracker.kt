/*
 * Tracks training over a list of video segments on a one-second timer. startTraining loads the
 * segments and total length from the plan's first workout, creates log entries and starts ticking.
 * Each tick advances progress and the counters; updateSegment finds the segment containing
 * progress and, on a change, records a VideoLogData for the segment being left. Users can seek or
 * jump segments, and the session ends when progress passes maxProgress or terminateTraining is
 * called. segmentIndex and segmentSeconds are shared by all of these and must move together.
 */
package app.training.live.tracker

import android.content.Context
import app.heartrate.device.UserProfile
import app.training.callback.TrainingLogListener
import app.training.callback.TrainingLogProvider
import app.tv.training.tracking.TrainingControlAction
import app.tv.training.tracking.TrainingTrackLogger
import app.tv.training.tracking.TvTrainingUtils
import app.util.json.GsonUtils
import app.util.scheduler.PeriodicRunner
import app.log.Logger
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import com.gartetro.keep.data.model.home.DailyMultiVideo
import com.gartetro.keep.data.model.logdata.TrainingSendLogData
import com.gartetro.keep.data.model.logdata.VideoLogData

class LongVideoTrainingTracker(val listener: TrainingLogListener) : TrainingLogProvider{
    var segmentIndex: Int = 0
    var maxProgress: Float = 1F
    var segments: List<DailyMultiVideo.DailyVideoEntity> = emptyList()
    var progress: Float = 1F
    var totalSeconds: Int = 0
    /**
     * Seconds counted in the current segment; reset to 0 whenever segmentIndex changes, after the
     * old segment has been logged.
     */
    var segmentSeconds: Int = 0

    /**
     * 训练人数，大于1为多人训练
     */
    var participantCount: Int = 1
    /**
     * 视频训练类型
     */
    var segmentType: String? = ""

    /**
     * 是否已暂停
     */
    var isPaused: Boolean = false

    /**
     * 是否已经完成
     */
    var isFinished = false

    var idleCountdown = 5

    val logDataList = mutableListOf<TrainingSendLogData>()

    val timer = PeriodicRunner()

    /**
     * Each read calls updateLogData, which appends a segment record for the current segment to
     * every entry before the list is returned.
     */
    override val logData: MutableList<TrainingSendLogData>
        get() {
           updateLogData()
            return logDataList
        }

    /**
     * Returns the first segment whose end lies past progress; with segments 0–100 and 100–300,
     * progress 150 gives 1, and progress beyond all ends gives the last index.
     */
    fun findSegmentIndex(): Int {
        for ((i, video) in segments.withIndex()) {
            if (video.position + video.duration > progress) {
                return i
            }
        }
        return segments.size - 1
    }
    fun switchSegment(isForward: Boolean) {
        changeSegment(isForward)
    }

    fun handleForward(isForward: Boolean = true, value: Int? = null) {
        idleCountdown = 5
        progress = value?.toFloat() ?: progress + if (isForward) 10F else -10F
        // The step is ±10 unless a value is given. The result is clamped to 0 through maxProgress
        // minus 8, with the upper bound applied last.
        progress = progress.coerceAtLeast(0f).coerceAtMost(maxProgress - 8F)
        listener.onRangeChanged(progress, progress, isInProgress())
        Logger.training.debug("training", "handle forward isForward: $isForward")
    }

    fun onPauseChanged(onBackPressed: Boolean?) {
        idleCountdown = 5
        // Any non-null onBackPressed forces a pause; a null one toggles the current state.
        isPaused = onBackPressed != null || !isPaused
        updatePauseState(onBackPressed)
        Logger.training.info("training", "on pause change isPaused: $isPaused, onBackPressed: $onBackPressed")
    }
    fun changeSegment(isNext: Boolean): Boolean {
        // Moving past either end returns false and leaves all state untouched.
        if (isNext && segmentIndex >= segments.size - 1) return false
        if (!isNext && segmentIndex <= 0) return false
        val nextIndex = if (isNext) segmentIndex + 1 else segmentIndex - 1
        // Progress jumps to the target segment's start, and the segment being left is logged with
        // its seconds before the index changes.
        progress = segments[nextIndex].position.toFloat()
        addSegmentLog()
        segmentIndex = nextIndex

        listener.onRangeChanged(progress, progress, isInProgress())
        segmentSeconds = 0
        listener.onCourseChanged(totalSeconds, segments[segmentIndex].name, segmentIndex, isInProgress())
        return true
    }
    fun stopTimer() {
        timer.stop()
    }

    /**
     * if user click back / finish training
     * onBackPressed is not null
     */
    fun updatePauseState(onBackPressed: Boolean?) {
        if (isPaused) {
            timer.stop()
        } else {
            startTimer()
        }
        listener.onFinished(isPaused, onBackPressed, isInProgress())
    }

    fun pauseTraining() {
        // 结束后禁止修改状态
        if (isFinished) return
        isPaused = true
        updatePauseState(null)
        // Only the first entry is tracked for a pause, using the whole-session second count.
        logDataList.firstOrNull()?.let { data ->
            TrainingTrackLogger.trackMultiVideoTraining(
                logData = data,
                duration = totalSeconds,
                action = TrainingControlAction.PAUSE,
            )
        }
        Logger.training.info("training", "pause train")
    }

    fun resumeTraining() {
        // 结束后禁止修改状态
        if (isFinished) return
        isPaused = false
        updatePauseState(null)
        Logger.training.info("training", "resume train")
    }

    fun isInProgress() = isPaused || idleCountdown > 0
    fun startTraining(
        planData: CollectionPlanEntity,
        context: Context,
        userInfoList: List<UserProfile>,
    ) {
        // Without a first workout or multi video, nothing is set up and the timer never starts.
        val multiVideo = planData.firstWorkout?.multiVideo ?: return
        val defaultVideo = multiVideo.totalVideoMap[multiVideo.defaultSize]
        participantCount = userInfoList.size
        segments = multiVideo.videos
        // The total length comes from the video matching defaultSize, falling back to 1 when it is
        // absent.
        maxProgress = defaultVideo?.duration?.toFloat() ?: 1F
        segmentType = planData.firstWorkout?.trainingMode

        if (userInfoList.isEmpty()) {
            val entity = TrainingSendLogData()
            TvTrainingUtils.fillPlanLogData(entity, planData, context)
            logDataList.add(entity)
        } else {
            logDataList.addAll(
                userInfoList.map {
                    TrainingSendLogData.Builder()
                        .setUserId(it.userId)
                        .build()
                        .apply { TvTrainingUtils.fillPlanLogData(this, planData, context) }
                },
            )
        }
        startTimer()

        Logger.training.info("training", "start train long video ${planData.id}")
    }
    fun terminateTraining() {
        // The terminate action is tracked with the last entry and participant count whether or not
        // the logs are kept.
        TrainingTrackLogger.trackMultiVideoTraining(
            logData = logDataList.lastOrNull(),
            duration = totalSeconds,
            action = TrainingControlAction.TERMINATE,
            trainingPeopleCount = participantCount,
        )
        // Logs are handed over only when enough time was trained; otherwise the listener receives
        // an empty list.
        if (isSegmentCompleted()) {
            updateLogData()
            listener.onLogsReady(logDataList)
        } else {
            listener.onLogsReady(emptyList())
        }
        Logger.training.info("training", "train finished. terminate")
    }

    /**
     * Mode "explain" needs 20% of maxProgress, other modes 60%: for 1000, that is 200 or 600
     * seconds. Only ticks add to totalSeconds, so seeking forward does not count.
     */
    fun isSegmentCompleted(): Boolean {
        return if (segmentType == "explain") {
            totalSeconds >= maxProgress * 0.2f
        } else {
            totalSeconds >= maxProgress * 0.6f
        }
    }
    fun updateSegment() {
        val nextIndex = findSegmentIndex()
        // Segment records and the second counter change only when the containing segment actually
        // differs, so staying in one segment adds no records.
        if (nextIndex != segmentIndex) {
            addSegmentLog()
            segmentSeconds = 0
            segmentIndex = nextIndex
        }
        listener.onCourseChanged(totalSeconds, segments[segmentIndex].name, segmentIndex, isInProgress())
    }

    fun startTimer() {
        timer.startRepeating(::onTick, 1000L, 1000L)
    }
    /**
     * Progress moves first, so updateSegment and finishTraining both see this tick's value.
     */
    private fun onTick() {
        idleCountdown--
        progress += 1F
        segmentSeconds += 1
        totalSeconds += 1
        listener.onRangeChanged(null, progress, isInProgress())
        updateSegment()
        finishTraining()
    }
    fun finishTraining() {
        // Ticks keep running until progress exceeds maxProgress; the first tick past it finishes,
        // stops the timer and delivers the logs.
        if (progress <= maxProgress) return
        isFinished = true
        stopTimer()
        updateLogData()
        listener.onLogsReady(logDataList)
        Logger.training.info("training", "train finished. ${GsonUtils.getDefaultGson().toJson(logDataList)}")
    }

    /**
     * Closes the current segment's record, then stamps end time and total trained seconds on every
     * entry.
     */
    fun updateLogData() {
        addSegmentLog()
        logDataList.forEach {
            it.endTime = System.currentTimeMillis()
            it.duration = totalSeconds.toLong()
        }
    }

    fun addSegmentLog() {
        val segment = segments[segmentIndex]
        val videoLog = VideoLogData(segment.id, segment.name, segment.type, segmentSeconds)
        // The same VideoLogData object is added to every entry, so all users share one record per
        // segment.
        logDataList.forEach { it.videos.add(videoLog) }
        Logger.training.info("training", "add segment to log. ${GsonUtils.getDefaultGson().toJson(videoLog)}")
    }
}
