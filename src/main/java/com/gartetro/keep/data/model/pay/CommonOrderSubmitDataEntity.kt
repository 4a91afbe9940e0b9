/*
 * Result of submitting an order: amount paid, order number, zero-amount flag, success and failure
 * callback URLs, and a multi-order flag.
 */
package com.gartetro.keep.data.model.pay

class CommonOrderSubmitDataEntity {

    private var totalPaid: Int = 0
    private var orderNo: String? = null
    private var isZero: Boolean = false
    private var successCallBackUrl: String? = null
    private var failureCallBackUrl: String? = null
    private var multiOrderFlag: Boolean = false
}
