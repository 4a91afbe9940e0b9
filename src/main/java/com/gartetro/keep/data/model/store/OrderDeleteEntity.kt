package com.gartetro.keep.data.model.store

import com.gartetro.keep.data.model.common.CommonResponse

/**
 * 商品订单删除
 */
data class OrderDeleteEntity(private val data: Boolean = false) : CommonResponse()
