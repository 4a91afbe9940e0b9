/*
 * BaseModel for a candidate food: id and name, Int calorie and weight, Float measure with a unit,
 * and probability kept as a String.
 */
package com.gartetro.keep.data.model.krime.diet

import com.gartetro.keep.data.model.BaseModel

class RecommendFood : BaseModel() {
    private var foodId: String? = null
    private var foodName: String? = null
    private var calorie: Int = 0
    private var weight: Int = 0
    private var probability: String? = null
    private var measure: Float = 0.toFloat()
    private var unit: String? = null
}
