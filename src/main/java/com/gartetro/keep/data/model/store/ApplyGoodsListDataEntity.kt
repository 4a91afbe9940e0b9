/*
 * Model for a promotion goods list with its products, bottom button, image and countdown fields.
 */
package com.gartetro.keep.data.model.store

class ApplyGoodsListDataEntity {
    var promotionCode: Long? = null
    var promotionProdList: List<RecommendItemContent>? = null
    var bottomButtonInfo: BottomButtonInfoEntity? = null
    var imgUrl: String? = null
    val isShowCountdown: Boolean? = false
    val timeLeft: Long? = 0L
    /**
     * Copies the initial value of timeLeft (0L) once, at construction, and does not follow later
     * values of timeLeft.
     */
    val endTime: Long? = timeLeft
    val status: Int? = 0
}
