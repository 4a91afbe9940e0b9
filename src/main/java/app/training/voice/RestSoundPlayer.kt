/*
 * Plays two fixed one-off prompts on the describe channel: one during rest and one when the rest
 * countdown ends. Neither keeps any state.
 */
package app.training.voice

import h.l.b.o.voice.TrainAudioPlayer
import app.training.sound.AudioFileNames

/**
 * 训练休息语音播报辅助类
 */
class RestSoundPlayer(val audioPlayer: TrainAudioPlayer) {

    /**
     * 休息倒计时完毕后语音播报
     */
    fun playRestEnd() {
        val await = AudioFileNames.getEquipmentPath()
        audioPlayer.playDescribeAudio(await)
    }

    /**
     * 休息时语音播报
     */
    fun playRest() {
        val await = AudioFileNames.getPointEncouragementPath()
        audioPlayer.playDescribeAudio(await)
    }
}
