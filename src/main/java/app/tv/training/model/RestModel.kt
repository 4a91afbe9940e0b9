/*
 * Partial update for RestPresenter.bind: each null field skips its update, so one model may change
 * a single part.
 */
package app.tv.training.model

import com.gartetro.keep.data.model.home.DailyWorkout

class RestModel(
    val progress: List<Float>? = null,
    val range: Pair<Int, Int>? = null,
    val workout: DailyWorkout? = null,
    val visible: Boolean? = null,
    val countdown: Int? = null,
    val stepIndex: Int? = null,
    val secondActionVisible: Boolean? = null
)
