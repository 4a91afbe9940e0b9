/*
 * Holds the list of recommended items, which is null when not set.
 */
package com.gartetro.keep.data.model.store

class GoodsRecommendDataEntity {
    var list: List<RecommendItemContent>? = null
}
