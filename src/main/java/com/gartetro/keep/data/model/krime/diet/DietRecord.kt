/*
 * One food entry in a meal: weight type and modify type, food name and unit, Int gram weight,
 * Float measure and intake calories, plus suggestion, compensation and analysis texts.
 */
package com.gartetro.keep.data.model.krime.diet

class DietRecord {
    private var weightModifyType: String? = null
    private var weightType: String? = null
    private var foodName: String? = null
    private var unit: String? = null
    private var weightGram: Int = 0
    private var weightMeasure: Float = 0.toFloat()
    private var intakeCalories: Float = 0.toFloat()
    private var modifiedSuggestion: String? = null
    private var compensateDescription: String? = null
    private var analyzeTips: String? = null
    private var foodId: String? = null
}
