/*
 * Plays a step's commentary segments one after another, moving on only from each segment's
 * completion callback. start loads the list and resets all state. pause stops the sequence player
 * and resume replays from the interrupted segment. stop ends the queue until start is called
 * again, and the finished flag makes any late completion callback do nothing.
 */
package app.training.voice

import app.voice.data.VoicePlayData
import h.l.b.o.voice.TrainAudioPlayer
import app.training.sound.CommentaryUtils
import app.training.sound.TrainingSoundHelper
import com.gartetro.keep.data.model.home.DailyStep

/**
 * 按顺序播放一组音频。<br>
 * 暂停->恢复  重新播放剩余音频<br>
 * 播放完成 不播<br>
 */
class AudioQueuePlayer(val audioPlayer: TrainAudioPlayer) {

    // 是否播放完成
    private var finished: Boolean = false

    // 是否手动暂停
    private var paused: Boolean = false

    // 下个待播放音频的索引
    private var nextPlayIndex: Int = 0

    // 音频队列
    private var audioList: List<VoicePlayData> = emptyList()

    // 回调函数：播放完成时
    private var finishCallback: (() -> Unit)? = null


    /**
     * 停止播放
     */
    fun stop() {
        finished = true
        audioPlayer.release()
    }

    /**
     * 开始播放当前动作的音频队列
     */
    fun start(stepList: List<DailyStep>, stepIndex: Int, finishCallback: () -> Unit) {
        finished = false
        paused = false
        nextPlayIndex = 0
        this.finishCallback = finishCallback
        // 当前动作的系列语音
        val sounds = TrainingSoundHelper.getSoundsForStep(stepList, stepIndex)
        audioList = CommentaryUtils.toSegments(sounds)
        // 开始播放
        playNext()
    }

    /**
     * 恢复播放
     */
    fun resume() {
        if (finished) {
            return
        }
        // Acts only after a pause. nextPlayIndex moves only on completion, so the interrupted
        // segment replays from its start. For example, a pause during segment 1 of 3 replays 1,
        // then plays 2.
        if (paused) {
            playNext()
            paused = false
        }
    }

    /**
     * 暂停播放
     */
    fun pause() {
        if (finished) {
            return
        }
        paused = true
        audioPlayer.stopSequencePlayer()
    }

    /**
     * 播放下一个音频
     */
    private fun playNext() {
        // 播完了
        if (nextPlayIndex == audioList.size) {
            // An empty list ends here at once, so the finish callback runs inside start.
            finished = true
            finishCallback?.invoke()
            return
        }
        val path = audioList[nextPlayIndex].path
        audioPlayer.playSequenceAudio(path) {
            // 停了/播完情况下 不继续播放
            if (finished) {
                return@playSequenceAudio
            }
            nextPlayIndex += 1
            playNext()
        }
    }
}
