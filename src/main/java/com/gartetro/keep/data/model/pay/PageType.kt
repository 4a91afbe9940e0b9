/*
 * Source-only annotation grouping page type constants. It leaves nothing in compiled classes.
 */
package com.gartetro.keep.data.model.pay

@Retention(AnnotationRetention.SOURCE)
annotation class PageType {

    companion object {
        const val CASH = 0  // 需要支付
        const val CASH_NO = 1 // 实际金额为零
    }
}
