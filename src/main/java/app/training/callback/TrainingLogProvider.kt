/*
 * Exposes the current list of training send-log records for reading.
 */
package app.training.callback

import com.gartetro.keep.data.model.logdata.TrainingSendLogData

/**
 * 训练日志提供者
 */
interface TrainingLogProvider {
    val logData: List<TrainingSendLogData>
}
