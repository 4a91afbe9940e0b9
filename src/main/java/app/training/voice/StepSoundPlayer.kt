/*
 * Plays rhythm-channel sounds for a timed step: a beat each second, a delayed end sound on the
 * last second, and numbered countdown files.
 */
package app.training.voice

import app.util4.DelayUtils
import app.voice.data.AudioPaths
import h.l.b.o.voice.TrainAudioPlayer
import app.training.sound.AudioFileNames

/**
 * 单个训练动作的语音播报
 */
class StepSoundPlayer(val audioPlayer: TrainAudioPlayer) {

    /**
     * 更新当前进度的语音播报
     * @param index 第i秒
     * @param total 共x秒
     */
    fun onStepProgress(index: Int, total: Int) {
        // The last-second case must be checked first, because total - 1 also passes index < total.
        // With total 10, seconds 0–8 beat, 9 plays the end sound 500 ms later, and 10 plays
        // nothing.
        when {
            // 最后一秒
            index == total - 1 -> {
                DelayUtils.postDelayed({
                    audioPlayer.playRhythmAudio(AudioPaths.GuideSounds.getCountdownEnd())
                }, 500)
            }
            // 其余每秒
            index < total -> {
                audioPlayer.playRhythmAudio(AudioFileNames.getBasePath())
            }
        }
    }

    /**
     * 倒计时语音播报
     * @param index 第i秒
     */
    fun playCountdownSound(index: Int) {
        audioPlayer.playRhythmAudio(AudioFileNames.buildNumberFileName(index.toDouble()))
    }
}
