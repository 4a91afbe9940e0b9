/*
 * Per-meal diet detail: name, type, icon, default suggestion texts, Float target and intake
 * calories and two scores, an abbreviation string, the meal's DietRecord list and MealSuggestion
 * supplements, where both lists may be null.
 */
package com.gartetro.keep.data.model.krime.diet

class DietRecordDetail {
    private var mealName: String? = null
    private var mealType: String? = null
    private var mealIcon: String? = null
    private var defaultSuggestion: String? = null
    private var defaultSubSuggestion: String? = null
    private var targetCalories: Float = 0.toFloat()
    private var intakeCalories: Float = 0.toFloat()
    private var calorieScore: Float = 0.toFloat()
    private var healthScore: Float = 0.toFloat()
    private var recordsAbbreviation: String? = null
    private var dietRecords: List<DietRecord>? = null
    private var foodForSupplement: List<MealSuggestion>? = null
}
