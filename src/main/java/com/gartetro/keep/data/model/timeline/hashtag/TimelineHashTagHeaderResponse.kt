/*
 * A response whose data is a list of lists of TimelineRecommendEntity. Each entity carries a
 * pattern string and either a HashTag or a RecommendBannerEntity. The pattern constants match the
 * names of those two fields.
 */
package com.gartetro.keep.data.model.timeline.hashtag

import androidx.annotation.StringDef
import com.gartetro.keep.data.model.common.CommonResponse
import com.gartetro.keep.data.model.social.hashtag.HashTag

class TimelineHashTagHeaderResponse(private val data: List<List<TimelineRecommendEntity>>? = null) : CommonResponse() {

    class TimelineRecommendEntity(private val pattern: String? = null,
                                  private val feedHashtag: HashTag? = null,
                                  private val recommendItem: RecommendBannerEntity? = null) {
        companion object {
            //推荐实体样式
            const val PATTERN_FEED_HASHTAG = "feedHashtag"
            const val PATTERN_RECOMMEND = "recommendItem"

            /**
             * Source-retained, so it lets lint check that a string is one of the two patterns and
             * is gone at runtime.
             */
            @Retention(AnnotationRetention.SOURCE)
            @StringDef(PATTERN_FEED_HASHTAG, PATTERN_RECOMMEND)
            annotation class RecommendPattern
        }
    }

}
