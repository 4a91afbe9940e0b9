package com.gartetro.keep.data.model.timeline.feed

/**
 * Data models for recommending cards
 */
class RecommendCardEntity {

    /**
     * This is null, not an empty list, when the JSON omits cards.
     */
    var cards: MutableList<RecommendCardItem>? = null
}
