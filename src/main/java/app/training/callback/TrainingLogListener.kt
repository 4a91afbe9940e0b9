/*
 * Receives time-range changes, ready log lists, finish status and course changes, returning
 * nothing to the sender.
 */
package app.training.callback

import com.gartetro.keep.data.model.logdata.TrainingSendLogData

/**
 * 训练日志数据回调
 */
interface TrainingLogListener {
    fun onRangeChanged(startTime: Float?, endTime: Float?, animated: Boolean)
    fun onLogsReady(data: List<TrainingSendLogData>)
    fun onFinished(status: Boolean, isEnding: Boolean?, dueFinish: Boolean)
    fun onCourseChanged(part: Int, daily: String, key: Int, flag: Boolean)
}
