/*
 * One payment method option: id, name, description, selected and recommended flags, and its
 * promotion list.
 */
package com.gartetro.keep.data.model.pay

import com.gartetro.keep.data.model.store.OrderPaymentContent

class CommonPaymentEntity {

    private var id: String? = null //key 在提交的时候需要使用
    private var name: String? = null
    private var desc: String? = null
    private var selected: Boolean = false
    private var promotionList: List<OrderPaymentContent.Promotion>? = null
    private var isRecommend: Boolean = false
}
