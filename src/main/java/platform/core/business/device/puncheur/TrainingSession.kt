package platform.core.business.device.puncheur

import com.gartetro.keep.data.model.home.DailyWorkout
import lib.shared.kit.device.puncheur.TrainingDraft
import lib.shared.kit.device.puncheur.workout.model.PuncheurStep
import lib.shared.kit.device.puncheur.workout.model.ResistanceMode
import platform.core.business.device.puncheur.protocol.model.TrainingStatus
import platform.core.business.device.puncheur.training.data.PuncheurData

/**
 * The bike training in progress: its plan (the workout and where its rank comes from), the draft
 * of what was ridden, the rank rows, whether a draft was kept and whether the training page is
 * open. The training page calls it the training context, the workout screen the session, the base
 * screen the data store.
 */
class TrainingSession(private val manager: PuncheurTrainingManager) {

    class Plan {
        var workout: DailyWorkout? = null
        var rankSource: String? = null
    }

    val plan = Plan()
    var draft = TrainingDraft()
        private set
    var rankData: List<Pair<String, Int>>? = null
    var resistance = 0
    var screenLock = true
    private var drafted = false
    private var started = false
    private var pageActive = false
    private var strokes = 0f
    private var strokeTime = 0L

    fun hasDraft() = drafted

    fun saveDraft() {
        drafted = true
    }

    fun clear() {
        draft = TrainingDraft()
        plan.workout = null
        plan.rankSource = null
        rankData = null
        drafted = false
        started = false
        strokes = 0f
        strokeTime = 0L
    }

    fun saveWorkout(workout: DailyWorkout) {
        plan.workout = workout
        plan.rankSource = workout.id
    }

    fun workoutData() = plan
    fun trainingData() = draft
    fun settings() = this
    fun isScreenLock() = screenLock

    fun setPageActive(active: Boolean) {
        pageActive = active
    }

    /** Back during a running training pauses the bike (its pause page follows); it is consumed while the bike trains. */
    fun handleBackPressed(): Boolean {
        if (!pageActive || !manager.isConnected() || !manager.isDeviceRunning()) return false
        if (manager.status == TrainingStatus.RUNNING) manager.userAction(PuncheurLink.ACTION_PAUSE) { }
        return true
    }

    /** The first time the training runs: the target stroke count of the workout, from its steps' cadence ranges. */
    fun start() {
        if (started) return
        started = true
        draft.target = plan.workout?.let { PuncheurStep.of(it) }.orEmpty()
            .filter { it.target.mode == ResistanceMode.RPM_RANGE }
            .sumOf { it.duration * (it.target.min + it.target.max) / 2 / 60 }
    }

    /** The strokes so far: the cadence (per minute) counted over the time since the last reading. */
    fun strokes(rpm: Int): Int {
        val now = android.os.SystemClock.uptimeMillis()
        if (!manager.isConnected() || manager.status != TrainingStatus.RUNNING) {
            strokeTime = 0L
            return strokes.toInt()
        }
        if (strokeTime > 0) strokes += rpm * (now - strokeTime) / 60000f
        strokeTime = now
        return strokes.toInt()
    }

    fun setAdjustment(adjustment: Int) {
        if (adjustment > 0) draft.score += adjustment
    }

    fun update(data: PuncheurData) {
        draft.count = data.stepCount
        draft.duration = data.duration
        draft.calories = data.calories
        draft.distance = data.distance
    }

    fun snapshot() = draft
    fun hasData() = draft.duration > 0
}
