/*
 * Groups two deductions: calorie coin and red pack.
 */
package com.gartetro.keep.data.model.pay

class DeducationComplexEntity {

    private var calorieCoin: DeductionEntity? = null
    private var redPack: DeductionEntity? = null

}
