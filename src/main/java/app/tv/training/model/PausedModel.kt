/*
 * Partial update for PausedPresenter.bind, where each null field leaves that part unchanged.
 */
package app.tv.training.model

import com.gartetro.keep.data.model.home.DailyWorkout

class PausedModel(
    val progress: List<Float>? = null,
    val range: Pair<Int, Int>? = null,
    val workout: DailyWorkout? = null,
    val visible: Boolean? = null,
    val countdown: Int? = null
)
