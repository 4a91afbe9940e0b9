/*
 * Carries a nullable list of HashTag values in its hotHashtags field.
 */
package com.gartetro.keep.data.model.timeline.follow

import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.social.hashtag.HashTag

class RecommendHashtagSingle : BaseModel() {
    private var hotHashtags: List<HashTag>? = null
}
