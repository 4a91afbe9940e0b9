package lib.shared.kit.device.puncheur.util

import lib.shared.kit.device.puncheur.workout.model.PuncheurStep
import lib.shared.kit.device.puncheur.workout.model.ResistanceMode
import platform.core.business.device.puncheur.training.data.PuncheurData

/** The bike workout's numbers: score, target checks and whether the resistance needs adjusting. */
object NumberFormatter {

    /** The score of a resumed session: a point for each second, the rate of a rider off the range. */
    fun calculateScore(sessionLength: Int) = sessionLength

    fun isMatch(count: Int, target: Int) = target in 1..count

    /** A target the resistance follows: a range with a top. */
    fun isTargetValid(target: PuncheurStep.Target) = target.mode != ResistanceMode.NONE && target.max > 0 && target.max >= target.min

    /** In the range, or no range: nothing to adjust. */
    fun isNoAdjust(data: PuncheurData) = data.range.mode == ResistanceMode.NONE || data.currentValue in data.range.min..data.range.max

    /** Points for the last strokes: three inside the step's range, one outside it or without a range. */
    fun computeAdjust(data: PuncheurData) =
        if (data.range.mode != ResistanceMode.NONE && data.currentValue in data.range.min..data.range.max) 3 else 1
}
