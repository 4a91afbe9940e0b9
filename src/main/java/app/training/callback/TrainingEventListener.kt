/*
 * Receives a session's start details, position changes at several levels, timed progress and
 * countdown ticks, step-mode state changes and finished log lists. Every method returns nothing,
 * so the listener can only react.
 */
package app.training.callback

import training.player.TrainingState
import com.gartetro.keep.data.model.logdata.TrainingSendLogData

/**
 * 训练事件回调
 */
interface TrainingEventListener {
  fun onSessionStart(part: String?, step: Int, total: Int, style: String?)
  fun onIndexChanged(index: Int)
  fun onLogsReady(logs: List<TrainingSendLogData>)
  fun onProgress(flag: Int, millis: Int)
  fun onCountdown(flag: Int, second: Int)
  fun onStateChanged(state: TrainingState.StepMode)
  fun onItemChanged(mode: Int, index: Int)
  fun onRoundChanged(index: Int)
  fun onSegmentChanged(
    display: Int,
    cureentSpeed: Boolean,
    previousSpeed: Int,
    nextSpeed: Int
  )
}
