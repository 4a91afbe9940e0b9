/*
 * Records an analytics event with the path of an audio file that failed to play and the reason for
 * the failure, and either value may be null.
 */
@file:JvmName("PlayFailureReporter")

package app.training.sound

import analytics.core.Analytics

/** 记录播放失败的音频信息 */
fun reportPlayFailure(
      audioPath: String?,
      reason: String?
) {
      Analytics.recordEvent(
            "dev_play_audio_failure",
            mapOf(
                  "audio_path" to audioPath,
                  "reason" to reason,
            )
      )
}
