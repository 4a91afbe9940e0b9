package app.util.step

import com.gartetro.keep.data.model.home.DailyStep

/**
 * How a step is counted: a "countdown" step runs for its duration in seconds, any other ("times")
 * counts its repetitions per group.
 */
object StepUtils {

    @JvmStatic
    fun isTimeStep(step: DailyStep?) = step?.type == "countdown"

    /** The step's amount: its seconds, or its repetitions per group. */
    @JvmStatic
    fun getInfo(step: DailyStep) = if (isTimeStep(step)) step.duration.toInt().toString() else step.perGroup.toString()

    /** The unit of [getInfo]: "s" for seconds, "x" for repetitions. */
    @JvmStatic
    fun getInfoUnit(step: DailyStep) = if (isTimeStep(step)) "s" else "x"
}
