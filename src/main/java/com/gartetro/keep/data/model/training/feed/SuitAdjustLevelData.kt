/*
 * Carries two adjust level numbers, an adjust type code and coach suggestion text.
 */
package com.gartetro.keep.data.model.training.feed

open class SuitAdjustLevelData {
    var adjustLevel = 0
    var afterAdjustLevel = 0
    var coachSuggest: String? = null
    var more: String? = null
    var adjustType = 0
}
