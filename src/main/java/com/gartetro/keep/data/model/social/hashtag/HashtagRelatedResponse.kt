/*
 * Pairs a type and title with one HashtagRelatedEntity; HashtagDetailEntity holds one as
 * relatedEntity.
 */
package com.gartetro.keep.data.model.social.hashtag

import com.google.gson.annotations.SerializedName

class HashtagRelatedResponse {

    private var type: String? = null

    private var title: String? = null

    @SerializedName("data")
    private var data: HashtagRelatedEntity? = null
}
