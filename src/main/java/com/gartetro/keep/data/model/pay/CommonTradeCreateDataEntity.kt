/*
 * Holds the trade number returned when a trade is created.
 */
package com.gartetro.keep.data.model.pay

class CommonTradeCreateDataEntity {

    private var tradeNo: String? = null
}
