/*
 * Holds a nullable list of AlphabetPlan items.
 */
package com.gartetro.keep.data.model.alphabet

/**
 * 键盘页课程接口数据
 */
class AlphabetPlanEntity {
    private val plans: List<AlphabetPlan>? = null
}
