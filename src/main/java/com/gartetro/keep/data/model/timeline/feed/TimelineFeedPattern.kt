/*
 * Maps a timeline item's pattern string to a card kind through the SerializedName values.
 */
package com.gartetro.keep.data.model.timeline.feed

import com.google.gson.annotations.SerializedName

enum class TimelineFeedPattern {
    @SerializedName("entry")
    ENTRY,

    /**
     * Gson matches these names case-sensitively, so recommendhashtag here and recommendHashtag
     * below are separate patterns, and so are the lowercase recommendentry, recommenduser and
     * liveuser.
     */
    @SerializedName("recommendhashtag")
    RECOMMEND_HASHTAG_SINGLE,

    @SerializedName("recommendHashtag")
    RECOMMEND_HASHTAG_STAGGERED,

    @SerializedName("recommendCollection")
    RECOMMEND_COLLECTION,

    @SerializedName("promotion")
    PROMOTION,

    @SerializedName("recommendentry")
    RECOMMEND_ENTRY,

    @SerializedName("recommenduser")
    RECOMMEND_USER,

    @SerializedName("guidance")
    GUIDANCE,

    @SerializedName("liveuser")
    LIVE_USER,

    @SerializedName("sportRanking")
    SPORT_RANKING,

    @SerializedName("dayflowHeader")
    DAYFLOW_HEADER,

    @SerializedName("dayflow")
    DAYFLOW,

    @SerializedName("sportLog")
    SPORT_LOG,

    @SerializedName("recommendCard")
    RECOMMEND_CARD,

    @SerializedName("recommendPlan")
    RECOMMEND_PLAN,

    @SerializedName("geoChannel")
    GEO_CHANNEL,

    @SerializedName("article")
    ARTICLE,

    @SerializedName("longVideo")
    LONG_VIDEO;
}
