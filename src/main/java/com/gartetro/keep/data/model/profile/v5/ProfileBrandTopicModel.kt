/*
 * Holds one topic: name, content, id and cover, with count as an Int and commentCount and
 * viewCount kept as strings.
 */
package com.gartetro.keep.data.model.profile.v5

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.BaseModel

class ProfileBrandTopicModel(
    private var name: String? = null,
    private var content: String? = null,
    @SerializedName("_id")
    private var id: String? = null,
    private var cover: String? = null,
    private var commentCount: String? = null,
    private var count: Int = 0,
    private var viewCount: String? = null
) : BaseModel()
