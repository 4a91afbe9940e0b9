package com.gartetro.keep.data.model.store

/**
 * 售后商品详情
 */
data class AfterSaleGoodsDetailDataEntity(
    val afterSaleNo: String? = null,
    val currentStatusDesc: String? = null,
    val currentStatus: Int = 0,
    val type: Int = 0,
    val operateList: List<RmaRecordContent>? = null,
    val showCancelButton: Boolean = false,
    val showLogisticsButton: Boolean = false
)
