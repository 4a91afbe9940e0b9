/*
 * Video item props with a playback speed of 1.0 and a clip start of 0 by default.
 */
package com.gartetro.keep.data.model.vlog

/**
 * 视频可配置参数
 */
class VideoVLogItemProp : VLogItemProp() {

    private val speed: Double = 1.0

    private var clipStart: Long = 0
}
