package com.gartetro.keep.data.model.keeplive

/**
 * data class DpiData(name:**, videoUrl:**)
 * name 直播清晰度
 * videoUrl 拉取的直播流地址
 */
data class DpiData(val name: String?, val videoUrl: String?)
