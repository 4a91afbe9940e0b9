/*
 * Holds a comment count and replies; comments starts as an empty list in init.
 */
package com.gartetro.keep.data.model.home

import com.gartetro.keep.data.model.community.comment.CommentsReply

class CommentDataEntity {
    val count: Int = 0
    val comments: List<CommentsReply>

    init {
        comments = ArrayList()
    }
}
