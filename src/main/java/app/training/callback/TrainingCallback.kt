/*
 * Receives a training run's progress events, its end state and its collected log data, one method
 * per kind of notice, each returning nothing.
 */
package app.training.callback

import com.gartetro.keep.data.model.logdata.TrainingSendLogData

/**
 * 训练过程回调
 */
interface TrainingCallback {
    fun onPaused(index: Int, isRefreshing: Boolean)
    fun onStepChanged(index: Int)
    fun onCountChanged(count: Int, isRefreshing: Boolean)
    fun onFinished(isCompleted: Boolean, isFinish: Boolean?, isBeforeStart: Boolean)
    fun onRangeChanged(startTime: Float?, endTime: Float?, animated: Boolean)
    fun onLogsReady(logData: List<TrainingSendLogData>, model: Int, isFinal: Boolean)
}
