/*
 * Wraps a list of CommentsReply with a count; the list defaults to an empty ArrayList, not null.
 */
package com.gartetro.keep.data.model.community.comment

import com.gartetro.keep.data.model.common.CommonResponse
import java.io.Serializable

class CommentMoreEntity(private var data: MutableList<CommentsReply>? = arrayListOf(),
                        private var count: Int = 0) : CommonResponse(), Serializable
