/*
 * One timeline feed item as Gson reads it. The pattern field names the kind of card, and the other
 * nullable fields hold card data, left null when their JSON keys are absent.
 */
package com.gartetro.keep.data.model.timeline.feed

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.timeline.article.Article
import com.gartetro.keep.data.model.timeline.follow.RecommendEntry
import com.gartetro.keep.data.model.timeline.follow.RecommendHashtagSingle
import com.gartetro.keep.data.model.timeline.postentry.PostEntry
import com.gartetro.keep.data.model.video.LongVideoEntity

/**
 * Aggregate data models for timeline feeds
 */
class TimelineFeedItem : BaseModel() {

    var pattern: TimelineFeedPattern? = null
    var entry: PostEntry? = null

    /**
     * The plural JSON key recommendHashtags fills the single model, while the singular
     * recommendHashtag below fills the staggered one; swapping the two annotations would mismatch
     * the payloads.
     */
    @SerializedName("recommendHashtags")
    var recommendHashtagSingle: RecommendHashtagSingle? = null

    @SerializedName("recommendHashtag")
    var recommendHashtagStaggered: RecommendHashtagStaggered? = null
    var recommendCollection: CollectionEntity? = null
    var promotion: PromotionEntity? = null
    var recommendEntry: RecommendEntry? = null
    var sportLog: SportLogEntity? = null
    var recommendCard: RecommendCardEntity? = null
    var recommendPlan: RecommendPlanEntity? = null
    var geoChannel: GeoChannelEntity? = null
    var article: Article? = null
    var longVideo: LongVideoEntity? = null
    var dayflow: DayflowFeedEntity? = null

    /**
     * The JSON key payload is kept as a generic map of String to Any, so Gson decodes nested
     * objects into its own maps and numbers into Double.
     */
    @SerializedName("payload")
    var trackPayload: Map<String, Any>? = null
}
