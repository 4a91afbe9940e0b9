/*
 * One day's diet summary: date, share and guide schemas, a head image, per-meal details, and
 * target and intake calories as Floats.
 */
package com.gartetro.keep.data.model.krime.diet

class DailyDietDetail {
    private var date: String? = null
    private var shareSchema: String? = null
    private var headImage: String? = null
    private var dietRecordDetail: List<DietRecordDetail>? = null
    private var dietGuideSchema: String? = null
    private var targetCalories: Float = 0.toFloat()
    private var intakeCalories: Float = 0.toFloat()
}
