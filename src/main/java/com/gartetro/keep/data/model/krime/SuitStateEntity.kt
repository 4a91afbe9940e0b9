/*
 * Suit progress stats: title texts, completed and total days as Int, and total duration and
 * calorie as Long.
 */
package com.gartetro.keep.data.model.krime

class SuitStateEntity {
    private var title: String? = null
    private var subTitle: String? = null
    private var completedDays: Int = 0
    private var totalDays: Int = 0
    private var totalDuration: Long = 0
    private var totalCalorie: Long = 0
    private var highlight: String? = null
}
