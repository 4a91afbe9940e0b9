/*
 * Pairs a SKU id with a product id.
 */
package com.gartetro.keep.data.model.pay

class ConfirmSkuInfo {

    private var skuId: String? = null
    private var productId: String? = null
}
