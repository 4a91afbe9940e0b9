/*
 * Request fields for editing one food in a meal on a date, carrying both gram and measure weights.
 */
package com.gartetro.keep.data.model.krime.diet

class EditDietRecordParams {
    private var date: String? = null
    private var foodId: String? = null
    private var mealType: String? = null
    private var weightGram: Int = 0
    private var weightMeasure: Float = 0.toFloat()
    private var weightType: String? = null
}
