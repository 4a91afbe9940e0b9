/*
 * Serializable BaseModel for an added food item that keeps origin weight, measure and calorie
 * beside the current weight and measure, so both sets are held at once; gram weights are Int and
 * measures Float.
 */
package com.gartetro.keep.data.model.krime.diet

import com.gartetro.keep.data.model.BaseModel

import java.io.Serializable

class DietAddedItemModel : BaseModel(), Serializable {
    private var foodName: String? = null
    private var image: String? = null
    private var calorie: Int = 0
    private var originWeightGram: Int = 0
    private var originWeightMeasure: Float = 0.toFloat()
    private var weightGram: Int = 0
    private var weightMeasure: Float = 0.toFloat()
    private var foodId: String? = null
    private var weightType: String? = null
    private var unit: String? = null
    private var originWeightCalorie: Int = 0
}
