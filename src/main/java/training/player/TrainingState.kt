/*
 * Holds the running state of one workout: the step list, the current step index, per-step time and
 * reps, total training time and the log records sent afterwards. init loads the steps and creates
 * one log per user, or a single log when there are no users. The caller then feeds in time and
 * reps and calls recordGroupLog before advanceStep clears them. Last, flushLogs stamps the end
 * time and duration.
 */
package training.player

import android.content.Context
import app.util.json.GsonUtils
import app.log.Logger
import app.util.step.StepUtils
import app.voice.data.StepConverter
import h.l.b.o.voice.AudioPathConfig
import app.heartrate.device.UserProfile
import app.tv.training.tracking.TvTrainingUtils
import app.tv.training.tracking.TvTrainingUtils.isPausedState
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import com.gartetro.keep.data.model.home.DailyStep
import com.gartetro.keep.data.model.logdata.TrainingSendLogData

class TrainingState {
    enum class Phase {
        EXPLAIN, IN_TRAIN, REST
    }

    enum class StepMode {
        NORMAL, NORMAL_SETTINGS, NORMAL_STEP, REST, REST_ON_PAUSE, REST_STEP, PAUSED, PAUSED_STEP
    }

    var steps: List<DailyStep> = emptyList()
        private set
    var stepIndex = 0
        private set
    var stepElapsedMillis = 0L
        private set
    var repCount = 0
        private set
    var trainingElapsedMillis = 0L
        private set
    var totalDuration = 0f
        private set
    val logs = mutableListOf<TrainingSendLogData>()
    var phase = Phase.EXPLAIN
    var mode = StepMode.NORMAL

    fun currentStep() = steps.getOrNull(stepIndex)

    fun init(planData: CollectionPlanEntity, context: Context, userInfoList: List<UserProfile>) {
        steps = planData.firstWorkout?.steps ?: emptyList()
        // Adds to the existing total, so it assumes a fresh instance.
        steps.forEach {
            totalDuration += it.duration
        }
        AudioPathConfig.instance.applyAudioPaths()
        if (userInfoList.isEmpty()) {
            logs.add(
                TrainingSendLogData().apply {
                    TvTrainingUtils.fillPlanLogData(this, planData, context)
                }
            )
        } else {
            val tmp = ArrayList<TrainingSendLogData>()
            userInfoList.forEach { user ->
                val logData = TrainingSendLogData.Builder().setUserId(user.userId).build()
                TvTrainingUtils.fillPlanLogData(logData, planData, context)
                tmp.add(logData)
            }
            logs.addAll(tmp)
        }
    }

    fun flushLogs() {
        logs.forEach {
            it.endTime = System.currentTimeMillis()
            // Stored in whole seconds, so 95400 ms becomes 95.
            it.duration = trainingElapsedMillis / 1000
        }
    }

    /**
     * True once stepIndex is one past the last step, at which point currentStep returns null.
     */
    fun isFinished() = stepIndex == steps.size

    fun isFirstStep() = stepIndex == 0

    fun isLastStep() = stepIndex == steps.size - 1
    fun isRestMode() = mode.isPausedState()
    fun advanceStep(step: Int) {
        stepIndex += step
        stepElapsedMillis = 0L
        repCount = 0
    }

    val restDuration: Int?
        get() {
            // Returns null past the last step. Neighbouring steps are compared with DailyStep's
            // equals. For the last step the next item is null, so it falls back to gap.
            val step = currentStep() ?: return null
            // a multi-group step followed by the same step rests a fixed 30
            if (step.group <= 1 || steps.getOrNull(stepIndex) != steps.getOrNull(stepIndex + 1)) {
                return step.gap
            } else {
                return 30
            }
        }

    fun recordGroupLog() {
        val step = currentStep() ?: return
        val groupLog = StepConverter.toLogData(step)
        if (!StepUtils.isTimeStep(step)) {
            // Reps are capped at perGroup and seconds at the step duration, so 45500 ms on a
            // 40-second step logs 40.
            groupLog.actualRep = repCount.coerceAtMost(step.perGroup)
        }
        groupLog.actualSec =
            (stepElapsedMillis / 1000).toInt().coerceAtMost(step.duration.toInt())
        // A group with neither time nor reps is dropped. Otherwise the same groupLog object is
        // appended to every user's log.
        if (groupLog.actualSec > 0 || groupLog.actualRep > 0) {
            logs.forEach {
                it.groups.add(groupLog)
            }
        }
        Logger.common.d("training", "add group to log. ${GsonUtils.getDefaultGson().toJson(groupLog)}")
    }

    fun addStepElapsed(elapsed: Long) {
        stepElapsedMillis += elapsed
    }

    fun incrementRepCount() {
        repCount ++
    }

    fun addTrainingElapsed(elapsed: Long) {
        trainingElapsedMillis += elapsed
    }
}
