/*
 * Adds a nullable delivery status list to the fields inherited from OrderSkuContent.
 */
package com.gartetro.keep.data.model.store

data class AfterSaleRefundApplyDataEntity(val deliveryStatusList: List<DeliveryStatusItem>? = null) : OrderSkuContent()
