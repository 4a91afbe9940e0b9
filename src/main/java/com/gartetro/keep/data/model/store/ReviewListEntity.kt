/*
 * Response whose data is a list of CommentItemEntity reviews, or null.
 */
package com.gartetro.keep.data.model.store

import com.gartetro.keep.data.model.common.CommonResponse

class ReviewListEntity : CommonResponse() {
    var data: List<CommentItemEntity>? = null
}
