/*
 * Serializable base record of a live course. It holds an id and name, a calorie count, category
 * and subcategory, and difficulty and paid type as strings. It also has a Long duration and a show
 * status.
 */
package com.gartetro.keep.data.model.keeplive

import java.io.Serializable

/**
 * Desc: 直播课基础信息
 */
class IxbeVexBaseInfo : Serializable {
    var ixbeVexId: String? = null
    var name: String? = null

    /**
     * 直播课程相关筛选条件
     */
    var calories = 0
    var category: String? = null
    var subCategory: String? = null
    var difficulty: String? = null
    var paidType: String? = null
    var duration: Long = 0
    var showStatus: String? = null

}
