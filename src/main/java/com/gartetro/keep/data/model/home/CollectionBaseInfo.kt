/*
 * Holds base fields of a collection plan, such as plan id, workout name, paid and play type,
 * difficulty, price and state, mostly nullable.
 */
package com.gartetro.keep.data.model.home

class CollectionBaseInfo {
    val planId: String? = null
    private val resourceGender: String? = null
    private val category: String? = null
    val workoutName: String? = null
    val paidType: String? = null
    val playType: DailyWorkout.PlayType? = null
    val subCategory: String? = null
    val official: Boolean? = null
    val price: Int? = null
    val difficulty: Int? = null
    val stateValue: Int? = null
    val planSource: String? = null

}
