/*
 * Identifies what to buy: SKU id, product id and quantity, all as strings.
 */
package com.gartetro.keep.data.model.pay

class CommonConfirmInfo {

    private var skuId: String? = null
    private var productId: String? = null
    private var quantity: String? = null
}
