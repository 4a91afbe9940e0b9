/*
 * Holds a list of tags, each with a name and an id that Gson reads from "_id" or "id".
 */
package com.gartetro.keep.data.model.community.addfriend

import com.google.gson.annotations.SerializedName

class RecommendUserTagEntity {

    private var tags: List<Tag>? = null

    class Tag {

        @SerializedName(value = "_id", alternate = ["id"])
        private var id: String? = null
        private var name: String? = null
    }
}
