package app.training.voice

import app.log.Logger
import app.voice.data.StepConverter
import h.l.b.o.voice.TrainAudioPlayer
import app.training.sound.CommentaryUtils
import com.gartetro.keep.data.model.home.CommentaryData
import com.gartetro.keep.data.model.home.DailyStep

/**
 * 解说播放器
 */
class CommentaryHelper(val audioPlayer: TrainAudioPlayer) {

    // 解说表
    private var commentaries: List<CommentaryData.CommentaryItemData> = ArrayList()
    // 解说索引
    private var commentaryIndex = 0

    /**
     * 加载动作组解说数据
     */
    fun loadStepCommentary(currentStep: DailyStep) {
        // sortWith sorts in place, so this needs a mutable list. Points are compared by their exact
        // value, so only equal points keep their order.
        val list = StepConverter.getCommentaries(currentStep)
        // 按解说时间点排序
        list.sortWith(Comparator { o1, o2 ->
            o1.pointValue.compareTo(o2.pointValue)
        })
        commentaries = list
        // Restarting the index makes the new step's earliest point the next one to play.
        commentaryIndex = 0
        Logger.defaultLog.info("training_audio", "commentary init. step: $currentStep, size: ${commentaries.size}")
    }

    /**
     * 播放当前应播的解说
     * @param processTime 当前进度
     */
    fun playDueCommentary(processTime: Long) {
        var current = commentaries.getOrNull(commentaryIndex)
        // pointValue is in seconds and processTime in milliseconds, so a point of 2.5 plays once
        // processTime reaches 2500. Only one item plays per call, so several overdue items play on
        // consecutive calls.
        if (current != null && processTime >= current.pointValue * 1000) {
            // 播放 & 移动索引
            val audioPath = CommentaryUtils.getCommentaryPath(current)
            audioPlayer.playDescribeAudio(audioPath)
            // Advancing makes each item play once. An empty list or an index past the end gives
            // null, and nothing plays.
            commentaryIndex++
            Logger.defaultLog.info("training_audio", "play commentary. $commentaryIndex, $audioPath")
        }
    }
}
