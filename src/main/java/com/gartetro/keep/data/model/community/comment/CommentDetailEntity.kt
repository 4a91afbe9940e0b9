/*
 * A CommonResponse carrying one optional CommentsReply as its data.
 */
package com.gartetro.keep.data.model.community.comment

import com.gartetro.keep.data.model.common.CommonResponse

class CommentDetailEntity(private var data: CommentsReply? = null) : CommonResponse()
