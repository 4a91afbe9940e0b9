/*
 * Holds country, province, city and place name as nullable strings, all null until they are set.
 */
package com.gartetro.keep.data.model.timeline.postentry

class LocationDetail {
    /**
     * 国
     */
    private var country: String? = null
    /**
     * 省份
     */
    private var province: String? = null
    /**
     * 城市
     */
    private var city: String? = null
    /**
     * 地点名称
     */
    private var place: String? = null

}
