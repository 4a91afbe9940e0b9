/*
 * Runs a three-second spoken countdown driven by elapsed-time ticks. start arms it, and each
 * advance turns the remaining time into a whole second. Each new second is announced once, with
 * audio and callback, until the count reaches zero.
 */
package app.training.voice

import app.log.Logger
import h.l.b.o.voice.TrainAudioPlayer
import app.training.sound.AudioFileNames

/**
 * 倒计时语音播报辅助类
 */
class CountdownVoiceHelper(val audioPlayer: TrainAudioPlayer) {

  // 剩余时间
  var remainingMillis: Long = 0
  // 倒计时回调
  var countdownCallback: ((Int) -> Unit)? = null
  // 语音文件表
  val audioList: List<String> = AudioFileNames.getDefaultAudioNames()
  // 已播报的时间点
  var announcedSeconds: MutableSet<Int> = mutableSetOf()

  fun start(callback: ((Int) -> Unit)) {
    remainingMillis = 3000
    announcedSeconds.clear()
    countdownCallback = callback
  }

  fun advance(diff: Long) {
    if (countdownCallback == null) {
      return
    }
    remainingMillis -= diff
    // 换算为倒数的秒数
    var countdown = ((remainingMillis + 1000) / 1000).toInt()
    if (!announcedSeconds.contains(countdown)) {
      announcedSeconds.add(countdown)
      countdownCallback?.invoke(countdown)
      var path = audioList[3 - countdown]
      audioPlayer.playDescribeAudio(path, true)
      Logger.trainingLog.debug("training", "TvTrainCountdownVoiceHelper countdown  " + countdown)
      if (countdown <= 0) {
        countdownCallback = null
      }
    }
  }

  /**
   * 重置剩余时间
   */
  fun reset() {
    remainingMillis = 0
  }

}
