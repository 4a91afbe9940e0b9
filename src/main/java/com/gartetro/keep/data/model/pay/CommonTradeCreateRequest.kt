/*
 * Trade creation request: a from code that defaults to 1, plus set-meal or common confirm info.
 */
package com.gartetro.keep.data.model.pay

class CommonTradeCreateRequest(private val from: Int = 1) {

    private var setMealConfirm: SetMealConfirmInfo? = null
    private var commonConfirm: CommonConfirmInfo? = null
}
