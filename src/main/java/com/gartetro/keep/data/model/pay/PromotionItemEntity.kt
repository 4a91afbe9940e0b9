/*
 * One promotion choice: icon, name, type and a selected flag, on top of BaseDiscount.
 */
package com.gartetro.keep.data.model.pay

class PromotionItemEntity : BaseDiscount() {

    private var icon: String? = null
    private var promotionName: String? = null
    private var promotionType: Int = 0
    private var selected: Boolean = false
}
