/*
 * Upload request body made of a date, a meal type and a nullable list of RecordFood.
 */
package com.gartetro.keep.data.model.krime.diet

class UploadFoodParam {
    private var date: String? = null
    private var mealType: String? = null
    private var recordFoods: List<RecordFood>? = null
}
