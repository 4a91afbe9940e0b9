package com.gartetro.keep.data.model.profile

/**
 * Shown inside a CardItem; all values arrive as text, e.g. data "100".
 */
class SportDataInfo {
    // 数据 e.g. 100
    private var data: String? = null
    // 数据描述 e.g. 消耗热量
    private var dataDesc: String? = null
    //数据单位
    private var dataUnit: String? = null
    // 底部文案
    private var bottomData: String? = null
}
