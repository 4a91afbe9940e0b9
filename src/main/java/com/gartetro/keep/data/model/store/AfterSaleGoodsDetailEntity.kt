/*
 * Response that wraps an AfterSaleGoodsDetailDataEntity in a private, nullable data property.
 */
package com.gartetro.keep.data.model.store

import com.gartetro.keep.data.model.common.CommonResponse

data class AfterSaleGoodsDetailEntity(private val data: AfterSaleGoodsDetailDataEntity? = null) : CommonResponse()
