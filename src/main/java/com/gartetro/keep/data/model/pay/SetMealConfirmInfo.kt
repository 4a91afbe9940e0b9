/*
 * Holds a quantity, a set-meal id and its confirmed SKU entries.
 */
package com.gartetro.keep.data.model.pay

/**
 * 套餐确认
 */
class SetMealConfirmInfo {
    private var quantity = 0
    private var setMealId: String? = null
    private var skuList: MutableList<ConfirmSkuInfo>? = null
}
