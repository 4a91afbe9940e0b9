package com.gartetro.keep.data.model.logdata

/**
 * <p>
 *      身体消耗排行数据
 * </p>
 */
data class CalorieRankData(
    //排行数据
    private val rankList: List<CalorieRankEntity>,
    //是否有更多信息
    private val more: Boolean = false,
    //排行名
    private val workoutName: String
)
