package com.gartetro.keep.data.model.store

/**
 * 售后退货退款提交数据实体
 */
data class AfterSaleRefundSubmitDataEntity(
    val type: Int = 0,
    val afterSaleNo: String? = null,
    val status: Int = 0
)
