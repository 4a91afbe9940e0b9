/*
 * Payment page data for an order: number, end time, countdown text, total paid, payment options
 * and title. afterConvertTotalPaid is a display string that Gson can skip through Expose.
 */
package com.gartetro.keep.data.model.pay

import com.google.gson.annotations.Expose

class CommonPayOrderDataEntity {

    private var orderNo: String? = null
    private var endTime: Long = 0
    private var countDesc: String? = null
    private var totalPaid: Int = 0
    private var payment: List<CommonPaymentEntity>? = null
    private var payTitle: String? = null
    @Expose(serialize = false, deserialize = false)
    private var afterConvertTotalPaid: String? = null
}
