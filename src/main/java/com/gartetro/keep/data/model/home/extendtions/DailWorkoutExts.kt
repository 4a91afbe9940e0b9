package com.gartetro.keep.data.model.home.extendtions

import com.gartetro.keep.data.model.home.DailyWorkout

/**
 * 是否多视频课程
 */
val DailyWorkout?.isMultiVideo: Boolean
    get() = DailyWorkout.PlayType.MULTI_VIDEO == this?.playType


/**
 * 是否普通课程
 */
val DailyWorkout.isNormalPlay: Boolean
    get() = DailyWorkout.PlayType.NORMAL == this.playType

/**
 * 获取资源ID
 */
val DailyWorkout?.resourceId: String
    get() = this?.userAudioPacket?.id ?: "5a61634fff51b376d708daf7"
