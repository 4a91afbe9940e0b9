/*
 * Holds one comment on an item, with plain string ids, text, author and reply, an optional nested
 * CommentsReply and a like count. Gson reads the id from "_id" or "id", and the item fields from
 * "refe" and "refeType".
 */
package com.gartetro.keep.data.model.community.comment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EntryCommentEntity : Serializable {
    @SerializedName(value = "_id", alternate = ["id"]) private var id: String? = null
    @SerializedName(value = "refe") private var entityId: String? = null
    @SerializedName(value = "refeType") private var entityType: String? = null
    private var content: String? = null
    private var author: String? = null
    private var reply: String? = null
    private var commentsToReply: CommentsReply? = null
    private var likes: Int = 0
}
