package com.gartetro.keep.data.model.store

import com.gartetro.keep.data.model.common.CommonResponse

/**
 * 售后退货退款提交数据实体
 */
data class AfterSaleRefundSubmitStatusEntity(val data: AfterSaleRefundSubmitDataEntity? = null) : CommonResponse()
