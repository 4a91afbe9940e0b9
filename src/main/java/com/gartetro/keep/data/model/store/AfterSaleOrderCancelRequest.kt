/*
 * Mutable request body naming the after-sale number and a type that defaults to 0.
 */
package com.gartetro.keep.data.model.store

class AfterSaleOrderCancelRequest {
    var afterSaleNo: String? = null
    var type: Int = 0
}
