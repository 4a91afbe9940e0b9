/*
 * Model of a recommended activity, with name, number, URL and entry image, all as nullable
 * strings.
 */
package com.gartetro.keep.data.model.sports

/**
 * 运动活动
 */
class TrainRecommendActivityEntity {

    private var activityName: String? = null

    private var activityNo: String? = null

    private var activityUrl: String? = null

    private var entryImage: String? = null

}
