/*
 * Plan summary whose difficulty, averageDuration and pioneer are nullable Int, so a missing key
 * leaves them null and not zero. Only planInfoVideo is non-null, defaulting to false.
 */
package com.gartetro.keep.data.model.alphabet

/**
 * 键盘页课程数据模型
 */
class AlphabetPlan {
    private val id: String? = null
    private val name: String? = null
    private val category: String? = null
    private val difficulty: Int? = null
    private val averageDuration: Int? = null
    private val authorId: String? = null
    private val pioneer: Int? = null
    private val paidType: String? = null
    private val planInfoVideo = false
    private val picture: String? = null
    private val schema: String? = null
}
