/*
 * Models a payment result response whose nullable data holds a status code and optional toast
 * text.
 */
package com.gartetro.keep.data.model.training

import com.gartetro.keep.data.model.common.CommonResponse

class SinglePaymentResultEntity : CommonResponse() {
    private var data: Result? = null

    /**
     * Without an explicit status, the result reads as UNKNOW, distinct from both FAILED and
     * SUCCESS.
     */
    class Result(private val status: Int = UNKNOW,
                 private val toast: String? = null) {

        companion object {
            const val UNKNOW = 0
            const val FAILED = -20
            const val SUCCESS = 20
        }
    }
}
