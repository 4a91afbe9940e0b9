/*
 * Models the follow feed response. Its data holds a DataEntity with the feed items, the banner
 * items, a lastId string and an updateCount. Each Item has nullable slots for many content kinds,
 * such as a post, recommended users, an article, live users, a long video, a ranking or guidance,
 * along with a pattern value. The JSON keys "recommendHashtag" and "payload" fill fields with
 * different names.
 */
package com.gartetro.keep.data.model.timeline.follow

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.common.CommonResponse
import com.gartetro.keep.data.model.community.follow.RankingEntity
import com.gartetro.keep.data.model.timeline.article.Article
import com.gartetro.keep.data.model.timeline.feed.TimelineFeedPattern
import com.gartetro.keep.data.model.timeline.postentry.PostEntry
import com.gartetro.keep.data.model.video.LongVideoEntity

/**
 *动态的返回结果
 */
class TimelineFollowFeedResponse : CommonResponse() {

    /**
     * Stays null when the response carries no data.
     */
    private var data: DataEntity? = null


    /**
     * items and bannerItems both hold the same Item type.
     */
    class DataEntity {
        //数据源
        private var items: List<Item>? = null
        private var lastId: String? = null
        /**
         * Defaults to 0 when the JSON has no count.
         */
        private var updateCount: Int = 0
        //banner 数据
        private var bannerItems:List<Item>? = null
    }


    /**
     * Any slot not present in the JSON stays null.
     */
    class Item {
        private var entry: PostEntry? = null
        private var recommendUser: RecommendUserEntity? = null
        private var article: Article? = null
        private var liveUser: LiveUserEntity? = null
        private var longVideo: LongVideoEntity? = null
        private var sportRanking: RankingEntity? = null
        private var userGuidance: GuidanceEntity? = null
        private var pattern: TimelineFeedPattern? = null
        private var recommendEntry: RecommendEntry? = null
        /**
         * The JSON key stays "recommendHashtag" even if this field is renamed.
         */
        @SerializedName("recommendHashtag")
        private var recommendHashtagSingle: RecommendHashtagSingle? = null
        /**
         * Holds "payload" as a map of string keys to values of any type.
         */
        @SerializedName("payload")
        private var trackPayload: Map<String, Any>? = null
    }
}
