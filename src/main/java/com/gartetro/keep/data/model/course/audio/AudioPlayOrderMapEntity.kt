/*
 * Holds a nullable list of training strings for audio play order.
 */
package com.gartetro.keep.data.model.course.audio

/**
 * @description: 音频播放语音map
 */
class AudioPlayOrderMapEntity {
    private val training: List<String>? = null
}
