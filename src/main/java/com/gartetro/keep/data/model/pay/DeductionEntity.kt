/*
 * A deduction with show and use flags and an amount. The discount argument passes to BaseDiscount.
 */
package com.gartetro.keep.data.model.pay

class DeductionEntity(private val show: Boolean = false, private val use: Boolean = false,
                      private val amount: Int = 0, discount: Int = 0) : BaseDiscount(discount)
