package platform.core.business.device.puncheur.training.data

import lib.shared.kit.device.puncheur.workout.model.PuncheurStep

/**
 * One reading of the spin bike (calories, metres, seconds, cadence, watts, pedal strokes) and what
 * the workout screen adds to it: the step's target, the index, the score and the rank result. The
 * cadence is the value a step's range is kept in (rpm), the seconds are the elapsed time, the
 * strokes are the steps counted for the rank, and the rank result is the score just gained.
 */
class PuncheurData(
    var calories: Int,
    var distance: Int,
    var duration: Int,
    var currentValue: Int,
    var power: Int,
    var stepCount: Int
) {
    var resistance = 0
    var score = 0
    var index = 0
    var rankResult = -1
    var stepTarget = PuncheurStep.Target.NONE
    val range get() = stepTarget
    val rpm get() = currentValue
    val elapsedSeconds get() = duration
    val steps get() = stepCount
    val scoreDiff get() = rankResult
}
