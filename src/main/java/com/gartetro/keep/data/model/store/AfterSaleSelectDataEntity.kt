package com.gartetro.keep.data.model.store

/**
 * 选择申请数据实体类，包含了售后方式
 */
data class AfterSaleSelectDataEntity(val showButtons: List<AfterSaleChoiceEntity>? = null) : OrderSkuContent()
