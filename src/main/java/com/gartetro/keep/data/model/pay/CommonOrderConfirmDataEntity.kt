/*
 * Order confirmation payload with integer price totals, promotions, deductions, payment options,
 * address, item groups, a back prompt and a business info string. No code in this class sets the
 * four afterConvert strings. Gson leaves them out only when it honours Expose annotations.
 */
package com.gartetro.keep.data.model.pay

import com.google.gson.annotations.Expose

class CommonOrderConfirmDataEntity {

    private var bizType: Int = 0
    private var totalPrice: Int = 0
    private var totalQty: Int = 0
    private var realPrice: Int = 0
    private var totalPaid: Int = 0
    private var promotionPrice: Int = 0
    private var promotion: PromotionComplexEntity? = null
    private var deduction: DeducationComplexEntity? = null
    private var payment: List<CommonPaymentEntity>? = null
    private var address: AddressEntity? = null
    private var itemList: List<BuyItemEntity>? = null
    private var backToast: CommonBackToastEntity? = null
    private var xbizInfo: String? = null


    /**
     * The same Expose rule as in BaseDiscount applies to all four afterConvert fields.
     */
    @Expose(serialize = false, deserialize = false)
    private var afterConvertRealPrice: String? = null
    @Expose(serialize = false, deserialize = false)
    private var afterConvertPromotionPrice: String? = null
    @Expose(serialize = false, deserialize = false)
    private var afterConvertTotalPrice: String? = null
    @Expose(serialize = false, deserialize = false)
    private var afterConvertTotalPaid: String? = null
}
