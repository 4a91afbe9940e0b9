/*
 * Builds the ordered voice cues for one step of a training list of DailyStep entries. The cues are
 * a start cue, the step's downloaded audio, the group intro, the duration sounds and the current
 * group cue. Equal DailyStep entries count as repeated groups of one step. getStepStartSound drops
 * the start cue when the previous entry is equal, and getCountSound counts equal entries before
 * the index. Every getter returns an empty list or null for an out-of-range index.
 */
package app.training.sound

import android.content.Context
import app.storage.StoragePaths
import app.util.step.StepUtils
import app.voice.data.AudioPaths
import app.voice.data.AudioPaths.GuideSounds
import app.voice.player.VoicePlayer
import com.gartetro.keep.data.model.home.DailyStep
import java.io.File

object TrainingSoundHelper {

/**
 * Index n is the cue for group n+1, because getCountSound uses the number of earlier equal entries
 * as the index. With five keys, a sixth or later group gets null.
 */
private val soundKeys = listOf(
      GuideSounds.getFirstGroup(),
      GuideSounds.getSecondGroup(),
      GuideSounds.getThirdGroup(),
      GuideSounds.getFourthGroup(),
      GuideSounds.getFifthGroup()
)

/** 获取动作时长的音频列表 */
fun getDurationSounds(
      stepList: List<DailyStep>,
      stepIndex: Int
): List<String> {
      val dailyStep = stepList.getOrNull(stepIndex) ?: return emptyList()
      return SoundListHelper.getDurationSoundList(
            DailyStepUtils.getStepDuration(dailyStep),
            StepUtils.isTimeStep(dailyStep)
      )
}

/** 获取动作组数相关音频 */
fun getStepIntroSounds(stepList: List<DailyStep>, stepIndex: Int): List<String> {
      val stepData = stepList.getOrNull(stepIndex) ?: return emptyList()
      // For example, group 3 gives getCommonPaths()[2] followed by the per-group cue, while group
      // 1 or lower uses index 0.
      return if (stepData.group > 1) listOf(
            SoundListHelper.getCommonPaths()[stepData.group - 1],
            GuideSounds.getPerGroup()
      )
      else listOf(SoundListHelper.getCommonPaths()[0])
}

/** 获取当前是第几组的播报，超出可用音频时返回 null */
fun getCountSound(stepList: List<DailyStep>, stepIndex: Int): String? {
      val filteredList = stepList.getOrNull(stepIndex) ?: return null
      if (filteredList.group <= 1) return null
      val list = stepList.take(stepIndex)
      // For the list [A, A, B, A] with stepIndex 3, two earlier entries equal A, so the third key
      // is returned.
      val currentGroup = list.count {
            filteredList == it
      }
      return soundKeys.getOrNull(currentGroup)
}

/** 获取动作资源音频的本地路径，文件不存在时返回 null */
fun getStepResourcePath(stepList: List<DailyStep>, stepIndex: Int): String? {
      val stepData = stepList.getOrNull(stepIndex) ?: return null
      val stepEntity = stepData.exercise.audioResource ?: return null
      val path = AudioPaths.fallbackPath + StoragePaths.buildFileName(
            stepEntity.name,
            stepEntity.lastModify
      )
      // A resource whose file is missing from the fallback directory adds no resource cue.
      if (File(path).exists()) {
            return path
      }
      return null
}

/**
 * 获取开始动作音频，例如开始训练、下一个动作、最后一个动作
 * */
fun getStepStartSound(filteredList: List<DailyStep>, stepIndex: Int): String? {
      // The checks run in this order, so index 0 always gets the first-motion cue and a last entry
      // equal to the one before it gets null.
      return if (stepIndex == 0) {
            GuideSounds.getFirstMotion()
      } else if (filteredList.getOrNull(stepIndex) == filteredList.getOrNull(stepIndex - 1)) {
            null
      } else if (stepIndex == filteredList.size - 1) {
            GuideSounds.getLastMotion()
      } else {
            GuideSounds.getNextMotion()
      }
}

/** 一次性获取动作声音
 * @param stepList 动作训练列表
 * @param stepIndex 需要拿到声音列表的动作
 */
fun getSoundsForStep(stepList: List<DailyStep>, stepIndex: Int): List<String> {
      // Cues are added in playback order, and null results are skipped.
      val result = ArrayList<String>()
      getStepStartSound(stepList, stepIndex)?.let {
            result.add(it)
      }
      getStepResourcePath(stepList, stepIndex)?.let {
            result.add(it)
      }
      result.addAll(getStepIntroSounds(stepList, stepIndex))
      result.addAll(getDurationSounds(stepList, stepIndex))
      getCountSound(stepList, stepIndex)?.let {
            result.add(it)
      }
      return result
}

fun playProgressSound(context: Context) {
      val progressSound = CommentaryUtils.newSegment(
            SoundListHelper.getNumberPath(),
            "progress",
      )
      // Each call creates a new VoicePlayer and plays at full volume.
      VoicePlayer(context).play(progressSound, 1.0f, true)
}
}
