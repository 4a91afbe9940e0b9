/*
 * Holds three separate lists of recommend entities (fixed, followed and recommended terms)
 * alongside a list of banners. All four lists are nullable.
 */
package com.gartetro.keep.data.model.alphabet

class AlphabetWarehouseData {
    private val fixedTerms: List<AlphabetWarehouseRecommendEntity>? = null
    private val followTerms: List<AlphabetWarehouseRecommendEntity>? = null
    private val recommendTerms: List<AlphabetWarehouseRecommendEntity>? = null
    private val banners: List<AlphabetWarehouseBannerEntity>? = null
}
