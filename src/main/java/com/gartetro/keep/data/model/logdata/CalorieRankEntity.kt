package com.gartetro.keep.data.model.logdata

/**
 * <p>
 *      排行榜item数据
 * </p>
 */
data class CalorieRankEntity(
    //排名
    private val rank: Int = 0,
    //头像
    private val icon: String,
    //用户昵称
    private val userName: String,
    //卡路里
    private val calorie: Int = 0,
    //用户id
    private val userId: String
)
